/*
 * Applies an invoice choice made on the confirmation screen: on callback code 12121 it stores the
 * chosen invoice's id and shows its name. All other codes are ignored.
 */
package com.fendenix.yaohs.module.place;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.place_bean.PlaceFap;

public final class OrderSureInvoiceListener implements OnAppListener.OnViewChangeListener {

    public final OrderSureActivity activity;

    public OrderSureInvoiceListener(OrderSureActivity orderSureActivity) {
        this.activity = orderSureActivity;
    }

    @Override
    public final void onCallback(int code, Object... objects) {
        if (code == 12121) {
            // `objects[1]`, not `objects[0]`, carries the selected position. It indexes
            // `moneyDetail.getInvoiceList()`, so it must be within that list's range.
            int intValue = ((Integer) objects[1]).intValue();
            OrderSureActivity orderSureActivity = this.activity;
            orderSureActivity.invoiceId = ((PlaceFap) orderSureActivity.moneyDetail.getInvoiceList().get(intValue)).id;
            orderSureActivity.tvInvoice.setText(((PlaceFap) orderSureActivity.moneyDetail.getInvoiceList().get(intValue)).name);
        }
    }
}
