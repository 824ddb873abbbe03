/*
 * Turns a tap on a row's pay control in the coupon-package order list into a cashier launch. It
 * reads the row's CouponShopOrder from the list adapter and turns its numeric id into a string. It
 * parses total_amount into a double and opens OrderPayTools' cash register with type 4.
 */
package com.fendenix.yaohs.main.page_min.coupon_order;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.coupon.CouponShopOrder;
import com.fendenix.yaohs.module.pay_new.OrderPayTools;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

public final class CouponOrderItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final CouponOrderActivity activity;

    public CouponOrderItemClickListener(CouponOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks on any other view in the row are ignored.
        if (view.getId() == R.id.re_cpor_zhifu) {
            // position indexes the adapter's data list, and the cast relies on every item being a
            // CouponShopOrder.
            CouponShopOrder entity = (CouponShopOrder) this.activity.listView.getAdapter().getData().get(position);
            String id = CommonHelper.appendIntAndString(new StringBuilder(), entity.id, "");
            String number = entity.order_number;
            String amount = entity.total_amount;
            // For example "12.50" becomes 12.5, while a non-numeric string throws
            // NumberFormatException and a null one throws NullPointerException.
            double payAmount = Double.parseDouble(amount);
            // CouponShopOrderClickListener passes the same type 4 when it opens the cashier for a
            // new package order.
            OrderPayTools.openCashRegister(this.activity, id, number, payAmount, 4);
        }
    }
}
