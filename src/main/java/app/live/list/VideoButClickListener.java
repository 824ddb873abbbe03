/*
 * Forwards a tapped item of the lower video list to the listener held by VideoButView, as callback
 * type 101 with the whole element at the tapped position.
 */
package app.live.list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.main.page_home.live.live_list.view.VideoButView;

public final class VideoButClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoButView videoButView;

    public VideoButClickListener(VideoButView videoButView) {
        this.videoButView = videoButView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList directly, so that list must hold at least position + 1
        // elements or get throws.
        videoButView.getListener().onCallback(101, videoButView.dataList.get(position));
    }
}
