package com.fendenix.yaohs.main.page_home.live_2026.view;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;

/**
 * Chat history paging: when the list comes to rest at its top and older pages remain, the next
 * page is loaded and put in front. Serves the portrait (LiveMsgView) and the landscape
 * (LiveMsgLanView) chat lists.
 */
public final class LiveMsgScrollListener extends RecyclerView.OnScrollListener {
    public final Object view;

    public LiveMsgScrollListener(Object view) {
        this.view = view;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Acts only when scrolling has stopped and the list cannot move further up, that is, at
        // the first row. Drags and flings are ignored.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.canScrollVertically(-1)) {
            return;
        }
        if (view instanceof LiveMsgView) {
            LiveMsgView msgView = (LiveMsgView) view;
            // pageIndex is the last page loaded. For example, page 2 of pageSize 5 asks for page
            // 3.
            if (msgView.pageIndex < msgView.pageSize) {
                msgView.loadPage(msgView.pageIndex + 1, true);
            }
        } else {
            // Any view that is not a LiveMsgView is taken as a LiveMsgLanView, and another type
            // throws ClassCastException here.
            LiveMsgLanView msgView = (LiveMsgLanView) view;
            if (!msgView.isLoading && msgView.pageIndex < msgView.pageSize) {
                // Set before the request, so another idle-at-top event during the load does not
                // fetch the same page twice.
                msgView.isLoading = true;
                Live06Class.getInstance().loadChatLog(msgView.pageIndex + 1, new LiveMsgLanLoadListener(msgView, true));
            }
        }
    }
}
