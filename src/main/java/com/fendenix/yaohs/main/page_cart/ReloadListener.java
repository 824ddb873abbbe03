/*
 * Reloads the cart fragment through initEvery on every callback, ignoring the event code and
 * arguments.
 */
package com.fendenix.yaohs.main.page_cart;

import com.fendenix.yaohs.base.listener.OnAppListener;

/**
 * desc   : 重新初始化页面的回调
 */
public final class ReloadListener implements OnAppListener.OnViewChangeListener {

    public final NewCartFragment fragment;
    public ReloadListener(NewCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int what, Object... args) {
        fragment.initEvery();
    }
}
