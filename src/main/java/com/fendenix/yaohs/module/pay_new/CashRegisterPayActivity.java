/*
 * Checkout screen where the user picks a payment type for an order, starts the matching payment
 * request and then confirms the outcome by polling a status endpoint. The order arrives in the
 * "orderCommon" extra, whose type startWithOrder sets first. bindOrder copies it into postPayBean,
 * which carries the id, number, amount and type into every payment and status request. payOrder
 * dispatches on payBean.payType to one endpoint and listener per type. awaitingPayment and
 * retryCount drive queryPaymentStatus: each call sends one status query and counts it, and once
 * three have been counted it stops and asks the user to confirm by hand.
 */
package com.fendenix.yaohs.module.pay_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.common.OrderCommon;
import com.fendenix.yaohs.bean.pay_bean.PostPayBean;
import com.fendenix.yaohs.module.pay_new.view.CashOrderInfoView;
import com.fendenix.yaohs.module.pay_new.view.CashPayListView;
import com.fendenix.yaohs.module.pay_new.view.CashPriceView;
import com.fendenix.yaohs.module.pay_new.view.CashTimeView;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import java.util.HashMap;

public class CashRegisterPayActivity extends BaseXActivity {
    public static final int DEFAULT_ORDER_TYPE = 0;
    /**
     * When true, onRestart starts a new round of status queries. queryPaymentStatus clears it on
     * giving up.
     */
    public boolean awaitingPayment = false;
    public TextView homeButton;
    public TextView okButton;
    public TextView orderOkButton;
    public XXDialogPop payDialog;
    public CashPayListView payListView;
    public OrderCommon orderCommon;
    /**
     * A poll pending on payListView's message queue. cancelPolling removes it and clears the
     * field.
     */
    public Runnable pollRunnable;
    public CashOrderInfoView orderInfoView;
    public CashPriceView priceView;
    public CashTimeView timeView;
    /**
     * Request data shared by payOrder and queryPaymentStatus. bindOrder overwrites its order
     * fields whenever an order is bound.
     */
    public PostPayBean postPayBean;
    /**
     * Number of status queries sent in the current round. onRestart resets it to 0, and reaching 3
     * ends the round.
     */
    public int retryCount = 0;

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override // com.fendenix.yaohs.base.BaseXActivity
    public final int getLayoutId() {
        return R.layout.activity_cash_register_pay;
    }

