/*
 * Lets JoinActivity's tab bar move along with the refresh layout's footer drag. Of the overridden
 * callbacks, only onFooterMoving has a body: while the activity's tabFollowing flag is set, it
 * positions tabLayout at tabOriginY plus the footer offset. Every other override is empty.
 */
package com.fendenix.yaohs.module.Join;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

public final class JoinRefreshListener extends SimpleMultiListener {
    /**
     * Used only for its tabFollowing, tabOriginY and tabLayout fields.
     */
    public final JoinActivity activity;

    public JoinRefreshListener(JoinActivity joinActivity) {
        this.activity = joinActivity;
    }

    @Override
    public final void onFooterStartAnimator(RefreshFooter footer, int width, int height) {

    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public final void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
        // An offset of 0 leaves the tab at its last Y. As an example, tabOriginY 600 with offset
        // 120 sets Y to 720.
        if (offset != 0 && activity.tabFollowing) {
            activity.tabLayout.setY((float) (activity.tabOriginY + offset));
        }
    }

    @Override
    public final void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    @Override
    public final void onFooterReleased(RefreshFooter footer, int width, int height) {

    }

    @Override
    public final void onHeaderFinish(RefreshHeader footer, boolean success) {

    }

    @Override
    public final void onHeaderReleased(RefreshHeader footer, int width, int height) {

    }

    @Override
    public final void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public final void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public final void onHeaderStartAnimator(RefreshHeader header, int width, int height) {

    }
}
