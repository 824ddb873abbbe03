/*
 * Handles taps on a live list whose items have not started: every tap only shows a toast saying
 * the live stream has not started yet, whatever the position.
 */
package app.live.list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import toast.ToastUtils;

public final class LiveNotStartedClickListener implements BaseQuickAdapter.OnItemClickListener {
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ToastUtils.show("直播暂未开始");
    }
}
