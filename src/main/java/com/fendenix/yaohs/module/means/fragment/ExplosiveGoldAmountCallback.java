/*
 * Shows the explosive gold amount in ExplosiveGoldFragment's numText after a single request. It
 * takes no page and does not touch any list.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.lzy.okgo.model.Response;
import toast.ToastUtils;

/**
 * Fetches the explosive gold amount as a string and formats it as a price.
 */
class ExplosiveGoldAmountCallback extends StringCallBack<HttpRoot<String>> {

    final ExplosiveGoldFragment fragment;

    public ExplosiveGoldAmountCallback(final ExplosiveGoldFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        this.fragment.getContext();
        ToastUtils.showToast("网络错误,请检查网络是否通畅");
    }

    /**
     * A non-success reply is ignored entirely: no toast is shown, and numText keeps whatever it
     * showed before.
     */
    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {}

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        // The content string is passed to formatPrice without parsing, and formatPrice decides how
        // it is displayed.
        this.fragment.numText.setText(PriceFormatter.formatPrice(response.body().content));
    }
}
