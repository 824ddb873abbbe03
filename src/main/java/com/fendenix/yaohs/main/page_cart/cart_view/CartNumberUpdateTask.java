/*
 * Runs on a Timer's background thread once the click listener's delay expires, then hands the work
 * to the UI thread as a DeferredUiTask. It uses code 11 for type 0, which the minus button passes,
 * and code 12 for any other type, such as the plus button's 1.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.app.Activity;

import app.click.DeferredUiTask;

import com.fendenix.yaohs.bean.cart_bean.CartGoods;

import java.util.TimerTask;

/**
 * Posts the delayed quantity update of a cart item to the UI thread.
 */
public final class CartNumberUpdateTask extends TimerTask {
    public final int type;
    public final CartItemChildClickListener owner;
    public final CartGoods goods;

    public CartNumberUpdateTask(CartItemChildClickListener cartItemChildClickListener, CartGoods cartGoods, int i) {
        this.type = i;
        this.owner = cartItemChildClickListener;
        this.goods = cartGoods;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((Activity) owner.listView.getContext()).runOnUiThread(new DeferredUiTask(this, 11));
                return;
            default:
                ((Activity) owner.listView.getContext()).runOnUiThread(new DeferredUiTask(this, 12));
                return;
        }
    }
}
