/*
 * Runs the app's reaction to a server error code on whatever thread executes it. Only 401 is acted
 * on: the user is logged out and sent on through CommonUtils, at most once every two seconds. If
 * the current screen is a login, registration, guide or update screen, or there is no current
 * screen, the stored user record is overwritten with an empty one instead.
 */
package com.fendenix.yaohs.tools;

import android.app.Activity;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.AppManager;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.user_bean.XUserBean;
import com.fendenix.yaohs.main.page_afront.LoginActivity;
import com.fendenix.yaohs.main.page_afront.register.Register1Activity;
import com.fendenix.yaohs.main.page_afront.register.Register2Activity;
import com.fendenix.yaohs.main.page_afront.register.Register3Activity;
import com.fendenix.yaohs.main.page_afront.start.GuideActivity;
import com.fendenix.yaohs.manage.apk.UpdateDialogActivity;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;

public final class ResponseCodeEvent implements Runnable {
    public final int errorCode;

    public ResponseCodeEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (errorCode == 401) {
            handleTokenExpirationAndForceRelogin();
        }
    }

    private void handleTokenExpirationAndForceRelogin() {
        long timeStamp = System.currentTimeMillis();
        // The two-second gate uses CommonUtils.lastClickTime, which this class shares with other
        // code. A recent write there from elsewhere also suppresses this handling.
        if (timeStamp - CommonUtils.lastClickTime >= 2000L)//防止重复提示
        {
            // The timestamp is stored before the try, so the two-second window applies even if the
            // handling below throws.
            CommonUtils.lastClickTime = timeStamp;
            try {
                Activity activity = AppManager.getInstance().getCurrentActivity();
                // Classes are compared exactly, so subclasses of the listed screens still lead to
                // a logout.
                if (activity != null
                        && activity.getClass() != LoginActivity.class
                        && activity.getClass() != Register1Activity.class
                        && activity.getClass() != Register2Activity.class
                        && activity.getClass() != Register3Activity.class
                        && activity.getClass() != GuideActivity.class
                        && activity.getClass() != UpdateDialogActivity.class
                ) {
                    CommonUtils.logoutAndNavigate(activity);
                } else {
                    //不是正常的用户操作，不做提示
                    XUserBean xUserBean = new XUserBean();//空对象，无效数据
                    // The user record is replaced with the JSON of a freshly built XUserBean under
                    // the "User" key, without any navigation.
                    String str = JSONTools.toJSON(xUserBean);
                    SharedPrefUtils.putPreference(MyApp.instance, "User", str);
                }

            } catch (Exception e) {
                // Any exception raised during the handling is only logged, so run() never throws
                // from here.
                LogUtils.e("JsonConvert handleAuthError Error: " + e.getMessage());
            }
        }
    }
}
