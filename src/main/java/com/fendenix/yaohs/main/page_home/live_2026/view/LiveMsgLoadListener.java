/*
 * Handles the result of a paged message request for the message view. A successful non-empty page
 * either replaces the list, jumps to its last item and signals code 100 to the listener, or is
 * prepended while the visible row is held in place. The loading flag and progress bar are reset on
 * every result.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.view.View;

import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.listener.OnAppListener;

import java.util.List;

/**
 * 消息-分页加载结果回调
 */
public final class LiveMsgLoadListener implements OnAppListener.OnHttpListener {

    public final LiveMsgView view;
    /** 是否把结果插入到列表最前 */
    public final boolean prepend;

    public LiveMsgLoadListener(LiveMsgView view, boolean prepend) {
        this.view = view;
        this.prepend = prepend;
    }

    @Override
    public final void onCallback(int type, Object... data) {
        // Both the flag and the progress bar are reset first, so failed or empty responses also
        // clear them.
        view.isLoading = false;
        view.loadingBar.setVisibility(View.GONE);
        if (type == 100 && data.length > 0 && data[0] instanceof XPageData) {
            XPageData response = (XPageData) data[0];
            view.pageIndex = response.current_page;
            view.pageSize = response.last_page;
            List list = response.data;
            if (list != null && !list.isEmpty()) {
                if (prepend) {
                    // The first visible row and its top offset are captured before inserting,
                    // because that row shifts down by the inserted count.
                    int firstPosition = view.layoutManager.findFirstVisibleItemPosition();
                    View firstView = view.layoutManager.findViewByPosition(firstPosition);
                    int offset = 0;
                    if (firstView != null) {
                        offset = firstView.getTop();
                    }
                    view.adapter.addData(0, list);
                    // Example: with row 5 first visible at top -8 px and 20 messages inserted, the
                    // list scrolls to position 25 at offset -8.
                    view.layoutManager.scrollToPositionWithOffset(firstPosition + list.size(), offset);
                } else {
                    view.adapter.setNewData(list);
                    // The last index is the count minus one, and the list is known to be non-empty
                    // here.
                    view.msgList.scrollToPosition(view.adapter.getItemCount() - 1);
                    //通知加载数据成功
                    view.getListener().onCallback(100);
                }
            }
        }
    }
}
