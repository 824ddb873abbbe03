package com.fendenix.yaohs.main.page_cart.cart_view;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

import session.UserSession;

/**
 * 常购清单: the keyboard is closed and event 102 goes to the top view's listener.
 */
public final class CartTopGiftClickListener extends NoDoubleClickListener {
    public final CartTopView topView;

    public CartTopGiftClickListener(CartTopView topView) {
        this.topView = topView;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        UserSession.hideKeyboard(topView.getContext(), topView.searchEdit);
        // Event 102 carries no objects, so the listener must not read objs for it.
        topView.getListener().onCallback(102);
    }
}
