/*
 * A single request for the current balance. Success writes the formatted content into
 * BalanceFragment2's balanceView; either failure only shows a toast.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.lzy.okgo.model.Response;
import toast.ToastUtils;

/**
 * Loads the current balance for BalanceFragment2 and shows it formatted as a price.
 */
class RechargeBalanceCallback extends StringCallBack<HttpRoot<String>> {

    /**
     * Owns balanceView. RechargeListCallback fills the list on this same fragment.
     */
    final BalanceFragment2 fragment;

    public RechargeBalanceCallback(final BalanceFragment2 fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * A network error shows a fixed message and leaves balanceView unchanged.
     */
    @Override
    public void onError(Response<HttpRoot<String>> response) {
        this.fragment.getContext();
        ToastUtils.showToast("网络错误,请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        this.fragment.getContext();
        // The message comes from the server body. A non-success reply keeps the previous balance
        // on screen.
        ToastUtils.showToast(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        // content is passed to formatPrice as a string, with no parsing here.
        this.fragment.balanceView.setText(PriceFormatter.formatPrice(response.body().content));
    }
}
