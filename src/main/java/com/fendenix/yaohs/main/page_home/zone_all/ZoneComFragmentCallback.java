package com.fendenix.yaohs.main.page_home.zone_all;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

/**
 * Reports the result of an add-to-cart request from ZoneComFragment as toasts: a network-failure
 * message on error, the server's message on a non-success reply, and a success message otherwise,
 * each shown after the fragment's loading view is hidden.
 */
class ZoneComFragmentCallback extends StringCallBack<HttpRoot<String>> {

    final ZoneComFragment owner;

    public ZoneComFragmentCallback(ZoneComFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        owner.hideLoadingView();
        owner.getContext();
        ToastUtils.show("加入购物车失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        owner.hideLoadingView();
        owner.getContext();
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        owner.hideLoadingView();
        owner.getContext();
        ToastUtils.show("添加成功");
    }
}
