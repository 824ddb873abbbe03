/*
 * Hides the search field's keyboard, then acts in one of two ways. When the session is in zhenpin
 * mode, it opens a CartZhenpinPop whose change callback is CartZhenpinCallback. Otherwise, it
 * toggles the bottom view between visible and gone and switches the edit button's label to match.
 * If the mode is off and there is no bottom view, only the keyboard is hidden.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.view.View;

import com.fendenix.yaohs.main.page_cart.pop.CartZhenpinPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import session.UserSession;

public final class CartTopEditClickListener extends NoDoubleClickListener {
    public final CartTopView topView;

    public CartTopEditClickListener(CartTopView cartTopView) {
        super();
        this.topView = cartTopView;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        CartTopView cartTopView = this.topView;
        UserSession.hideKeyboard(cartTopView.getContext(), cartTopView.searchEdit);
        if (UserSession.isZhenpinMode()) {
            CartZhenpinPop cartZhenpinPop = new CartZhenpinPop(cartTopView.getContext(), 1);
            cartZhenpinPop.setOnViewChangeListener(new CartZhenpinCallback(this));
            cartZhenpinPop.show();
        } else if (cartTopView.bottomView != null) {
            // Toggle edit mode
            if (cartTopView.bottomView.getVisibility() == View.VISIBLE) {
                cartTopView.editButton.setText("编辑");
                cartTopView.bottomView.setVisibility(View.GONE);
                return;
            }
            cartTopView.editButton.setText("完成");
            cartTopView.bottomView.setVisibility(View.VISIBLE);
        }
    }
}
