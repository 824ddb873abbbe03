/*
 * Handles the account-bind reply on LoginBindActivity. Every outcome first dismisses loadingPop
 * when it exists. A success stores the login data, finishes every activity tracked by AppManager,
 * sets the "show_login_pop" preference and opens MainActivity on tab 0.
 */
package com.fendenix.yaohs.main.page_afront;

import android.content.Context;

import com.fendenix.yaohs.base.AppManager;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;
import session.UserSession;

class WxBindCallback extends StringCallBack<HttpRoot<String>> {
   final LoginBindActivity activity;

   public WxBindCallback(LoginBindActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   public void onSuccessPerfect(Response<HttpRoot<String>> response) {
      // loadingPop may be null, so each of the three paths checks it before dismissing.
      if(null != this.activity.loadingPop) {
         this.activity.loadingPop.dismiss();
      }

      UserSession.saveLoginInfo(response.body().content);
      // Activities are finished before MainActivity.start is called, using this activity only as
      // the context for the start.
      AppManager.getInstance().finishAll();
      SharedPrefUtils.putPreference(this.activity,"show_login_pop","ok");
      MainActivity.start(this.activity, 0);
   }

   public void onSuccessOther(Response<HttpRoot<String>> response) {
      if(null != this.activity.loadingPop) {
         this.activity.loadingPop.dismiss();
      }

      ToastUtils.show(response.body().message);
   }

   public void onError(Response<HttpRoot<String>> response) {
      if(null != this.activity.loadingPop) {
         this.activity.loadingPop.dismiss();
      }

      ToastUtils.show("绑定失败,请检查网络是否通畅");
   }

}
