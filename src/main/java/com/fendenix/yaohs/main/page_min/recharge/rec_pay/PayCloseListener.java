/*
 * Forwards every callback from the popup it is attached to, ignoring the code and the arguments,
 * to finishPaying, so any popup event closes the payment page.
 */
package com.fendenix.yaohs.main.page_min.recharge.rec_pay;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class PayCloseListener implements OnAppListener.OnViewChangeListener {
    public final RecPayActivity target;

    public PayCloseListener(RecPayActivity callback) {
        this.target = callback;
    }

    @Override
    public final void onCallback(int j, Object... objArr) {
        target.finishPaying();

    }
}
