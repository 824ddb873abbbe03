/*
 * Forwards an untyped response content to an OnHttpListener unchanged: 100 with the content from
 * onSuccessPerfect, 101 with a text from onError or onSuccessOther, and 102 from onFinish. Unlike
 * PayGetCallBack it does no conversion, so the listener gets whatever type was parsed.
 */
package com.fendenix.yaohs.module.pay_new;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.lzy.okgo.model.Response;

class PayObjectCallBack extends StringCallBack<HttpRoot<Object>> {
    final OnAppListener.OnHttpListener listener;

    public PayObjectCallBack(Context cf, OnAppListener.OnHttpListener listener) {
        super(cf);
        this.listener = listener;
    }

    @Override
    public void onError(Response<HttpRoot<Object>> response) {
        listener.onCallback(101, "支付失败");
    }

    @Override
    public void onFinish() {
        listener.onCallback(102);
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<Object>> response) {
        listener.onCallback(101, response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
        listener.onCallback(100, response.body().content);
    }
}
