/*
 * Reports the outcome of sending a chat message to an optional OnHttpListener as a bare code,
 * without passing any reply data along.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.lzy.okgo.model.Response;
import toast.ToastUtils;

/**
 * Callback for the chat send; reports 100 on success and 101 on any other reply or error.
 */
class ChatSendCallback extends StringCallBack<HttpRoot<String>> {
    final Live06Class liveClass;
    /**
     * The listener may be null; every report checks it before calling.
     */
    final OnAppListener.OnHttpListener listener;

    public ChatSendCallback(Live06Class liveClass, Context context, OnAppListener.OnHttpListener listener) {
        super(context);
        this.liveClass = liveClass;
        this.listener = listener;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        // Nothing is read from the reply; success alone is reported.
        if(listener != null){
            listener.onCallback(100);
        }
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        // Only the non-success reply shows a toast; errors do not.
        ToastUtils.show(response.body().message);
        if(listener != null){
            listener.onCallback(101);
        }
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        // A network error reports the same 101 as a non-success reply, so the listener cannot tell
        // them apart.
        if(listener != null){
            listener.onCallback(101);
        }
    }
}
