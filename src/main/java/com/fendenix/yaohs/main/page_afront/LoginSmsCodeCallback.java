/*
 * Handles the reply to the SMS code request on LoginActivity. A success builds a new
 * CountDownHelper with 1, keeps it in smsCountDown, starts it and toasts. Failures show the server
 * message or the exception text, and onFinish always hides the loading view.
 */
package com.fendenix.yaohs.main.page_afront;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class LoginSmsCodeCallback extends StringCallBack<HttpRoot<Object>> {
   final LoginActivity activity;

   public LoginSmsCodeCallback(LoginActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
      // A new helper replaces the field on each success; the second argument is 1 here and 0 in
      // ForgetSmsCodeCallback.
      this.activity.smsCountDown = new CountDownHelper(this.activity, 1);
      this.activity.smsCountDown.start();
      ToastUtils.show("发送成功");
   }

   public void onFinish() {
      this.activity.hideLoadingView();
   }

   public void onSuccessOther(Response<HttpRoot<Object>> response) {
      ToastUtils.show(response.body().message);
   }

   public void onError(Response<HttpRoot<Object>> response) {
      ToastUtils.show(response.getException().getMessage());
   }
}
