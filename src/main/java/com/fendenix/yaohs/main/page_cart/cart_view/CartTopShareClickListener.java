/*
 * Hides the search field's keyboard and sends event 102 with no arguments to the top view's
 * listener. It matches the listener that sends 103 except for the event code.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

import session.UserSession;

public final class CartTopShareClickListener extends NoDoubleClickListener {
    public final CartTopView topView;

    public CartTopShareClickListener(CartTopView cartTopView) {
        super();
        this.topView = cartTopView;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        CartTopView cartTopView = this.topView;
        UserSession.hideKeyboard(cartTopView.getContext(), cartTopView.searchEdit);
        cartTopView.getListener().onCallback(102, new Object[0]);
    }
}
