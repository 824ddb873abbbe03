/*
 * Pull-to-refresh handler for ExpQsActivity that repeats the order shipping request with the
 * activity's current orderId. The response goes to a new ExpQsOrderCallBack, which ends the
 * refresh animation on both success and error.
 */
package com.fendenix.yaohs.module.order.express.qs_express;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public final class QsRefreshListener implements OnRefreshListener {
    public final ExpQsActivity activity;

    public QsRefreshListener(ExpQsActivity expQsActivity) {
        super();
        this.activity = expQsActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", activity.orderId);
        OKHttp.get(map, "https://shop.example/api/user/orderShipping", new ExpQsOrderCallBack(activity, MyApp.context));
    }
}
