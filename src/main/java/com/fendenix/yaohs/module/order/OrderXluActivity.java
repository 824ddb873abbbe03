/*
 * Shows the expected delivery details for one order. initCreate shows the top bar and title and
 * reads the order number from the "orderNo" extra. initView looks up the order-time, expected-time
 * and freight-line views. initData sends a GET to the expected-freight-line endpoint, and
 * ExpectedFreightLineCallback is given this activity.
 */
package com.fendenix.yaohs.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.module.place.view.PlaceXluView;

public class OrderXluActivity extends BaseXActivity {

    public String orderNo;

    public TextView orderTimeView;

    public TextView expectedTimeView;

    public PlaceXluView freightLineView;



    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        this.isTopVisible(true);
        this.isTitleVisible(true);


        this.setTitleText("预计配送时间");
        Intent data = this.getIntent();
        // orderNo is null if the extra is missing, and initData sends it as is.
        this.orderNo = data.getStringExtra("orderNo");

    }

    @Override
    public void initData() {
        super.initData();


        OKHttp.get(
                UiHelpers.paramsOf("orderNo", this.orderNo),
                "https://mall.shop.example/api/user/expectedFreightLine", new ExpectedFreightLineCallback(this, this));
    }

    @Override
    public void initView() {
        super.initView();

        this.orderTimeView = this.findViewById(R.id.odel_xlu_otime);
        this.expectedTimeView = this.findViewById(R.id.odel_xlu_dtime);
        this.freightLineView = this.findViewById(R.id.odel_xlu_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_xlu;
    }

}
