/*
 * On any callback, regardless of code or arguments, calls `setOne(true)` on the activity's
 * `sure_youhui_view` and then recomputes the order with `settleAccount`.
 */
package com.fendenix.yaohs.module.place;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class OrderSureYouhuiListener implements OnAppListener.OnViewChangeListener {

    public final OrderSureActivity activity;

    public OrderSureYouhuiListener(OrderSureActivity orderSureActivity) {
        this.activity = orderSureActivity;
    }

    @Override
    public final void onCallback(int code, Object... objects) {
        OrderSureActivity activity = this.activity;
        activity.sure_youhui_view.setOne(true);
        activity.settleAccount();
    }
}
