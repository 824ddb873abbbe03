/*
 * Handles the reply to a status-changing request for one order. On success it sets the order's
 * status to 5 locally and redraws with showOrder, without refetching. Under payment 1, showOrder
 * shows status 5 as completed. Every outcome hides the loading view, and a non-success reply
 * toasts the server message.
 */
package com.fendenix.yaohs.module.order;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.OrderCommon;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class OrderStatusCallBack extends StringCallBack<HttpRoot<String>> {
    final OrderDetailActivity activity;
    final OrderCommon item;

    public OrderStatusCallBack(OrderDetailActivity activity, Context context, OrderCommon item) {
        super(context);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        activity.hideLoadingView();
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        activity.hideLoadingView();
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        activity.hideLoadingView();

        item.setStatus(5);
        activity.showOrder(item);
    }
}
