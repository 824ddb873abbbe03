/*
 * Handles an order query reply by hiding the loading indicator and opening CashRegisterPayActivity
 * with the returned order, whose type startWithOrder sets to 0. Errors show a fixed failure toast,
 * other-success replies show the server message, and a reply with no order shows a not-found toast
 * without navigating. Unlike CashNavigateCallback, it ignores the payment method and never
 * finishes the calling screen.
 */
package com.fendenix.yaohs.module.pay_new;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.OrderCommon;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class CashShowCallback extends StringCallBack<HttpRoot<OrderCommon>> {
    final Context context;

    public CashShowCallback(Context viewContext, Context context) {
        super(viewContext);
        this.context = context;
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
            CashRegisterPayActivity.startWithOrder(this.context, orderCommon, 0);
        } else {
            ToastUtils.show("未查询到订单");
        }
    }
}
