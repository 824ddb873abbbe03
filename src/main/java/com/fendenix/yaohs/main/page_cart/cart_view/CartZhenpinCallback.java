/*
 * Forwards any change the zhenpin popup reports to the top view's listener as event 104, dropping
 * the popup's own code and arguments.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class CartZhenpinCallback implements OnAppListener.OnViewChangeListener {
    public final CartTopEditClickListener owner;

    public CartZhenpinCallback(CartTopEditClickListener cartTopEditClickListener) {
        this.owner = cartTopEditClickListener;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        this.owner.topView.getListener().onCallback(104, new Object[0]);
    }
}
