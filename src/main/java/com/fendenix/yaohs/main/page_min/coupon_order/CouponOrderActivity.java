/*
 * Hosts the coupon-package order list. It sets the title, finds the CouporListView, sends that
 * list's row child clicks to CouponOrderItemClickListener, and reloads the list on every onResume.
 * Because of the reload, order states are fetched again whenever the screen returns, for example
 * after the payment screen closes.
 */
package com.fendenix.yaohs.main.page_min.coupon_order;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main.page_min.coupon_order.view.CouporListView;

public class CouponOrderActivity extends BaseXActivity {

    public CouporListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_coupon_order;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("券包订单");

    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.copor_list_view);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // getAdapter is called on a view found in initView, so initView must run before this.
        listView.getAdapter().setOnItemChildClickListener(new CouponOrderItemClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        listView.refreshLoading();
    }

    public final static int defaultCode = 0;

}
