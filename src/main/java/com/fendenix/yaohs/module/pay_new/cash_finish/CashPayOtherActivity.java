/*
 * Order-submitted screen that shows an OrderCommon, read from the intent under "orderCommon", in a
 * top view and an order-info view. initView must bind the views and buttons before initListener
 * and initData use them. The order button gets index 0 and the home button index 1 in
 * CashPayOtherClickListener. CashPayOtherCallback can later replace orderCommon with a server copy
 * and refresh the same two views.
 */
package com.fendenix.yaohs.module.pay_new.cash_finish;

import android.os.Bundle;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.common.OrderCommon;
import com.fendenix.yaohs.module.pay_new.view.CashFinishTopView;
import com.fendenix.yaohs.module.pay_new.view.CashOrderInfoView;

public class CashPayOtherActivity extends BaseXActivity {
    public CashFinishTopView topView;
    public CashOrderInfoView orderInfoView;


    public TextView homeOkButton;
    public TextView orderOkButton;

    public OrderCommon orderCommon;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("提交订单");
        orderCommon = (OrderCommon) getIntent().getSerializableExtra("orderCommon");
    }

    @Override
    public final void initData() {
        super.initData();
        if (orderCommon != null) {
            // Both views are checked because findViewById returns null when the layout lacks the
            // id; CashPayOtherCallback repeats the same checks.
            if (topView != null) {
                topView.setData(orderCommon);
            }
            if (orderInfoView != null) {
                orderInfoView.setData(orderCommon);
            }
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        orderOkButton.setOnClickListener(new CashPayOtherClickListener(this, defaultIndex));
        homeOkButton.setOnClickListener(new CashPayOtherClickListener(this, defaultIndex + 1));
    }

    @Override
    public final void initView() {
        super.initView();
        topView = findViewById(R.id.osur_fisht_view);
        orderInfoView = findViewById(R.id.osur_orderinfo_view);
        homeOkButton = findViewById(R.id.osur_home_ok);
        orderOkButton = findViewById(R.id.osur_order_ok);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_cash_trem_pay;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Base for the listener indexes: orderOkButton gets 0 and homeOkButton gets 1.
     */
    public static final int defaultIndex = 0;
}
