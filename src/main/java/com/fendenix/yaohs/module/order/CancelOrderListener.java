/*
 * Sends the order-cancel request when clicked. It shows the detail activity's loading view, then
 * sends a GET with the order number to the cancel endpoint and hands the result to
 * CancelOrderCallBack.
 */
package com.fendenix.yaohs.module.order;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import java.util.HashMap;

public final class CancelOrderListener extends NoDoubleClickListener {

    @Override
    public final void onNoDoubleClick(View view) {
        final OrderDetailActivity activity = this.activity;
        activity.showLoadingView();
        HashMap params = new HashMap();
        // activity.order must be non-null here or this throws; OrderActionListener only creates
        // this listener after its null check.
        params.put("orderNumber", activity.order.getOrderNumber());
        OKHttp.get(params, "https://mall.shop.example/api/user/transaction/cancel", new CancelOrderCallBack(activity, MyApp.instance));
    }
    public final OrderDetailActivity activity;

    public CancelOrderListener(final OrderDetailActivity activity) {
        super();
        this.activity = activity;
    }
}
