/*
 * Fills the coupon screen's banner. A successful reply is handed to the activity's advFragment, a
 * non-success reply only shows the server message, and an error is left to the base handler.
 */
package com.fendenix.yaohs.module.coupon;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.HashMap;

/**
 * Answers the banner content request for the coupon screen.
 */
class CouponBannerCallback extends StringCallBack<HttpRoot<HashMap<String, HomeUnit>>> {
    final CouponActivity owner;

    public CouponBannerCallback(CouponActivity couponActivity, Context context) {
        super(context);
        owner = couponActivity;
    }

    @Override
    public void onError(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
        super.onError(response);
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
        // Nothing on the screen changes for a non-success reply.
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
        // advFragment must already exist when the reply arrives, since it is used without a check.
        CouponActivity couponActivity = owner;
        // Only the "tieredPoster" entry feeds the banner; a reply without that key throws here.
        couponActivity.advFragment.setDatas(response.body().content.get("tieredPoster").getItems());
    }
}
