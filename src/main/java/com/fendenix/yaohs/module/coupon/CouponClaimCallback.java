/*
 * Finishes the claim of one tapped coupon. A success marks that CouponItem received and redraws; a
 * network error or non-success reply only shows a toast and leaves the item as it was.
 */
package com.fendenix.yaohs.module.coupon;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

/**
 * Answers the claim request for a single coupon tapped in the list.
 */
class CouponClaimCallback extends StringCallBack<HttpRoot<String>> {
    final CouponAllFragment owner;
    /**
     * Changed in place; the redraw shows the change while the adapter still holds this object.
     */
    final CouponItem clickCouponItem;

    public CouponClaimCallback(CouponAllFragment couponAllFragment, Context context, CouponItem couponItem) {
        super(context);
        owner = couponAllFragment;
        clickCouponItem = couponItem;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        owner.getContext();
        ToastUtils.show("领取失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        owner.getContext();
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        CouponItem couponItem = clickCouponItem;
        // On success only the tapped item is marked received and redrawn, without reloading the
        // list.
        couponItem.setReceive(1);
        // receiveStatus is left alone. CouponAllListCallback counts a coupon as claimable only
        // when both values are 0, so setting receive to 1 alone drops it from the next claim-all
        // scan.
        owner.getAdapter().notifyDataSetChanged();
        owner.getContext();
        ToastUtils.show("领取成功");
    }
}
