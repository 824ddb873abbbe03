/*
 * Splash screen that waits for both a config request and a one-second delay before routing the
 * user. initCreate reads an optional url from the intent and requests the config with a
 * StartHttpListener. initData posts a DeferredUiTask after 1000 ms. enterAppIfReady does nothing
 * until both configReady and delayDone are true. It then sends logged-in users, and guests when
 * the config allows, to navigateToHome, and otherwise to the login screen. onCallback handles
 * event 111 by finishing and event 222 by recording that the popup was shown and starting a
 * one-second countdown.
 */
package com.fendenix.yaohs.main.page_afront.start;

import app.click.DeferredUiTask;
import app.click.LiveCountdownTask;
import app.click.StartHttpListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_afront.LoginActivity;
import com.fendenix.yaohs.main_ywy.YwyActivity;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;
import com.umeng.commonsdk.UMConfigure;

import session.UserSession;
import app.countdown.CountdownTimer;

public class StartActivity extends BaseXActivity implements OnAppListener.OnViewChangeListener {
    public static final int UNSET = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final boolean ishideBar() {
        return false;
    }

    public CountdownTimer countDownTimer;
    /**
     * Both flags start false. Because enterAppIfReady requires both, the order in which the config
     * and the delay complete does not matter.
     */
    public boolean configReady = false;
    public boolean delayDone = false;
    /**
     * Stays null when the intent has no url. navigateToHome treats null and empty the same way.
     */
    public String pendingUrl;  // 启动Intent携带的URL参数

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        getImmersionBar().actShowAll();

        // 解析Intent携带的URL
        Intent intent = getIntent();
        if (intent != null) {
            pendingUrl = intent.getStringExtra("url");
            // The data string is used only when the extra is missing or empty.
            if ((pendingUrl == null || pendingUrl.isEmpty()) && intent.getData() != null) {
                // 从Data URI中提取url参数
                String dataStr = intent.getDataString();
                if (dataStr != null && dataStr.contains("url=")) {
                    // Keeps everything after the first "url=", including later parameters. For
                    // example, a data string ending in "?url=abc&x=1" gives "abc&x=1".
                    pendingUrl = dataStr.substring(dataStr.indexOf("url=") + 4);
                }
            }
        }

        SharedPrefUtils.putPreference(MyApp.instance, "UpApp", true);

        // 请求配置接口
        PublicHttp.getInstance().getConfig(new StartHttpListener(this));
    }

    @Override
    public final void initData() {
        super.initData();

        // UI展示定时1秒，只负责延迟
        new Handler().postDelayed(new DeferredUiTask(this, 0), 1000);
    }

    // 配置接口和UI延迟同时完成后，检查登录状态并跳转
    public static void enterAppIfReady(StartActivity activity) {
        if (activity.configReady && activity.delayDone) {
            UMConfigure.init(activity, "YOUR_UMENG_APPKEY", "UMENG_" + activity.getString(R.string.app_name), UMConfigure.DEVICE_TYPE_PHONE, null);
            if (UserSession.isLoggedIn()) {
                activity.navigateToHome();
            } else {
                // A value of 0 sends guests to login. Any other value lets them into the home
                // screen.
                if(UserSession.getAppConfig().no_login_show_platfrom==0){
                    // Resets the countdown started by event 222, if there is one, before leaving.
                    if (activity.countDownTimer != null) {
                        activity.countDownTimer.reset();
                    }
                    LoginActivity.launch(activity, 0);
                    activity.finish();
                }else{
                    activity.navigateToHome();
                }
            }
        }
    }

    public final void navigateToHome() {
        if (countDownTimer != null) {
            countDownTimer.reset();
        }
        // Ywy users go to YwyActivity with CLEAR_TOP and SINGLE_TOP, and pendingUrl is ignored for
        // them. Other users open MainActivity, passing the url only when it is non-empty.
        if (UserSession.isYwyUser()){
            Intent intent = new Intent(this, YwyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            if (pendingUrl != null && !pendingUrl.isEmpty()) {
                MainActivity.startWithTab(this, 0, 0, pendingUrl);
            } else {
                MainActivity.start(this, 0);
            }
        }
        // Runs in every branch, so back navigation does not return to the splash screen.
        finish();
    }

    @Override
    public final void onCallback(int eventType, Object... obj) {
        switch (eventType) {
            case 111:
                finish();
                break;
            case 222:
                SharedPrefUtils.putPreference(StartActivity.this, "start_pop", "ok"); //显示过提示弹窗标志
                // Total and interval are both 1000 ms, which is a single one-second period handled
                // by LiveCountdownTask.
                countDownTimer = new CountdownTimer(1000 * 1, 1000, new LiveCountdownTask(this, 0));
                countDownTimer.start();
                break;
        }
    }
}
