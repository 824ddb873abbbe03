/*
 * Normalises an untyped response content for an OnHttpListener, using 100, 101 and 102 like the
 * other callbacks. On success the listener receives either a String or a PayGetBean, never the raw
 * parsed object.
 */
package com.fendenix.yaohs.module.pay_new;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.pay_bean.PayGetBean;
import com.lzy.okgo.model.Response;

class PayGetCallBack extends StringCallBack<HttpRoot<Object>> {
    final OnAppListener.OnHttpListener listener;

    public PayGetCallBack(Context cf, OnAppListener.OnHttpListener listener) {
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
        Object c = response.body().content;
        // Null content becomes an empty string, so the 100 payload is never null.
        if (c == null) {
            listener.onCallback(100, "");
        }else {
            if (c instanceof String) {
                listener.onCallback(100, c);
            }else {
                // A non-string content, such as a map parsed from a JSON object, is converted to
                // PayGetBean; if the conversion yields null or throws, the content is sent as its
                // JSON text instead.
                try {
                    PayGetBean bean= JSONTools.modelAconvertoB(c, PayGetBean.class);
                    if (bean==null)
                        listener.onCallback(100, JSONTools.toJSON(c));
                    else
                        listener.onCallback(100, bean);
                }catch (Exception e){
                    listener.onCallback(100, JSONTools.toJSON(c));
                }
            }
        }


    }
}
