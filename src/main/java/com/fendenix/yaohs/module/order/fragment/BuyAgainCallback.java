/*
 * Handles the reply to a buy-again request from OrderGroupFragment. Every outcome hides the
 * fragment's loading view and shows a toast. Only success also sends an event through MyEvent.
 */
package com.fendenix.yaohs.module.order.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

/**
 * Carries no page or item, and the reply's content string is never read.
 */
class BuyAgainCallback extends StringCallBack<HttpRoot<String>> {
    final OrderGroupFragment fragment;

    public BuyAgainCallback(OrderGroupFragment orderGroupFragment, Context context) {
        super(context);
        this.fragment = orderGroupFragment;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        fragment.hideLoadingView();
        fragment.getContext();
        ToastUtils.show("\u518d\u6b21\u8d2d\u4e70\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        fragment.getContext();
        ToastUtils.show(response.body().message);
        fragment.hideLoadingView();
    }

    /**
     * Success ignores the content. The reply's arrival is only used to show a toast, send the
     * event and hide the loading view.
     */
    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        fragment.getContext();
        ToastUtils.show("\u5df2\u6dfb\u52a0\u5230\u8d2d\u7269\u8f66");
        MyEvent.sendEvent(332133);
        fragment.hideLoadingView();
    }
}
