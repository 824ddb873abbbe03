/*
 * Reports the outcome of a gold-coin exchange POST to the user. A transport error shows a fixed
 * network toast, and a reply that StringCallBack does not count as full success shows the server's
 * message. Full success opens an XXPopup on the fragment's activity confirming the exchange.
 */
package com.fendenix.yaohs.ui.fragments;

import android.content.Context;

import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class GoldCoinExchangeCallback extends StringCallBack<HttpRoot<String>> {
    final GoldCoinListFragment fragment;

    public GoldCoinExchangeCallback(GoldCoinListFragment goldCoinListFragment, Context context) {
        super(context);
        fragment = goldCoinListFragment;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        fragment.getContext();
        ToastUtils.show("加入购物车失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        fragment.getContext();
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        new XXPopup(fragment.getActivity(), "兑换成功").show();
    }
}
