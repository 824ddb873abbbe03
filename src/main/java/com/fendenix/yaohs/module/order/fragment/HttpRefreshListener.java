/*
 * Once the invoicing request calls back, resets the order fragment to page 0 and reloads its order
 * list. The action and data of the callback are ignored.
 */
package com.fendenix.yaohs.module.order.fragment;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class HttpRefreshListener implements OnAppListener.OnHttpListener {

    public final InvoiceSelectListener holder;

    public HttpRefreshListener(InvoiceSelectListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onCallback(int action, Object... data) {
        // The page index is reset before the load, so the reload starts from the first page.
        holder.clickListener.orderGroup.pageIndex = 0;
        holder.clickListener.orderGroup.loadOrderList();
    }
}
