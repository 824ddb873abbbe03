/*
 * Backs the coupon-list request for GoodFragment. The full-success callback is empty. Both the
 * error path and the other-success path replace the fragment's coupon view data with a new empty
 * list. It keeps the fragment passed in at construction so these callbacks can reach that view.
 */
package com.fendenix.yaohs.module.goods.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PageResult;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

class CouponCallBack extends StringCallBack<HttpRoot<PageResult<CouponItem>>> {


    final GoodFragment goodFragment;

    public CouponCallBack(GoodFragment goodFragment, Context context) {
        super(context);
        this.goodFragment = goodFragment;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<PageResult<CouponItem>>> response) {

    }

    @Override
    public void onError(Response<HttpRoot<PageResult<CouponItem>>> response) {
        // Passing a fresh empty list, rather than leaving the view alone, means no earlier coupon
        // data remains shown after a failed or rejected request.
        goodFragment.gdel_coupon_view.setData(new ArrayList<>());
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<PageResult<CouponItem>>> response) {
        goodFragment.gdel_coupon_view.setData(new ArrayList<>());
    }
}
