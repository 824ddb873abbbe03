/*
 * Handles the reply to an order query. It hides the loading indicator and, when an order comes
 * back, opens the checkout screen that matches the order's payment method. The callback keeps a
 * Context for hiding loading and starting screens, plus a flag that decides whether that Context
 * is closed after navigation. Errors and other-success replies only show a toast. A reply with no
 * order shows its own toast and starts nothing.
 */
package com.fendenix.yaohs.module.pay_new;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.OrderCommon;
import com.fendenix.yaohs.module.order.OrderMangerActivity;
import com.fendenix.yaohs.module.pay_new.cash_finish.CashPayOtherActivity;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class CashNavigateCallback extends StringCallBack<HttpRoot<OrderCommon>> {
    final Context context;
    final boolean isFinish;

    /**
     * viewContext goes to the superclass. context is the one later used to hide loading and to
     * start the next screen, and it is the screen that may be finished.
     */
    public CashNavigateCallback(Context viewContext, Context context, boolean isFinish) {
        super(viewContext);
        this.context = context;
        this.isFinish = isFinish;
    }

    @Override
    public void onError(Response<HttpRoot<OrderCommon>> response) {
        OrderPayTools.hideLoading(this.context);
        ToastUtils.show("查询失败");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<OrderCommon>> response) {
        OrderPayTools.hideLoading(this.context);
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<OrderCommon>> response) {
        OrderPayTools.hideLoading(this.context);
        OrderCommon orderCommon = response.body().content;
        if (orderCommon != null) {
            // Method 0 opens CashPublicPayActivity and 1 opens CashRegisterPayActivity with order
            // type 0. Methods 2, 3 and 4 share CashPayOtherActivity, and any other value falls
            // back to the order manager list at index 0.
            switch (orderCommon.getPaymentMethod()) {
                case 0:
                    Context context = this.context;
                    int i = CashPublicPayActivity.PUBLIC_PAY_TYPE;
                    Intent intent = new Intent(this.context, CashPublicPayActivity.class);
                    // The order travels under the "orderCommon" key, the same key
                    // CashPublicPayActivity reads back in initCreate.
                    intent.putExtra("orderCommon", orderCommon);
                    context.startActivity(intent);
                    break;
                case 1:
                    CashRegisterPayActivity.startWithOrder(this.context, orderCommon, 0);
                    break;
                case 2:
                case 3:
                case 4:
                    Context context2 = this.context;
                    int i2 = CashPayOtherActivity.defaultIndex;
                    Intent intent2 = new Intent(this.context, CashPayOtherActivity.class);
                    intent2.putExtra("orderCommon", orderCommon);
                    context2.startActivity(intent2);
                    break;
                default:
                    OrderMangerActivity.start(this.context, 0);
                    break;
            }
            // The current screen is closed only after the next one has been started. It is closed
            // only when isFinish is set and the context is an Activity; any other context is left
            // alone.
            if (this.isFinish) {
                Context context3 = this.context;
                if (context3 instanceof Activity) {
                    ((Activity) context3).finish();
                    return;
                }
                return;
            }
            return;
        }
        // Reached only when the reply carries no order, so nothing is started and the current
        // screen stays open.
        ToastUtils.show("未查询到订单");
    }
}
