/*
 * Change listener for the goods add popup; whatever type or data arrives, it asks the owning
 * view's fragment to refresh its empty state.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import com.fendenix.yaohs.base.listener.OnAppListener;

import live.goods.LiveGoodsFragment;

/** 添加商品弹窗回调：通知 listener 刷新。 */
public final class LiveGoodsAddPopChangeListener implements OnAppListener.OnViewChangeListener {

    public final LiveGoodsShowAddClick owner;

    public LiveGoodsAddPopChangeListener(LiveGoodsShowAddClick owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int type, Object... data) {
        LiveGoodsFragment fragment = owner.view.listener;
        // The fragment reference may be unset, and then the callback does nothing.
        if (fragment != null) {
            fragment.refreshEmpty();
        }
    }
}
