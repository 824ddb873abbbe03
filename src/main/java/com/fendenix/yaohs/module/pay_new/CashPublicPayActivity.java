/*
 * Checkout screen for an order passed in the "orderCommon" extra. It fills the time, order-info
 * and price views from that order and labels the voucher button by whether a transfer image is
 * already recorded. initData relies on the views looked up in initView and on the order read in
 * initCreate, and initListener wires the voucher and home buttons. Each time the screen returns to
 * the foreground, onRestart fetches the order again by its number and relabels the voucher button
 * from the server's current flag.
 */
package com.fendenix.yaohs.module.pay_new;

import android.os.Bundle;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.OrderCommon;
import com.fendenix.yaohs.module.pay_new.view.CashOrderInfoView;
import com.fendenix.yaohs.module.pay_new.view.CashPriceView;
import com.fendenix.yaohs.module.pay_new.view.CashTimeView;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class CashPublicPayActivity extends BaseXActivity {
    public static final int PUBLIC_PAY_TYPE = 0;
    public TextView homeButton;
    /**
     * Null when the extra is missing. In that case initData binds nothing and onRestart sends no
     * query.
     */
    public OrderCommon orderCommon;
    public CashOrderInfoView orderInfoView;
    public CashPriceView priceView;
    public CashTimeView timeView;
    public TextView uploadVoucherButton;

    @Override // com.fendenix.yaohs.base.BaseXActivity
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override // com.fendenix.yaohs.base.BaseXActivity
    public final int getLayoutId() {
        return R.layout.activity_cash_public_pay;
    }

    @Override // com.fendenix.yaohs.base.BaseXActivity
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("收银台");
        // A missing extra leaves orderCommon null rather than failing here.
        this.orderCommon = (OrderCommon) getIntent().getSerializableExtra("orderCommon");
    }

    @Override // com.fendenix.yaohs.base.BaseXActivity
    public final void initData() {
        super.initData();
        OrderCommon orderCommon = this.orderCommon;
        if (orderCommon != null && orderCommon != null) {
            // Each view is bound only if initView found it, so a layout lacking one of them does
            // not fail here.
            CashTimeView cashTimeView = this.timeView;
            if (cashTimeView != null) {
                cashTimeView.setData(orderCommon);
            }
            CashOrderInfoView cashOrderInfoView = this.orderInfoView;
            if (cashOrderInfoView != null) {
                cashOrderInfoView.setData(orderCommon);
            }
            CashPriceView cashPriceView = this.priceView;
            if (cashPriceView != null) {
                cashPriceView.setData(orderCommon);
            }
            // isPayImgFlag picks the label: true shows the view-voucher text and false shows the
            // upload-voucher text.
            if (orderCommon.isPayImgFlag()) {
                this.uploadVoucherButton.setText("查看转账凭证");
            } else {
                this.uploadVoucherButton.setText("上传转账凭证");
            }
        }
    }

    @Override // com.fendenix.yaohs.base.BaseXActivity
    public final void initListener() {
        super.initListener();
        // Both buttons share one listener class. The second argument tells it which button it
        // serves: 0 for the voucher button and 1 for the home button.
        this.uploadVoucherButton.setOnClickListener(new CashPublicPayClickListener(this, 0));
        this.homeButton.setOnClickListener(new CashPublicPayClickListener(this, 1));
    }

    @Override // com.fendenix.yaohs.base.BaseXActivity
    public final void initView() {
        super.initView();
        this.timeView = (CashTimeView) findViewById(R.id.osur_cashtime_view);
        this.orderInfoView = (CashOrderInfoView) findViewById(R.id.osur_orderinfo_view);
        this.priceView = (CashPriceView) findViewById(R.id.osur_price_view);
        this.homeButton = (TextView) findViewById(R.id.osur_home_ok);
        this.uploadVoucherButton = (TextView) findViewById(R.id.osur_uppz_ok);
    }

    @Override // com.fendenix.yaohs.base.BaseXActivity
    public final void onRestart() {
        super.onRestart();
        if (this.orderCommon != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderNumber", this.orderCommon.getOrderNumber());
            // The query is keyed by orderNumber. The reply replaces orderCommon entirely, but only
            // the voucher label is refreshed; the time, info and price views keep their old data.
            OKHttp.get(map, "https://mall.store.example/api/user/transaction/getOrderItem", new StringCallBack<HttpRoot<OrderCommon>>(this) {

                @Override
                public void onError(Response<HttpRoot<OrderCommon>> response) {
                    // On failure the loading view is hidden, and the previous order and label are
                    // kept.
                    CashPublicPayActivity.this.hideLoadingView();
                }

                @Override
                public void onSuccessPerfect(Response<HttpRoot<OrderCommon>> response) {
                    CashPublicPayActivity.this.hideLoadingView();
                    CashPublicPayActivity.this.orderCommon = response.body().content;
                    if (CashPublicPayActivity.this.orderCommon.isPayImgFlag()) {
                        CashPublicPayActivity.this.uploadVoucherButton.setText("查看转账凭证");
                    } else {
                        CashPublicPayActivity.this.uploadVoucherButton.setText("上传转账凭证");
                    }
                }
            });
        }
    }

}
