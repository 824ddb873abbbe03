package com.fendenix.yaohs.main.page_cart.cart_view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import session.UserSession;

/**
 * The search key of the cart's search box: closes the keyboard and sends event 101 with the
 * trimmed text to the top view's listener.
 */
public final class CartTopSearchListener implements TextView.OnEditorActionListener {
    public final CartTopView topView;

    public CartTopSearchListener(CartTopView topView) {
        this.topView = topView;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Any other action is left unconsumed, so the default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        UserSession.hideKeyboard(topView.getContext(), topView.searchEdit);
        // The text is trimmed before sending. An empty box still sends 101 with an empty string.
        topView.getListener().onCallback(101, topView.searchEdit.getText().toString().trim());
        return true;
    }
}
