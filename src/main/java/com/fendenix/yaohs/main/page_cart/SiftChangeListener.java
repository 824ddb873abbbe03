/*
 * Applies a new filter to the cart list: args[0] must be a CartSiftBean, which replaces the list
 * view's siftBean before the list reloads. A missing or wrongly typed argument throws, since
 * nothing here catches it.
 */
package com.fendenix.yaohs.main.page_cart;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.cart_bean.CartSiftBean;

/**
 * desc   : 筛选条件的变化监听
 */
public final class SiftChangeListener implements OnAppListener.OnViewChangeListener{
    public final NewCartFragment fragment;

    public SiftChangeListener(NewCartFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onCallback(int what, Object... args) {
        CartSiftBean siftBean1 = (CartSiftBean) args[0];
        fragment.listView.siftBean = siftBean1;
        fragment.listView.refreshLoading();
    }
}
