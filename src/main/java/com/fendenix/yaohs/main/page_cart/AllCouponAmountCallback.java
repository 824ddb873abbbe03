/*
 * Handles the reply to a coupon detail request for the cart fragment. Each of the three outcomes
 * first hides the fragment's loading view. After that it either toasts the server message, toasts
 * a fixed text, or opens a CartConpenPop built from the returned content.
 */
package com.fendenix.yaohs.main.page_cart;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.cart_bean.CouponDelBean;
import com.fendenix.yaohs.main.page_cart.pop.CartConpenPop;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

/**
 * Callback for the coupon detail request: every outcome first hides the loading view.
 */
class AllCouponAmountCallback extends StringCallBack<HttpRoot<CouponDelBean>> {
    /**
     * The cart fragment whose loading view is hidden and whose context hosts the popup; a detached
     * fragment gives a null context to the popup.
     */
    final NewCartFragment fragment;

    public AllCouponAmountCallback(NewCartFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<CouponDelBean>> response) {
        fragment.hideLoadingView();
        // Assumes a non-null body; the text shown is whatever message the server sent.
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onError(Response<HttpRoot<CouponDelBean>> response) {
        fragment.hideLoadingView();
        // Network errors show a fixed message instead of the server's.
        ToastUtils.show("暂无优惠券详细信息");
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<CouponDelBean>> response) {
        fragment.hideLoadingView();
        // On success the detail content is shown in a popup with mode 1.
        new CartConpenPop(fragment.getContext(), 1, new Object[]{response.body().content}).show();
    }
}
