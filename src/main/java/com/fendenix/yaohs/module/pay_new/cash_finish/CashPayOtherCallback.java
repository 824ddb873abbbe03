/*
 * Network callback that updates CashPayOtherActivity with the order returned by the server. Both
 * error and success hide the loading view. On success the activity's orderCommon is replaced by
 * the response content, and both views are refreshed when that content is not null.
 */
package com.fendenix.yaohs.module.pay_new.cash_finish;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.OrderCommon;
import com.lzy.okgo.model.Response;

class CashPayOtherCallback extends StringCallBack<HttpRoot<OrderCommon>> {
    private final CashPayOtherActivity activity;

    public CashPayOtherCallback(CashPayOtherActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<HttpRoot<OrderCommon>> response) {
        activity.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<OrderCommon>> response) {
        activity.hideLoadingView();
        // The assignment happens even when content is null, and a null orderCommon makes the order
        // button in CashPayOtherClickListener do nothing.
        activity.orderCommon = response.body().content;
        if (activity.orderCommon != null) {
            if (activity.topView != null) {
                activity.topView.setData(activity.orderCommon);
            }
            if (activity.orderInfoView != null) {
                activity.orderInfoView.setData(activity.orderCommon);
            }
        }
    }
}
