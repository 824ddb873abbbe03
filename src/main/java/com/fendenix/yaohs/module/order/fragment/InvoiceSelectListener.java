/*
 * Takes the choice from the invoice popup and sends the invoicing request for the collected order
 * ids. It passes CommonUtils.requestInvoicing the fragment's activity, the ids and an
 * HttpRefreshListener that reloads the order list afterwards.
 */
package com.fendenix.yaohs.module.order.fragment;

import androidx.fragment.app.FragmentActivity;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.tools.CommonUtils;

import java.util.ArrayList;

public final class InvoiceSelectListener implements OnAppListener.OnViewChangeListener {

    public final InvoiceClickListener clickListener;
    /**
     * Holds the ids of the checked OrderItems gathered by InvoiceClickListener.
     */
    public final ArrayList goodsList;

    public InvoiceSelectListener(InvoiceClickListener clickListener, ArrayList goodsList) {
        this.clickListener = clickListener;
        this.goodsList = goodsList;
    }

    @Override
    public final void onCallback(int type, Object... data) {
        // Fragment.getActivity returns null when the fragment is not attached, and that value is
        // passed along as is.
        FragmentActivity activity = clickListener.orderGroup.getActivity();
        HttpRefreshListener listener = new HttpRefreshListener(this);
        CommonUtils.requestInvoicing(activity, goodsList, listener);
    }
}
