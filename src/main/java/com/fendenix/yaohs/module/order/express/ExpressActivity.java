/*
 * Shows an order's logistics: it fetches the order's shipments by the order number from the
 * intent, lists them as selectable entries in a header view, and shows the chosen shipment's
 * tracking steps below. The base class hooks must run in their order, so that initView has created
 * topView and listView before initListener and the network callback use them. selectItem is the
 * one place that changes the selection, and both the first load and taps on a shipment go through
 * it. Pull-to-refresh calls loadLogistics again.
 */
package com.fendenix.yaohs.module.order.express;

import app.listener.ExpressRefreshListener;

import android.os.Bundle;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.mod_bean.ExpBean;
import com.fendenix.yaohs.bean.mod_bean.ExpListBean;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressActivity extends BaseXActivity {
    /**
     * Index of the shipment that is selected after each successful load.
     */
    public final static int DEFAULT_INDEX = 0;
    /**
     * Replaced in initCreate by the "orderId" intent extra, which is null if the extra is absent,
     * and sent as the orderNo query parameter.
     */
    public String orderId = "";
    //多列展示物流
    public ExpressTopView topView;
    //物流列表
    public List expressList;
    //列表视图
    public ExpressListView listView;
    //列表物流头
    public View detailHeader;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_exp;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("查看物流");
        orderId = this.getIntent().getStringExtra("orderId");
        expressList = new ArrayList();
    }

    @Override
    public final void initData() {
        super.initData();
        loadLogistics();
    }

    /**
     * Each call sends one GET. onFinish hides both the list's refresh indicator and the page
     * loading view, so the loading state ends whether the request succeeds or fails.
     */
    public final void loadLogistics(){
        showLoadingView();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderId);

        OKHttp.get(map, "https://shop.example/api/user/logistics", new StringCallBack<HttpRoot<List<ExpBean>>>(MyApp.context) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<ExpBean>>> response) {
                // The response content replaces the whole list, so checked flags from an earlier
                // load are gone until selectItem sets them again.
                expressList = response.body().content;
                topView.setData(expressList);
                //默认显示第一条物流
                if (expressList != null && (!expressList.isEmpty())){
                    selectItem(ExpressActivity.this,DEFAULT_INDEX);
                }
            }

            @Override
            public void onError(Response<HttpRoot<List<ExpBean>>> response) {

            }

            @Override
            public void onFinish() {
                listView.hideLoading();
                hideLoadingView();
            }
        });
    }

    @Override
    public final void initView() {
        super.initView();

        listView = findViewById(R.id.exp_list_view);
        topView = new ExpressTopView(this);
        listView.addHeaderView(topView);

        detailHeader = View.inflate(this, R.layout.express_detail_header, null);
        // The adapter shows this view when it has no rows, and taps on it go to a
        // CouponClickListener2.
        listView.getAdapter().setEmptyView(createEmptyView());

    }

    @Override
    public final void initListener() {
        super.initListener();
        topView.getAdapter().setOnItemClickListener(new ExpressItemClickListener(this));
        listView.setOnRefreshListener(new ExpressRefreshListener(this, 24));
    }

    /**
     * Marks exactly one shipment as checked, redraws the shipment header and loads that shipment's
     * steps into the list. It returns without any change when the list is null or empty or the
     * position is past the end, for example position 3 with 2 shipments.
     */
    public static void selectItem(ExpressActivity expressActivity,int position) {
        if (expressActivity.expressList == null || expressActivity.expressList.isEmpty() || position >= expressActivity.expressList.size())
            return;

        for (int i = 0; i < expressActivity.expressList.size(); i++) {
            ((ExpBean)expressActivity.expressList.get(i)).isCheck = i == position;
        }

        expressActivity.topView.getAdapter().notifyDataSetChanged();
        List<ExpListBean> expList = ((ExpBean)expressActivity.expressList.get(position)).LogisticsInfo;
        expressActivity.listView.setList(expList);
        // The detail header is removed first, so repeated selections never add it twice. It is
        // added back only when the chosen shipment has at least one step.
        expressActivity.listView.getAdapter().removeHeaderView(expressActivity.detailHeader);

        if (expList == null || expList.isEmpty())
            return;

        expressActivity.listView.addHeaderView(expressActivity.detailHeader);
    }

    private View createEmptyView() {
        View emptyView = View.inflate(this, R.layout.express_empty_view, null);
        emptyView.setOnClickListener(new CouponClickListener2(this, 4));
        return emptyView;
    }
}
