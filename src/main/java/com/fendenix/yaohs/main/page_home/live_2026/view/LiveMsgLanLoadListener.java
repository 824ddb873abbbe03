/*
 * Handles the result of a paged message request for the horizontal message view. A successful
 * non-empty page either replaces the whole list, jumps to its last item and signals code 100 to
 * the view's listener, or is inserted at the top while the reader's place is kept. The view's
 * loading flag, page fields, layout manager, adapter and list are shared state written here.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.view.View;

import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.listener.OnAppListener;

import java.util.List;

/**
 * 消息横版-分页加载结果回调。
 * 执行逻辑：非插入时 setNewData+滚动到最后+通知 listener；插入时 addData(0) 并恢复阅读位置。
 */
public final class LiveMsgLanLoadListener implements OnAppListener.OnHttpListener {

    public final LiveMsgLanView view;
    /** 是否把结果插入到列表最前（false=整表替换） */
    public final boolean prepend;

    public LiveMsgLanLoadListener(LiveMsgLanView view, boolean prepend) {
        this.view = view;
        this.prepend = prepend;
    }

    @Override
    public final void onCallback(int type, Object... data) {
        // Cleared before any checks, so a failed or unexpected response still lets the view start
        // its next load.
        view.isLoading = false;
        if (type == 100 && data.length > 0 && data[0] instanceof XPageData) {
            XPageData response = (XPageData) data[0];
            // The page fields are updated even when the returned page is empty.
            view.pageIndex = response.current_page;
            view.pageSize = response.last_page;
            List list = response.data;
            if (list != null && !list.isEmpty()) {
                if (prepend) {
                    //记录当前第一条可见位置，避免列表跳动
                    int firstPosition = view.layoutManager.findFirstVisibleItemPosition();
                    View firstView = view.layoutManager.findViewByPosition(firstPosition);
                    // Example: if item 3 is first visible with its top at -20 px and 10 messages
                    // are prepended, the list scrolls to position 13 at offset -20, so the same
                    // message stays in place.
                    int offset = 0;
                    if (firstView != null) {
                        offset = firstView.getTop();
                    }
                    //将数据插入到列表最前
                    view.adapter.addData(0, list);
                    //滚动到之前的阅读位置
                    view.layoutManager.scrollToPositionWithOffset(firstPosition + list.size(), offset);
                } else {
                    // Replacing the data drops any pages loaded earlier, and only this branch
                    // notifies the listener.
                    view.adapter.setNewData(list);
                    //将消息列表定位到最后一条消息展示
                    view.msgList.scrollToPosition(view.adapter.getItemCount() - 1);
                    //通知加载数据成功
                    view.getListener().onCallback(100);
                }
            }
        }
    }
}
