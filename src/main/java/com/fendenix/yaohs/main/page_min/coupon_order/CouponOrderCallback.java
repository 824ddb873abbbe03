/*
 * Response handler for requests that return HttpRoot<RecOkBean>. It hides the owning activity's
 * loading view on error, on a non-success reply and on success. Only a non-success reply also
 * toasts the server's message. The context goes to the base callback, while the activity is kept
 * for its loading view.
 */
package com.fendenix.yaohs.main.page_min.coupon_order;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.rec_bean.RecOkBean;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class CouponOrderCallback extends StringCallBack<HttpRoot<RecOkBean>> {

    final CouponOrderActivity activity;

    public CouponOrderCallback(CouponOrderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<HttpRoot<RecOkBean>> response) {
        activity.hideLoadingView();
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<RecOkBean>> response) {
        activity.hideLoadingView();
        // Shows the server's message text unchanged.
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<RecOkBean>> response) {
        activity.hideLoadingView();
    }
}
