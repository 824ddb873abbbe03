/*
 * Routes view events from the cart page by event code. Code 101 sets a search keyword and reloads
 * the list, 102 opens CommonListActivity, 103 finishes the host activity, and 104 reloads the list
 * with its current filter. Each branch catches any exception and only logs it, so a bad argument
 * or a detached fragment does not stop the page. Other codes are ignored.
 */
package com.fendenix.yaohs.main.page_cart;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.cart_bean.CartSiftBean;
import com.fendenix.yaohs.ui.activits.CommonListActivity;

/**
 * desc   : 购物车的事件处理
 */
public final class CartEventListener implements OnAppListener.OnViewChangeListener {
    public final NewCartFragment fragment;

    public CartEventListener(NewCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int what, Object... args) {
        NewCartFragment fragment = this.fragment;
        CartSiftBean siftBean;
        switch (what) {
            case 101:
                try {
                    // args[0] must be a String; a missing argument or one of another type throws
                    // before the keyword is set and is only logged, and the list is not reloaded.
                    String key = (String) args[0];
                    fragment.listView.getSiftBean().keyword = key;
                    siftBean = fragment.listView.getSiftBean();
                    fragment.listView.siftBean = siftBean;
                    fragment.listView.refreshLoading();
                } catch (Exception e) {
                    LogUtils.e((Object) e);
                }
                break;
            case 102:
                try {
                    CommonListActivity.launch(fragment.getContext(), 1, true);
                } catch (Exception e) {
                    LogUtils.e((Object) e);
                }
                break;
            case 103:
                try {
                    // getActivity returns null once the fragment is detached, and then nothing is
                    // finished.
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().finish();
                    }
                } catch (Exception e) {
                    LogUtils.e((Object) e);
                }
                break;
            case 104:
                try {
                    fragment.listView.refreshLoading();
                } catch (Exception e) {
                    LogUtils.e((Object) e);
                }
                break;
        }

    }
}
