/*
 * Runs when the invoicing popup from OrderMenuClickListener reports back. It ignores the
 * callback's position and arguments and wraps the stored value in a one-item list. It then asks
 * CommonUtils to request invoicing, and RefreshAfterCancelListener reloads the order list
 * afterwards.
 */
package com.fendenix.yaohs.module.order.fragment;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.tools.CommonUtils;

import java.util.ArrayList;

public final class ConfirmCopyListener implements OnAppListener.OnViewChangeListener {
    public final OrderGroupFragment fragment;
    /**
     * OrderMenuClickListener fills this with the order's id, and that value is what goes into the
     * invoicing list.
     */
    public final String orderNumber;

    public ConfirmCopyListener(OrderGroupFragment fragment, String orderNumber) {
        this.fragment = fragment;
        this.orderNumber = orderNumber;
    }

    @Override
    public final void onCallback(int position, Object... obj) {
        /*申请开票*/
        ArrayList<String> itemList = new ArrayList<>();
        itemList.add(orderNumber);
        CommonUtils.requestInvoicing(fragment.getActivity(), itemList, new RefreshAfterCancelListener(this));
    }
}