    @Override // com.fendenix.yaohs.base.BaseXActivity
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("收银台");
        this.orderCommon = (OrderCommon) getIntent().getSerializableExtra("orderCommon");
        // A missing extra is replaced by an empty order, so later calls can read it without null
        // checks.
        if (this.orderCommon == null) {
            this.orderCommon = new OrderCommon();
        }
        // postPayBean must exist before initData, because bindOrder writes into it.
        this.postPayBean = new PostPayBean();
        this.postPayBean.order_type = this.orderCommon.getOrderType();
    }

    @Override // com.fendenix.yaohs.base.BaseXActivity
    public final void initData() {
        super.initData();
        bindOrder(this.orderCommon);
        // Loads the payment types offered for this order's type into the list view.
        this.payListView.loadPayList(this.orderCommon.getOrderType());
    }

    @Override
    public final void initListener() {
        super.initListener();
        // okButton has its own listener class. The other two buttons share
        // CashRegisterClickListener, told apart by 0 for the order button and 1 for the home
        // button.
        this.okButton.setOnClickListener(new CashRegisterPayClickListener(this));

        this.orderOkButton.setOnClickListener(new CashRegisterClickListener(this, 0));

        this.homeButton.setOnClickListener(new CashRegisterClickListener(this, 1));
    }


    @Override
    public final void initView() {
        super.initView();
        this.timeView = (CashTimeView) findViewById(R.id.osur_cashtime_view);
        this.priceView = (CashPriceView) findViewById(R.id.osur_price_view);
        this.orderInfoView = (CashOrderInfoView) findViewById(R.id.osur_orderinfo_view);
        this.okButton = (TextView) findViewById(R.id.osur_ok);
        this.homeButton = (TextView) findViewById(R.id.osur_home_ok);
        this.orderOkButton = (TextView) findViewById(R.id.osur_order_ok);
        this.payListView = (CashPayListView) findViewById(R.id.osur_paylist_view);
    }

    /**
     * The caller decides the order type, which is written onto the order before it is sent. A null
     * order starts nothing. Both query callbacks in this package pass 0.
     */
    public static void startWithOrder(Context context, OrderCommon orderCommon2, int orderType) {
        if (orderCommon2 != null) {
            orderCommon2.setOrderType(orderType);
            Intent intent = new Intent(context, CashRegisterPayActivity.class);
            intent.putExtra("orderCommon", orderCommon2);
            context.startActivity(intent);
        }
    }

    // Starts the payment request that matches the chosen pay type
    public static void payOrder(CashRegisterPayActivity activity, PostPayBean payBean) {
        String payType = payBean.payType;
        // "1", "6" and "7" share PayHttpHelper.payOrder with PayResultListener. "4" and "5" post
        // the order fields to their own endpoints. "11" adds orderSource "00" and channel 1. "201"
        // and "202" go through payThirdPartyApp with that code and differ only in listener. Any
        // other value does nothing.
        switch (payType) {
            case "1":
            case "6":
            case "7":
                activity.showLoadingView();
                PayHttpHelper.payOrder(payBean, new PayResultListener(activity, payBean));
                break;
            case "4": {
                WxPayListener wechatPayListener = new WxPayListener(activity);
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderNumber", payBean.orderNumber);
                params.put("payableAmount", payBean.payableAmount);
                params.put("orderId", payBean.orderId);
                params.put("order_type", payBean.order_type);
                OKHttp.post(params, "https://mall.store.example/api/pay/AppWxInvestmentPromotionPayment",
                        new CMBWxPayCallBack(MyApp.context, wechatPayListener));
                break;
            }
            case "5": {
                activity.showLoadingView();
                AliPayListener alipayPayListener = new AliPayListener(activity);
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderNumber", payBean.orderNumber);
                params.put("payableAmount", payBean.payableAmount);
                params.put("orderId", payBean.orderId);
                params.put("order_type", payBean.order_type);
                OKHttp.post(params, "https://mall.store.example/api/pay/AppZfbInvestmentPromotionPayment",
                        new CMBAliPayCallBack(MyApp.context, alipayPayListener));
                break;
            }
            case "11": {
                activity.showLoadingView();
                QrPayListener tpPayListener = new QrPayListener(activity, payBean);
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderNumber", payBean.orderNumber);
                params.put("payableAmount", payBean.payableAmount);
                params.put("orderId", payBean.orderId);
                CommonHelper.putParams(payBean.order_type, params, "order_type", 11, "payType");
                params.put("orderSource", "00");
                params.put("channel", 1);
                OKHttp.post(params, "https://mall.store.example/api/pay/tpPay", new EwmPlayCallBack(activity, tpPayListener, activity));
                break;
            }
            case "201":
                activity.showLoadingView();
                PayHttpHelper.payThirdPartyApp(activity, payBean, 201, new PayStateListener(activity));
                break;
            case "202":
                activity.showLoadingView();
                PayHttpHelper.payThirdPartyApp(activity, payBean, 202, new PayRetryListener(activity));
                break;
            default:
                break;
        }
    }

    @Override // com.fendenix.yaohs.base.BaseXActivity
    public final void onRestart() {
        super.onRestart();
        // Returning while a payment is pending starts a fresh round with the count at 0, so the
        // three-query limit applies per return rather than per payment.
        if (this.awaitingPayment) {
            this.retryCount = 0;
            queryPaymentStatus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A poll still posted when the screen closes is dropped with it.
        cancelPolling();
    }

    // Polls the payment status; after three tries the user is asked whether the payment is done
    public final void queryPaymentStatus() {
        // Give-up path. It clears awaitingPayment so later restarts do not poll, cancels any
        // pending poll and hides loading. It then shows the "paid?" dialog unless one is already
        // showing; the cancel and paid buttons go to CashRegisterCallback with 0 and 1.
        if (this.retryCount >= 3) {
            this.awaitingPayment = false;
            cancelPolling();
            hideLoadingView();
            XXDialogPop xXDialogPop = this.payDialog;
            if (xXDialogPop == null || !xXDialogPop.isShowing()) {
                this.payDialog = new XXDialogPop(this).setDialog("是否已完成支付？", "取消", "已支付", new CashRegisterCallback(this, 0), new CashRegisterCallback(this, 1));
                this.payDialog.show();
                return;
            }
            return;
        }
        // Only the first query of a round clears a stale poll and shows loading, so later retries
        // keep the same loading view up.
        if (this.retryCount == 0) {
            cancelPolling();
            showLoadingView();
            //初始/ 显示加载中
        }
        // Example: the count goes 0→1 on the first call and reaches 3 after the third, so a fourth
        // call takes the give-up path above without sending a query.
        this.retryCount++;
        // The order fields come from postPayBean as last bound. The reply reaches CashPayListener
        // through PayBooleanCallBack, which is given the application context.
        final PostPayBean paySendBean = this.postPayBean;
        CashPayListener cashPayListener = new CashPayListener(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", paySendBean.orderId);
        params.put("orderNumber", paySendBean.orderNumber);
        params.put("order_type", paySendBean.order_type);
        OKHttp.post(params, "https://mall.store.example/api/pay/paymentStatus", new PayBooleanCallBack(MyApp.context, cashPayListener));
    }

    public final void cancelPolling() {
        // Does nothing when no poll is pending. Clearing the field makes a repeated call a no-op.
        if (this.pollRunnable != null) {
            this.payListView.removeCallbacks(this.pollRunnable);
            this.pollRunnable = null;
        }
    }


    public final void bindOrder(OrderCommon orderCommon2) {
        // A null order changes nothing: postPayBean, the views and the buttons keep their current
        // state.
        if (orderCommon2 != null) {
            this.postPayBean.orderId = orderCommon2.getId();
            this.postPayBean.orderNumber = orderCommon2.getOrderNumber();
            // The amount becomes a string by concatenation, so 12.5 is sent as "12.5".
            this.postPayBean.payableAmount = "" + orderCommon2.getPayableAmount();
            this.postPayBean.order_type = orderCommon2.getOrderType();
            CashTimeView cashTimeView = this.timeView;
            if (cashTimeView != null) {
                cashTimeView.setData(orderCommon2);
            }
            CashOrderInfoView cashOrderInfoView = this.orderInfoView;
            if (cashOrderInfoView != null) {
                cashOrderInfoView.setData(orderCommon2);
            }
            CashPriceView cashPriceView = this.priceView;
            if (cashPriceView != null) {
                cashPriceView.setData(orderCommon2);
            }
            // An amount below 0.001, meaning effectively zero, or payment method 3 hides okButton
            // (8 is GONE). orderOkButton is then shown only for order type 0; for example, amount
            // 0.0 with type 0 shows the order button alone. Otherwise okButton shows and
            // orderOkButton is hidden.
            if (orderCommon2.getPayableAmount() < 0.001d || orderCommon2.getPaymentMethod() == 3) {
                this.okButton.setVisibility(8);
                this.orderOkButton.setVisibility(orderCommon2.getOrderType() == 0 ? 0 : 8);
                return;
            }
            this.okButton.setVisibility(0);
            this.orderOkButton.setVisibility(8);
        }
    }

}
