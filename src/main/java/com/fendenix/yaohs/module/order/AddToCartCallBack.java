/*
 * Handles the reply to a request that adds an order's goods back to the cart. A success toasts a
 * confirmation and posts event 332133 through MyEvent, any other reply toasts the server's
 * message, a network error toasts a failure, and onFinish hides the activity's loading view.
 */
package com.fendenix.yaohs.module.order;

import android.content.Context;

import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class AddToCartCallBack extends StringCallBack<HttpRoot<String>> {
    final OrderDetailActivity activity;

    public AddToCartCallBack(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.hideLoadingView();
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        ToastUtils.show("再次购买失败，请检查网络是否通畅");
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        ToastUtils.show("已添加到购物车");
        MyEvent.sendEvent(332133);
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {

        ToastUtils.show(response.body().message);
    }
}
