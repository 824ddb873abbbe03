package com.fendenix.yaohs.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.base.BaseRootActivity;
import com.fendenix.yaohs.main.page_afront.LoginActivity;
import com.fendenix.yaohs.ui.activits.BindPhoneActivity;
import com.fendenix.yaohs.ui.activits.UpdatePsdActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * UpdatePsdActivity: a new password by an SMS code to the account's mobile; the two entries must
 * match. BindPhoneActivity (换绑手机号): a retry after its first request failed asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordTest {

    private static final String MOBILE = "13800000001";

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void restorePassword() {
        AppDriver.server.state.userByMobile(MOBILE).password = "123456";
    }

    @Test
    public void newPasswordByCode() {
        AppDriver driver = AppDriver.loginAsStore();
        // no screen of the app opens it any more: started by its intent
        driver.launch(UpdatePsdActivity.class, new Intent(driver.current(), UpdatePsdActivity.class));
        driver.type("et_phone", MOBILE);
        driver.click("tv_btn_code");
        // the code is sent once the countdown runs (its toast has landed)
        if (!driver.settleUntil(() -> AppDriver.server.state.smsCode(MOBILE) != null && driver.find("tv_btn_code") == null
                && driver.screen().contains("验证码发送成功"), 5000)) throw new AssertionError(driver.screen());
        driver.type("et_code", AppDriver.server.state.smsCode(MOBILE));
        driver.type("et_psd", "newpass1");
        driver.type("et_psd_r", "newpass2");
        driver.click("tv_btn_submit");
        if (!driver.settleUntil(() -> driver.screen().contains("前后两次输入密码不一致"), 2000)) throw new AssertionError(driver.screen());
        assertEquals(0, AppDriver.requests("modifyVerification"));

        driver.type("et_psd_r", "newpass1");
        driver.click("tv_btn_submit");
        if (!driver.settleUntil(() -> driver.current() instanceof LoginActivity, 5000)) throw new AssertionError(driver.screen());
        assertEquals("newpass1", AppDriver.server.state.userByMobile(MOBILE).password);
    }

    @Test
    public void bindPhoneRetryAsksAgain() {
        AppDriver driver = AppDriver.loginAsStore();
        // no screen of the app opens it: started by its intent
        driver.launch(BindPhoneActivity.class, new Intent(driver.current(), BindPhoneActivity.class));
        // the stand-in serves no user/password/findMobile, so the bound-phone request fails and
        // the screen shows its empty view, whose tap is the retry
        View empty = ((BaseRootActivity) driver.current()).getLoadToolView().getChildAt(0);
        if (!driver.settleUntil(() -> empty.isShown() && AppDriver.requests("password/findMobile") == 1, 5000)) throw new AssertionError(driver.screen());
        empty.performClick();
        if (!driver.settleUntil(() -> AppDriver.requests("password/findMobile") == 2, 5000)) throw new AssertionError(driver.screen());
        if (!driver.settleUntil(() -> ((BaseRootActivity) driver.current()).getLoadToolView().getChildAt(0).isShown(), 5000)) throw new AssertionError(driver.screen());
    }
}
