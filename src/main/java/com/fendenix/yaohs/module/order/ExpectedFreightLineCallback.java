/*
 * Fills OrderXluActivity's order time, expected time and freight line views from one XluBean
 * reply. Only the success path is overridden, so failures are handled by whatever the base
 * StringCallBack does.
 */
package com.fendenix.yaohs.module.order;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.mod_bean.XluBean;
import com.lzy.okgo.model.Response;

/**
 * Fills the expected delivery views when the response arrives.
 */
class ExpectedFreightLineCallback extends StringCallBack<HttpRoot<XluBean>> {

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XluBean>> response) {
        // A response with no content leaves the views unchanged.
        if (response.body().content != null) {
            this.activity.orderTimeView.setText(response.body().content.order_time);
            this.activity.expectedTimeView.setText(response.body().content.expected_time);
            this.activity.freightLineView.setData(response.body().content.freight_line);
        }

    }
    /**
     * The activity whose three views are written on success. It is set once, in the constructor.
     */
    final OrderXluActivity activity;

    public ExpectedFreightLineCallback(final OrderXluActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
