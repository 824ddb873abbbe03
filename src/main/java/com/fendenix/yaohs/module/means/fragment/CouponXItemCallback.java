/*
 * Delivers the coupon list for a CouponXItemView in one request, clearing the view's loading
 * indicator first on every outcome. Failures only show a toast. Success passes the rows straight
 * to the view's simpleRequestData.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PageResult;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.lzy.okgo.model.Response;
import toast.ToastUtils;

/**
 * Handles the single coupon request from CouponXItemView. Every outcome hides the loading
 * indicator.
 */
class CouponXItemCallback extends StringCallBack<HttpRoot<PageResult<CouponItem>>> {

    /**
     * This view both receives the data and owns the loading indicator.
     */
    final CouponXItemView view;

    public CouponXItemCallback(final CouponXItemView view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public void onError(Response<HttpRoot<PageResult<CouponItem>>> response) {
        // Only this failure path also runs the base class's error handling.
        super.onError(response);
        this.view.hideLoading();
        this.view.getContext();
        ToastUtils.showToast("查询失败，请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<PageResult<CouponItem>>> response) {
        this.view.hideLoading();
        this.view.getContext();
        ToastUtils.showToast(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<PageResult<CouponItem>>> response) {
        // hideLoading runs first, so the indicator is cleared even if reading the content
        // afterwards throws.
        this.view.hideLoading();
        // Page and page count are passed as 0. The response's total is ignored because the view
        // loads everything in one request.
        this.view.simpleRequestData(response.body().content.getData(), 0, 0);
    }
}
