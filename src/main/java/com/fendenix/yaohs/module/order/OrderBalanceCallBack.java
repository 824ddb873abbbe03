/*
 * Receives the account balance that may be added to the order, as a Double. It stores that balance
 * as the activity's limit, prints it and reveals the two balance rows. Any other reply toasts the
 * server message.
 */
package com.fendenix.yaohs.module.order;

import android.content.Context;
import android.view.View;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class OrderBalanceCallBack extends StringCallBack<HttpRoot<Double>> {
    final OrderDetailActivity activity;

    public OrderBalanceCallBack(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<Double>> response) {

        // The threshold 0.009 rather than 0 drops sub-cent amounts: 0.01 passes while 0.005 does
        // not. A null or too small value leaves the limit and the rows as they were, which after
        // showOrder means 0 and hidden.
        if (response.body().content != null && response.body().content > 0.009) {
            activity.maxAddBalance = response.body().content;
            activity.tvBalance.setText(PriceFormatter.priceSpan(response.body().content));
            activity.llZjyeIn.setVisibility(View.VISIBLE);
            activity.llZjyeAll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<Double>> response) {
        ToastUtils.show(response.body().message);
    }
}
