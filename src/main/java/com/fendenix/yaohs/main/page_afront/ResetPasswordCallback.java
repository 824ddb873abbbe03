/*
 * Handles the reply to the new-password submit on ForgetActivity. Unlike the other callbacks here,
 * it overrides onSuccess and checks the body code itself, and onFinish always hides the loading
 * view.
 */
package com.fendenix.yaohs.main.page_afront;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class ResetPasswordCallback extends StringCallBack<HttpRoot<Object>> {
    final ForgetActivity activity;

    public ResetPasswordCallback(ForgetActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onSuccess(Response<HttpRoot<Object>> response) {
        // Only code 200 counts as success and closes the screen; any other code shows the server
        // message and keeps the screen open.
        if (response.body().code == 200) {
            ToastUtils.show("重置密码成功");
            this.activity.finish();
        } else {
            ToastUtils.show(response.body().message);
        }

    }

    public void onFinish() {
        this.activity.hideLoadingView();
    }

    public void onError(Response<HttpRoot<Object>> response) {
        ToastUtils.show(response.getException().getMessage());
    }
}
