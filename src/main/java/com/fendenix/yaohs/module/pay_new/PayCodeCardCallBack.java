/*
 * Delivers a PayCodeCard response to an OnHttpListener using the same codes as the other callbacks
 * here: 100 with the content from onSuccessPerfect, 101 with a text from onError or
 * onSuccessOther, and 102 from onFinish.
 */
package com.fendenix.yaohs.module.pay_new;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.pay_bean.PayCodeCard;
import com.lzy.okgo.model.Response;

class PayCodeCardCallBack extends StringCallBack<HttpRoot<PayCodeCard>> {
    final OnAppListener.OnHttpListener listener;

    public PayCodeCardCallBack(Context cf, OnAppListener.OnHttpListener listener) {
        super(cf);
        this.listener = listener;
    }

    @Override
    public void onError(Response<HttpRoot<PayCodeCard>> response) {
        // The text here is fixed; onSuccessOther is the only path that forwards a message from the
        // server.
        listener.onCallback(101, "支付失败");
    }

    @Override
    public void onFinish() {
        listener.onCallback(102);
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<PayCodeCard>> response) {
        listener.onCallback(101, response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<PayCodeCard>> response) {
        listener.onCallback(100, response.body().content);
    }
}
