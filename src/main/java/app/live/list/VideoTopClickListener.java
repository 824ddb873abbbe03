/*
 * Forwards a tapped item of the upper video list to VideoTopView's listener as callback type 100,
 * passing only the item's id rather than the whole bean.
 */
package app.live.list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.live_bean.VideoListBean;
import com.fendenix.yaohs.main.page_home.live.live_list.view.VideoTopView;

public final class VideoTopClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoTopView videoTopView;

    public VideoTopClickListener(VideoTopView videoTopView) {
        this.videoTopView = videoTopView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every element of dataList is a VideoListBean; any other type throws
        // ClassCastException.
        final VideoListBean bean = (VideoListBean) videoTopView.dataList.get(position);
        videoTopView.getListener().onCallback(100, bean.id);
    }
}
