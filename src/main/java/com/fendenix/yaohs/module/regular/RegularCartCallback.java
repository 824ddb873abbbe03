/*
 * Reports the result of an add-to-cart request from RegularListFragment: a popup on full success,
 * a toast with the server message on other replies, and a network-failure toast on error.
 */
package com.fendenix.yaohs.module.regular;

import android.content.Context;

import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class RegularCartCallback extends StringCallBack<HttpRoot<String>> {

    final RegularListFragment fragment;

    /**
     * The fragment is kept only to reach its context for the popup; the context passed in goes to
     * the base class.
     */
    public RegularCartCallback(RegularListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        fragment.getContext();
        ToastUtils.show("购买失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        new XXPopup(fragment.getContext(), "成功加入购物车").show();
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        fragment.getContext();
        ToastUtils.show(response.body().message);
    }
}
