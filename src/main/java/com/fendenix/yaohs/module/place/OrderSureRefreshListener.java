/*
 * Recomputes the order totals on any view-change callback by calling `settleAccount`, ignoring the
 * code and all arguments.
 */
package com.fendenix.yaohs.module.place;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class OrderSureRefreshListener implements OnAppListener.OnViewChangeListener {

    public final OrderSureActivity activity;

    public OrderSureRefreshListener(OrderSureActivity orderSureActivity) {
        this.activity = orderSureActivity;
    }

    @Override
    public final void onCallback(int code, Object... objects) {
        this.activity.settleAccount();
    }
}
