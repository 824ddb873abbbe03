/*
 * Payment-success screen for a PayCashBean passed in the intent under "cashBean". initView binds
 * the two buttons that initListener and initData then dereference, so it has to run before them.
 * initData sets the order button's visibility from the order type and, when an order number is
 * present, asks the server for a draw, which CashPayDrawCallback handles. Clicks go to
 * CashPayFinishClickListener with 0 for home and 1 for orders.
 */
package com.fendenix.yaohs.module.pay_new.cash_finish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.pay_bean.PayCashBean;

import java.util.HashMap;

public class CashPayFinishActivity extends BaseXActivity {
    public PayCashBean cashBean;

    public TextView homeButton;
    public TextView orderButton;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        cashBean = (PayCashBean) getIntent().getSerializableExtra("cashBean");
        setTitleText("支付成功");
    }

    @Override
    public final void initData() {
        super.initData();
        if (cashBean != null) {
            // Order type 4 hides the order button; with no cashBean its visibility stays as the
            // layout sets it.
            if (cashBean.orderType == 4) orderButton.setVisibility(View.GONE);
            else orderButton.setVisibility(View.VISIBLE);
        }
        if (cashBean != null && !TextUtils.isEmpty(cashBean.orderNumber)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("orderNumber", cashBean.orderNumber);
            // The activity is passed twice, once as the owner the callback reports back to and
            // once as its Context.
            OKHttp.get(params, "https://shop.example/api/draw/toDraw", new CashPayDrawCallback(this, this));
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        homeButton.setOnClickListener(new CashPayFinishClickListener(this, 0));
        orderButton.setOnClickListener(new CashPayFinishClickListener(this, 1));
    }

    @Override
    public final void initView() {
        super.initView();
        homeButton = findViewById(R.id.tv_btn_home);
        orderButton = findViewById(R.id.tv_btn_order);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pay_finish;
    }
}
