/*
 * Receives the red packet total and writes it, price-formatted, into RedPacketFragment's
 * amountView. Only a fully successful response updates the view. Other-status and error responses
 * do nothing, so the view keeps whatever it showed before.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.user_bean.AssetsBean;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.lzy.okgo.model.Response;

class RedPacketAmountCallback extends StringCallBack<HttpRoot<AssetsBean>> {

    final RedPacketFragment fragment;

    public RedPacketAmountCallback(RedPacketFragment redPacketFragment, Context context) {
        super(context);
        this.fragment = redPacketFragment;
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<AssetsBean>> response) {
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<AssetsBean>> response) {
        // Concatenating with "" turns the hongbao value into a string before formatting, whatever
        // the field's type.
        this.fragment.amountView.setText(PriceFormatter.formatPrice("" + response.body().content.hongbao));
    }

    @Override
    public void onError(Response<HttpRoot<AssetsBean>> response) {
    }

}
