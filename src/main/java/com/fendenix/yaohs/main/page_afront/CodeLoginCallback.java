/*
 * Handles the reply of the code login on LoginActivity. A perfect reply stores the login data and
 * then routes by account type. When isYwyUser is true, the floating "sidebar" is cancelled and
 * YwyActivity opens as a fresh task; otherwise MainActivity opens the same way. onFinish hides the
 * loading view, and a non-success reply shows the server message.
 */
package com.fendenix.yaohs.main.page_afront;

import android.content.Context;
import android.content.Intent;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main_ywy.YwyActivity;
import com.lzy.okgo.model.Response;

import session.UserSession;
import com.petterp.floatingx.FloatingX;
import com.petterp.floatingx.FxAppControl;
import toast.ToastUtils;

class CodeLoginCallback extends StringCallBack<HttpRoot<String>> {
   final LoginActivity activity;

   public CodeLoginCallback(LoginActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   public void onSuccessPerfect(Response<HttpRoot<String>> response) {
      // The data is saved before the isYwyUser check that decides the next screen.
      UserSession.saveLoginInfo(response.body().content);
      if (UserSession.isYwyUser()) {
         // controlOrNull can give null when no floating control has that tag, hence the check.
         FxAppControl sidebar = FloatingX.controlOrNull("sidebar");
         if (null != sidebar) {
            sidebar.cancel();
         }

         Context context = this.activity;
         int initialTab = YwyActivity.INITIAL_TAB;
         Intent i = new Intent(this.activity, YwyActivity.class);
         // NEW_TASK with CLEAR_TASK drops the login screen and everything under it from the back
         // stack.
         i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         context.startActivity(i);
      } else {
         MainActivity.startNewTask(this.activity);
      }

   }

   public void onFinish() {
      this.activity.hideLoadingView();
   }

   public void onSuccessOther(Response<HttpRoot<String>> response) {
      ToastUtils.show(response.body().message);
   }
}
