/*
 * Drives the cart's coupon area in the fragment from the coupon summary reply. ll_yh_lyout carries
 * the reminder text, while tv_yh_price_lyout and ll_yh_mx are shown or hidden together according
 * to the coupon amount. Every outcome hides the loading view first, and only the full-success path
 * can reveal any of the three views.
 */
package com.fendenix.yaohs.main.page_cart;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.cart_bean.CouponBean;
import com.lzy.okgo.model.Response;

/**
 * Callback for the cart coupon summary; any non-success result or error hides all three coupon
 * views.
 */
class CouponAmountCallback extends StringCallBack<HttpRoot<CouponBean>> {
    final NewCartFragment fragment;

    public CouponAmountCallback(NewCartFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<CouponBean>> response) {
        fragment.hideLoadingView();
        fragment.ll_yh_lyout.setVisibility(View.GONE);
        fragment.tv_yh_price_lyout.setVisibility(View.GONE);
        fragment.ll_yh_mx.setVisibility(View.GONE);
    }

    @Override
    public void onError(Response<HttpRoot<CouponBean>> response) {
        fragment.hideLoadingView();
        fragment.ll_yh_lyout.setVisibility(View.GONE);
        fragment.tv_yh_price_lyout.setVisibility(View.GONE);
        fragment.ll_yh_mx.setVisibility(View.GONE);

    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<CouponBean>> response) {
        fragment.hideLoadingView();

        //==== 提示文字 ====
        if (TextUtils.isEmpty(response.body().content.reminder)) {
            fragment.ll_yh_lyout.setVisibility(View.GONE);
        } else {
            fragment.ll_yh_lyout.setVisibility(View.VISIBLE);
            // The reminder is parsed as HTML, so supported markup in it, such as bold tags, is
            // rendered rather than shown as text.
            Spanned spanned = Html.fromHtml(response.body().content.reminder);
            fragment.tv_yh_text.setText(spanned);
        }

        //==== 优惠券金额 ====
        if (response.body().content.denomination > 0) {
            fragment.tv_yh_price_lyout.setVisibility(View.VISIBLE);
            fragment.ll_yh_mx.setVisibility(View.VISIBLE);
        } else {
            fragment.tv_yh_price_lyout.setVisibility(View.GONE);
            fragment.ll_yh_mx.setVisibility(View.GONE);
        }
    }
}
