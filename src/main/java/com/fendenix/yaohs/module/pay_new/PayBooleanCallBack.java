/*
 * Passes a Boolean result to an OnHttpListener: 100 with the content from onSuccessPerfect, 101
 * with a text from onError or onSuccessOther. Unlike the sibling callbacks it does not override
 * onFinish, so this class itself never sends 102.
 */
package com.fendenix.yaohs.module.pay_new;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.lzy.okgo.model.Response;

class PayBooleanCallBack extends StringCallBack<HttpRoot<Boolean>> {
    final OnAppListener.OnHttpListener listener;

    public PayBooleanCallBack(Context cf, OnAppListener.OnHttpListener listener) {
        super(cf);
        this.listener = listener;
    }

    @Override
    public void onError(Response<HttpRoot<Boolean>> response) {
        listener.onCallback(101, "支付失败");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<Boolean>> response) {
        // The server's message is passed on with the same 101 code as a transport failure.
        listener.onCallback(101, response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<Boolean>> response) {
        listener.onCallback(100, response.body().content);
    }
}
