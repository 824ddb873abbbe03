/*
 * Handles the server's answer to a password login. On a full success it stores the returned
 * content in UserSession and saves the typed phone under "Account". Next it chooses a home screen:
 * a Ywy user closes the floating "sidebar" and opens YwyActivity as a fresh task, and any other
 * user gets the "show_login_pop" flag and MainActivity. On another success code only the server's
 * message is toasted. onFinish hides the LoginActivity's loading view, so that activity must
 * outlive the request.
 */
package com.fendenix.yaohs.main.page_afront;

import android.content.Context;
import android.content.Intent;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main_ywy.YwyActivity;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;
import com.lzy.okgo.model.Response;

import session.UserSession;
import com.petterp.floatingx.FloatingX;
import com.petterp.floatingx.FxAppControl;
import toast.ToastUtils;

class PasswordLoginCallback extends StringCallBack<HttpRoot<String>> {
   final LoginActivity activity;
   final String finalPass;
   final String finalPhone;

   public PasswordLoginCallback(LoginActivity activity, Context context, String phone, String pass) {
      super(context);
      this.activity = activity;
      this.finalPhone = phone;
      this.finalPass = pass;
   }

   public void onSuccessPerfect(Response<HttpRoot<String>> response) {
      UserSession.saveLoginInfo(response.body().content);
      SharedPrefUtils.putPreference(this.activity, "Account", this.finalPhone);
      // the password is kept only when the user ticks 记住密码; otherwise any kept one is cleared
      SharedPrefUtils.putPreference(this.activity, "Pass", this.activity.rememberCheckBox.isChecked() ? this.finalPass : "");
      // Done after the login info is saved, since isYwyUser reads the session that saveLoginInfo
      // just wrote.
      if (UserSession.isYwyUser()) {
         // controlOrNull gives null when no floating control named "sidebar" exists, and the check
         // below then skips cancel.
         FxAppControl sidebar = FloatingX.controlOrNull("sidebar");
         if (null != sidebar) {
            sidebar.cancel();
         }

         Context context = this.activity;
         int initialTab = YwyActivity.INITIAL_TAB;
         Intent i = new Intent(this.activity, YwyActivity.class);
         // NEW_TASK together with CLEAR_TASK makes YwyActivity the root of an emptied task, so
         // back from it does not return to the login screen.
         i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         context.startActivity(i);
      } else {
         SharedPrefUtils.putPreference(this.activity, "show_login_pop", "ok");
         MainActivity.startNewTask(this.activity);
      }

   }

   public void onFinish() {
      // Hides the loading view that LoginActivity shows while this request runs.
      this.activity.hideLoadingView();
   }

   public void onSuccessOther(Response<HttpRoot<String>> response) {
      ToastUtils.show(response.body().message);
   }

   public void onError(Response<HttpRoot<String>> response) {
   }
}
