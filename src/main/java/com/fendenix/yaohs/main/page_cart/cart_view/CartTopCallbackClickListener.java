/*
 * Handles a tap on a top bar control: it hides the keyboard for the search field, then sends event
 * 103 with no arguments to the top view's listener.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

import session.UserSession;

public final class CartTopCallbackClickListener extends NoDoubleClickListener {
    public final CartTopView topView;

    public CartTopCallbackClickListener(CartTopView cartTopView) {
        super();
        this.topView = cartTopView;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        CartTopView cartTopView = this.topView;
        UserSession.hideKeyboard(cartTopView.getContext(), cartTopView.searchEdit);
        cartTopView.getListener().onCallback(103, new Object[0]);
    }
}
