/*
 * Records the payment method picked on the confirmation screen, then recomputes the order.
 */
package com.fendenix.yaohs.module.place;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class OrderSureSelectListener implements OnAppListener.OnViewChangeListener {

    public final OrderSureActivity activity;

    public OrderSureSelectListener(OrderSureActivity orderSureActivity) {
        this.activity = orderSureActivity;
    }

    @Override
    public final void onCallback(int code, Object... objects) {
        // Only code 101 is handled, and `objects[0]` must be an `Integer`. The value is stored
        // before `settleAccount` so the recalculation uses the new method.
        if (code == 101) {
            int intValue = ((Integer) objects[0]).intValue();
            OrderSureActivity orderSureActivity = this.activity;
            orderSureActivity.paymentMethod = intValue;
            orderSureActivity.settleAccount();
        }
    }
}
