/*
 * Handles the two buttons shown after an order is placed, guarded against double clicks by
 * `NoDoubleClickListener`. Kind 0 opens the order detail page by order number. Every other kind
 * opens the cash register with the order's id, number and payable amount.
 */
package com.fendenix.yaohs.module.place;

import android.view.View;

import com.fendenix.yaohs.bean.place_bean.PlaceOrder;
import com.fendenix.yaohs.module.order.OrderDetailActivity;
import com.fendenix.yaohs.module.pay_new.OrderPayTools;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class PlaceOrderClickListener extends NoDoubleClickListener {

    public final int kind;

    public final OrderPlaceNewActivity activity;

    public PlaceOrderClickListener(OrderPlaceNewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (kind) {
            case 0:
                PlaceOrder placeOrder = activity.placeOrder;
                // Nothing happens while `activity.placeOrder` is still null, so a click before the
                // order result arrives is silently dropped.
                if (placeOrder != null) {
                    OrderDetailActivity.start(activity, placeOrder.getOrderNumber());
                }
                break;
            default:
                PlaceOrder placeOrder2 = activity.placeOrder;
                if (placeOrder2 != null) {
                    // The fields are read from `activity.placeOrder` again rather than
                    // `placeOrder2`. Both refer to the same object here because nothing reassigns
                    // it in between.
                    OrderPayTools.openCashRegister(activity, placeOrder2.getId(), activity.placeOrder.getOrderNumber(), activity.placeOrder.getPayableAmount(), 0);
                }
                break;
        }
    }
}
