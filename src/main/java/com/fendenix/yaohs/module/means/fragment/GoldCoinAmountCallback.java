/*
 * Writes the gold coin amount from a single string reply into GoldCoinFragment's numText. Unlike
 * ExplosiveGoldAmountCallback, a non-success reply here does toast the server's message. In both
 * failure cases numText is left as it was.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.lzy.okgo.model.Response;
import toast.ToastUtils;

/**
 * Fetches the gold coin amount as a string and shows it through formatPrice.
 */
class GoldCoinAmountCallback extends StringCallBack<HttpRoot<String>> {

    /**
     * The fragment whose numText shows the amount. GoldCoinListCallback fills this fragment's
     * list.
     */
    final GoldCoinFragment fragment;

    public GoldCoinAmountCallback(final GoldCoinFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * On a network error no list or view state changes; only a toast is shown.
     */
    @Override
    public void onError(Response<HttpRoot<String>> response) {
        this.fragment.getContext();
        ToastUtils.showToast("网络错误,请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        this.fragment.getContext();
        ToastUtils.showToast(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        // The content string goes straight to formatPrice, so its format depends on that method
        // accepting what the server sends.
        this.fragment.numText.setText(PriceFormatter.formatPrice(response.body().content));
    }
}
