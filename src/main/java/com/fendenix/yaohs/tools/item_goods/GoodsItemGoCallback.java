/*
 * Handles the server reply to an add-to-cart request for one PopAddBean. An error shows a
 * network-failure toast, and onSuccessOther shows the server's message. onSuccessPerfect records
 * the bought quantity on the bean and reports it to the listener with code 100.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.content.Context;

import toast.ToastHelper;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.base.PopAddBean;
import com.lzy.okgo.model.Response;

class GoodsItemGoCallback extends StringCallBack<HttpRoot<String>> {
    final Context context;
    final double finalBuyNum;
    final PopAddBean addBean;
    final OnAppListener.OnViewChangeListener listener;

    public GoodsItemGoCallback(Context context, PopAddBean addBean, double finalBuyNum,
            OnAppListener.OnViewChangeListener listener, Context context2) {
        // The first context goes to the base callback; the second is kept in the context field.
        super(context);
        this.addBean = addBean;
        this.finalBuyNum = finalBuyNum;
        this.listener = listener;
        this.context = context2;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        ToastHelper.showToast("加入购物车失败,请检查网络");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        ToastHelper.showToast(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        toast.ToastUtils.showMessage("添加成功");
        // The quantity is written before the callback, so the listener already sees the updated
        // bean.
        this.addBean.mnum = finalBuyNum;
        if (listener != null) {
            listener.onCallback(100, addBean.mnum);
        }
    }
}
