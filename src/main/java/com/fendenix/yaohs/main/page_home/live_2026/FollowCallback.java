/*
 * Turns the reply to a follow toggle into a bare result code for an optional listener. Nothing
 * from the reply content is read, so the caller has to update any follow state itself.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.lzy.okgo.model.Response;
import toast.ToastUtils;

/**
 * 关注取关
 */
class FollowCallback extends StringCallBack<HttpRoot<String>> {
    /**
     * Callback for follow and unfollow; listener gets 100 on success, 101 otherwise.
     */
    final Live06Class liveClass;
    final OnAppListener.OnHttpListener listener;

    public FollowCallback(Live06Class liveClass, Context context, OnAppListener.OnHttpListener listener) {
        super(context);
        this.liveClass = liveClass;
        this.listener = listener;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        // This callback does not know whether the request was a follow or an unfollow; the caller
        // that made it decides what 100 means for its state.
        if(listener != null){
            listener.onCallback(100);
        }
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        // The server message is shown only for the non-success reply, not for errors.
        ToastUtils.show(response.body().message);
        if(listener != null){
            listener.onCallback(101);
        }
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        // To the listener, an error looks the same as a non-success reply.
        if(listener != null){
            listener.onCallback(101);
        }
    }
}
