/*
 * Loads a page of chat history for Live06Class and reports it to an optional OnHttpListener.
 * Present content is reported as code 100 with the page. Missing content, a non-success reply or a
 * network error are reported as code 101 without data. Only the non-success reply also shows the
 * server's message as a toast. The listener receives the same XPageData object, with its list
 * already reordered.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.live_bean.XMsgBean;
import com.lzy.okgo.model.Response;
import toast.ToastUtils;

import java.util.Collections;
import java.util.List;

/**
 * 消息记录
 */
class ChatLogCallback extends StringCallBack<HttpRoot<XPageData<XMsgBean>>> {
    /**
     * Callback for chat history; the page is passed to the listener with its items reversed.
     */
    final Live06Class liveClass;
    /**
     * The listener may be null; every report checks it first, so the request still completes with
     * no one listening.
     */
    final OnAppListener.OnHttpListener listener;

    public ChatLogCallback(Live06Class liveClass, Context context, OnAppListener.OnHttpListener listener) {
        super(context);
        this.liveClass = liveClass;
        this.listener = listener;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageData<XMsgBean>>> response) {
        if(response.body().content != null){
            XPageData<XMsgBean> pd = response.body().content;
            List<XMsgBean> ds = pd.data;
            // A null or empty data list is left untouched, and the page is still delivered with
            // code 100.
            if(ds != null && ds.size() > 0){
                // The list is reversed in place, so the listener gets it in the opposite of server
                // order.
                Collections.reverse(ds);
            }
            if(listener != null){
                // The two-argument form hands over the whole XPageData, not only its list.
                listener.onCallback(100 ,pd);
            }
        }else {
            // A success reply without content counts as failure, code 101.
            if(listener != null){
                listener.onCallback(101);
            }
        }
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<XPageData<XMsgBean>>> response) {
        ToastUtils.show(response.body().message);
        if(listener != null){
            listener.onCallback(101);
        }
    }

    @Override
    public void onError(Response<HttpRoot<XPageData<XMsgBean>>> response) {
        if(listener != null){
            listener.onCallback(101);
        }
    }
}
