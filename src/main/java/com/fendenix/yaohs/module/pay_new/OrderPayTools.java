/*
 * Static entry points into the cash-register flow. openCashRegister builds an OrderCommon from the
 * given id, number and amount and starts CashRegisterPayActivity; the two load methods fetch an
 * order by number from the same endpoint after showing the loading view, and differ only in which
 * callback receives the result. hideLoading turns that loading view off again.
 */
package com.fendenix.yaohs.module.pay_new;

import android.content.Context;
import android.text.TextUtils;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseRootActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.common.OrderCommon;

public abstract class OrderPayTools {

    /**
     * 跳转收银台
     */
    public static void openCashRegister(Context context, String orderId, String orderNumber, double payableAmount, int orderType) {
        // Only id, number and amount are filled in; orderType travels separately to
        // startWithOrder.
        OrderCommon orderCommon = new OrderCommon();
        orderCommon.setId(orderId);
        orderCommon.setOrderNumber(orderNumber);
        orderCommon.setPayableAmount(payableAmount);
        //调到收银台
        CashRegisterPayActivity.startWithOrder(context, orderCommon, orderType);
    }

    /**
     * 加载订单数据（需携带订单号）
     *
     * @param context     context
     * @param orderNumber 订单号（必携带）
     */
    public static void loadOrderItem(Context context, String orderNumber, boolean isRePay) {
        // An empty or null order number returns before the loading view is shown, so nothing needs
        // hiding.
        if (TextUtils.isEmpty(orderNumber)) return;
        if (context instanceof BaseRootActivity)
            ((BaseRootActivity) context).showLoadingView();
        // MyApp.instance goes to the callback as its first context, while the caller's context and
        // isRePay are passed alongside it.
        OKHttp.get(android.support.v4.media.session.UiHelpers.paramsOf("orderNumber", orderNumber),
                "https://mall.example/api/user/transaction/getOrderItem", new CashNavigateCallback(MyApp.instance, context, isRePay));
    }

    /**
     * 加载订单数据（需携带订单号）
     */
    public static void loadOrderItemDetail(Context context, String orderNumber) {
        if (TextUtils.isEmpty(orderNumber)) return;
        if (context instanceof BaseRootActivity)
            ((BaseRootActivity) context).showLoadingView();
        // Same request as loadOrderItem, but the result goes to CashShowCallback and takes no re-pay
        // flag.
        OKHttp.get(android.support.v4.media.session.UiHelpers.paramsOf("orderNumber", orderNumber),
                "https://mall.example/api/user/transaction/getOrderItem", new CashShowCallback(MyApp.instance, context));
    }

    public static void hideLoading(Context context) {
        if (context instanceof BaseRootActivity) {
            ((BaseRootActivity) context).hideLoadingView();
        }
    }
}
