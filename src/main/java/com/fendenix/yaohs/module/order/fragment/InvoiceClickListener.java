/*
 * Starts invoicing for the orders checked in an OrderGroupFragment. On a tap it collects the id of
 * every checked OrderItem. If none are checked it shows a tip and stops. Otherwise it asks
 * PublicHttp to show the invoice popup, passing an InvoiceSelectListener that holds the ids. That
 * listener, and later HttpRefreshListener, reach back through orderGroup to send the request and
 * reload the list.
 */
package com.fendenix.yaohs.module.order.fragment;

import app.util.ListUtils;

import android.view.View;

import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.bean.common.OrderItem;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import tips.TipUtils;

import java.util.ArrayList;

public final class InvoiceClickListener extends NoDoubleClickListener {

    public final OrderGroupFragment orderGroup;

    public InvoiceClickListener(OrderGroupFragment orderGroup) {
        this.orderGroup = orderGroup;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        ArrayList selectedIds = new ArrayList();
        for (int i = 0; i < this.orderGroup.orderItems.size(); i++) {
            // Each entry of orderItems is cast to OrderItem, so the list must hold only OrderItem
            // objects.
            if (((OrderItem) this.orderGroup.orderItems.get(i)).isCheck()) {
                selectedIds.add(((OrderItem) orderGroup.orderItems.get(i)).getId());
            }
        }
        // If no order is checked, only the tip is shown and no popup or request follows.
        if (ListUtils.isEmpty(selectedIds)) {
            TipUtils.showTip("\u8bf7\u9009\u62e9\u8ba2\u5355");
            return;
        } else {
            PublicHttp.getInstance().getInvoPop(this.orderGroup.getContext(), new InvoiceSelectListener(this, selectedIds));
        }
    }
}
