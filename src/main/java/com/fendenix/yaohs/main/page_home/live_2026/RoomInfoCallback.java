/*
 * Carries a room details reply back into Live06Class. A success writes the parsed room into the
 * shared roomInfo field. Every outcome is reported to an optional listener as a code and ends the
 * calling screen's loading view. Two contexts are kept: one goes to the base request, the other is
 * the screen whose loading view is hidden.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.content.Context;

import com.fendenix.yaohs.base.BaseRootActivity;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.live_bean.Video06DelBean;
import com.lzy.okgo.model.Response;
import toast.ToastUtils;

/**
 * 直播详情
 */
class RoomInfoCallback extends StringCallBack<HttpRoot<Video06DelBean>> {
    /**
     * Callback for the room details request; every branch hides the loading view shown by
     * loadRoomInfo.
     */
    final Live06Class liveClass;
    /**
     * fContext is the caller's context, checked for BaseRootActivity to hide its loading view; the
     * super call gets the application context.
     */
    final Context fContext;
    /**
     * The listener may be null; every branch checks it before reporting.
     */
    final OnAppListener.OnHttpListener listener;

    public RoomInfoCallback(Live06Class liveClass, Context context, Context fContext, OnAppListener.OnHttpListener listener) {
        super(context);
        this.liveClass = liveClass;
        this.fContext = fContext;
        this.listener = listener;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<Video06DelBean>> response) {
        // A fContext that is not a BaseRootActivity, null included, skips the hide without error,
        // because instanceof is false for null.
        if(fContext instanceof BaseRootActivity){
            ((BaseRootActivity)fContext).hideLoadingView();
        }
        // Content is stored without a null check, so a success reply with no content sets roomInfo
        // to null and still reports 100.
        Video06DelBean d = response.body().content;
        // roomInfo is replaced before the listener hears 100, so listeners can read it right away.
        liveClass.roomInfo = d;
        if(listener != null) {
            listener.onCallback(100);
        }
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<Video06DelBean>> response) {
        if(fContext instanceof BaseRootActivity){
            ((BaseRootActivity)fContext).hideLoadingView();
        }
        // A non-success reply shows the server message and reports 101; roomInfo keeps its old
        // value.
        ToastUtils.show(response.body().message);
        if(listener != null){
            listener.onCallback(101);
        }
    }

    @Override
    public void onError(Response<HttpRoot<Video06DelBean>> response) {
        // Network errors report 101 without a toast.
        if(fContext instanceof BaseRootActivity){
            ((BaseRootActivity)fContext).hideLoadingView();
        }

        if(listener != null){
            listener.onCallback(101);
        }
    }
}
