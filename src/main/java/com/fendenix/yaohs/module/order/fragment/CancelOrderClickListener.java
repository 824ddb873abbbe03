/*
 * Sends the cancel request for one order after the user confirms the "取消订单" popup that
 * OrderMenuClickListener opens. The fragment and the order number are fixed at construction. A
 * click shows the fragment's loading view and issues a GET, and OrderCancelCallback handles the
 * result.
 */
package com.fendenix.yaohs.module.order.fragment;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import java.util.HashMap;

public final class CancelOrderClickListener extends NoDoubleClickListener {
    public final OrderGroupFragment fragment;
    /**
     * This is captured when the popup is built, so the request targets that order even if the list
     * reloads in the meantime.
     */
    public final String orderNumber;

    public CancelOrderClickListener(OrderGroupFragment fragment, String orderNumber) {
        this.fragment = fragment;
        this.orderNumber = orderNumber;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        OrderGroupFragment activity1 = fragment;

        // Shows the loading view before the cancel request; OrderCancelCallback gets the fragment
        // to take it from there.
        activity1.showLoadingView();
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        OKHttp.get(params, "https://mall.store.example/api/user/transaction/cancel", new OrderCancelCallback(activity1, MyApp.instance));
    }
}
