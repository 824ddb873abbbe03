/*
 * Downloads one electronic invoice picked from the list popup that OrderItemChildClickListener
 * opens when an order has several invoices.
 */
package com.fendenix.yaohs.module.order.fragment;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.common.OrderItemFp;
import com.fendenix.yaohs.tools.ShareHelper;

public final class InvoiceLinkListener implements OnAppListener.OnViewChangeListener {
    public final OrderItemChildClickListener owner;
    /**
     * This is the order's row in fragment.orderItems. The callback's own position parameter
     * shadows it and carries the event code instead.
     */
    public final int position;

    public InvoiceLinkListener(OrderItemChildClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onCallback(int position, Object... obj) {
        // Only this event code acts. obj[1] must be an int index into that order's invoice list;
        // for example, 1 downloads the link of the second entry.
        if (position == 12122) {
            ShareHelper.downloadToCache(owner.fragment.getActivity(),((OrderItemFp) owner.fragment.orderItems.get(this.position).getElectronicInvoice().get((int) obj[1])).getLink());
        }
    }
}
