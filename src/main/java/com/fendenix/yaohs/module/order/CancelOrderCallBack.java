/*
 * Handles the reply to an order-cancel request. On success it toasts and calls loadOrder(false),
 * which refetches the order and, because false means no goods are held, also reloads the goods
 * list. Other replies toast the server message, a network error toasts a failure, and onFinish
 * hides the loading view.
 */
package com.fendenix.yaohs.module.order;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class CancelOrderCallBack extends StringCallBack<HttpRoot<String>> {
    final OrderDetailActivity activity;

    public CancelOrderCallBack(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        ToastUtils.show("订单取消失败，请检查网络是否通畅");
    }

    @Override
    public void onFinish() {
        activity.hideLoadingView();

    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {

        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        ToastUtils.show("取消成功");
        activity.loadOrder(false);
    }
}
