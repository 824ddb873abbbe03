/*
 * Paged order list whose base class drives refresh and load-more, both switched on here. Each page
 * request sends every filter field of searchBean as query parameters. The returned summary first
 * goes to the view-change listener with code 100. The rows and page bounds then go to
 * simpleRequestData, and an error reports an empty page.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.ywy.OrderYwyBean;
import com.fendenix.yaohs.bean.ywy.OrderYwyRoot;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderListView extends BaseLitsViewGroup {

    public OrderListView(Context context) {
        super(context);
    }

    public OrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Rows are rendered by MultiItemAdapter with re_order_ywy_item and the argument 5,
        // starting from an empty list; OrderYwyFragment attaches its child-click listener to this
        // adapter.
        return new MultiItemAdapter(R.layout.re_order_ywy_item, 5, new ArrayList());
    }

    /**
     * Filter for requests, assigned by OrderYwyFragment and OrderTabChangeListener before they
     * refresh; while it is null, httpRequestData sends nothing.
     */
    public PostSearchBean searchBean;

    @Override
    public final void httpRequestData(int requestPage) {
        if (searchBean == null) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", searchBean.order_type);
        params.put("order_number", searchBean.order_ddh);
        params.put("start_time", searchBean.start_time);
        params.put("end_time", searchBean.end_time);
        params.put("name", searchBean.hy_name);
        params.put("ywy_name", searchBean.ywy_name);
        // The requested page is written back into the same bean, so the filter object records the
        // last page asked for.
        searchBean.page = requestPage;
        params.put("page", requestPage);
        params.put("pageSize", searchBean.page_size);

        OKHttp.get(params, "https://shop.example/api/salesman/orderList", new StringCallBack<HttpRoot<OrderYwyRoot>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<OrderYwyRoot>> response) {
                super.onSuccessPerfect(response);
                // The whole content goes to the listener (OrderSummaryListener in the fragment)
                // before the rows are applied; that listener does not read the 100.
                getListener().onCallback(100, response.body().content);
                List<OrderYwyBean> list = response.body().content.order_list.data;
                // The page rows, plus the current and last page taken from the response, are
                // handed to the base class's simpleRequestData.
                simpleRequestData(list,
                        response.body().content.order_list.current_page,
                        response.body().content.order_list.last_page
                );
            }

            @Override
            public void onFinish() {
                // Loading is hidden here rather than inside onSuccessPerfect or onError.
                hideLoading();
            }

            @Override
            public void onError(Response<HttpRoot<OrderYwyRoot>> response) {
                // On error the list receives an empty page with both current and last page set to
                // 0.
                simpleRequestData(new ArrayList(), 0, 0);
            }
        });
    }
}
