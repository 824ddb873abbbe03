/*
 * Writes NewCartFragment.couponTip from the reply and touches no views. Whoever reads couponTip
 * later sees the value left by the latest reply that reached onSuccessOther.
 */
package com.fendenix.yaohs.main.page_cart;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

/**
 * Callback that stores the coupon tip; errors leave the previous tip in place.
 */
class CouponTipCallback extends StringCallBack<HttpRoot<Boolean>> {
    final NewCartFragment fragment;

    public CouponTipCallback(NewCartFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<Boolean>> response) {

    }

    @Override
    public void onSuccessOther(Response<HttpRoot<Boolean>> response) {
        //code=200926 时保存提示信息，否则清空
        if(response.body().code == 200926){
            fragment.couponTip = response.body().message;
        }else{
            // Any other code blanks the tip, so a message from an earlier reply does not survive a
            // later one.
            fragment.couponTip = "";
        }
    }
}
