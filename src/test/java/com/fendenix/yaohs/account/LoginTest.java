/*
 * Robolectric tests of the login screens, run against a test server that AppDriver starts once for
 * the class. Each test opens the login screen, types into views and taps them by id name. It then
 * checks the latest toast, the activity reached, or the server's recorded state: the SMS code kept
 * per mobile, the sessions keyed by token, and the request log. Every screen is closed after each
 * test.
 */
package com.fendenix.yaohs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_afront.LoginActivity;
import com.fendenix.yaohs.main.page_afront.LoginBindActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import session.UserSession;

/** The login screen: SMS-code login, and the messages for a wrong password and empty fields. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The store account's mobile, used to log in and to look up the SMS code that the server
     * recorded for it.
     */
    private static final String STORE = "13800000001";

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void closeScreens() {
        // Closing all screens after each test lets the next test start from a fresh login screen.
        AppDriver.closeAllDrivers();
    }

    @Test
    public void smsCodeLoginReachesMain() {
        AppDriver driver = AppDriver.toLogin();
        // Tab index 1 is picked so that login_pass takes the SMS code rather than a password.
        AccountSteps.pickTab(driver, 1);
        driver.type("login_phone", STORE);
        driver.click("login_fscode");
        // Two waits of up to 5000 ms each: first for the server to hold a code for STORE, then for
        // the button label to start the 重新获取( countdown. The screen dump is the failure message.
        assertTrue(driver.screen(), driver.settleUntil(() -> AppDriver.server.state.smsCode(STORE) != null, 5000));
        assertTrue(driver.screen(), driver.settleUntil(
                () -> ((TextView) driver.find("login_fscode")).getText().toString().startsWith("重新获取("), 5000));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        // The code the server sent is typed into the same login_pass field that holds a password
        // in the other mode.
        driver.type("login_pass", AppDriver.server.state.smsCode(STORE));
        ((CheckBox) driver.find("checkbox")).setChecked(true);
        driver.click("login_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity, 10000));
        // After a successful code login the server no longer holds a code for the number, so the
        // code works only once.
        assertTrue(AppDriver.server.state.smsCode(STORE) == null);
    }

    /** The WeChat button: WeChat (played here) hands back a code of a bound account; that store is logged in. */
    @Test
    public void wechatLoginOfBoundAccountReachesMain() {
        AppDriver driver = AppDriver.toLogin();
        ((CheckBox) driver.find("checkbox")).setChecked(true);
        driver.click("login_wx");
        // The played WeChat authorisation returns the code "wxauth-zhang", which the server maps
        // to the bound account of user 1.
        AccountSteps.wechatAuthorised(driver, "wxauth-zhang");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity, 10000));
        // The session behind the app's current token belongs to user id 1, the bound store.
        assertEquals(1, AppDriver.server.state.sessions.get(UserSession.getToken()).user.id);
    }

    /** An unbound WeChat account goes to the bind screen; binding it to a store logs in, and later WeChat logins go straight in. */
    @Test
    public void wechatLoginOfUnboundAccountBindsItToAStore() {
        AppDriver driver = AppDriver.toLogin();
        AccountSteps.wechatAuthorised(driver, "wxauth-wang");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof LoginBindActivity, 10000));
        driver.type("et_account", "13800000003");
        driver.type("et_psd", "654321");
        driver.click("tv_btn_login");
        // A wrong password on the bind screen shows the server's message and leaves the screen
        // open for another try.
        assertTrue(driver.screen(), driver.settleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        driver.type("et_psd", "123456");
        driver.click("tv_btn_login");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity, 10000));
        assertEquals(3, AppDriver.server.state.sessions.get(UserSession.getToken()).user.id);
        // The token of the bound login is kept so that a later, different token proves a second
        // login took place.
        String bound = UserSession.getToken();
        AccountSteps.wechatAuthorised(driver, "wxauth-wang");
        // The second WeChat login gets a new token without any bind screen. The next assert shows
        // it still belongs to user 3.
        assertTrue(driver.settleUntil(() -> !bound.equals(UserSession.getToken()), 10000));
        assertEquals(3, AppDriver.server.state.sessions.get(UserSession.getToken()).user.id);
    }

    /** Without 记住密码 ticked, a password login keeps no password on the device. */
    @Test
    public void passwordIsNotKeptWithoutRemember() {
        // loginAsStore logs in with 记住密码 left unticked, so the callback saves an empty "Pass".
        AppDriver.loginAsStore();
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("sp_common", 0).getString("Pass", ""));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        AppDriver driver = AppDriver.toLogin();
        driver.type("login_phone", STORE);
        driver.type("login_pass", "654321");
        ((CheckBox) driver.find("checkbox")).setChecked(true);
        driver.click("login_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void emptyFieldsAndUncheckedAgreementStopLogin() {
        AppDriver driver = AppDriver.toLogin();
        // The request count taken before the taps. Comparing it at the end shows that none of the
        // three refused taps reached the server.
        int before = AppDriver.server.state.requests.size();
        driver.click("login_ok");
        assertEquals("请输入账户", ShadowToast.getTextOfLatestToast());
        driver.type("login_phone", STORE);
        // The 600 ms wait between taps lets the typed text and the previous tap finish before the
        // next tap.
        driver.settle(600);
        driver.click("login_ok");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        driver.type("login_pass", "123456");
        driver.settle(600);
        driver.click("login_ok");
        // With both fields filled, the unticked agreement box is the last check that stops the
        // login.
        assertEquals("请认真阅读用户协议", ShadowToast.getTextOfLatestToast());
        driver.settle(200);
        assertEquals(before, AppDriver.server.state.requests.size());
        assertTrue(driver.current() instanceof LoginActivity);
    }

    @Test
    public void eyeButtonShowsAndHidesPassword() {
        AppDriver driver = AppDriver.toLogin();
        EditText pass = (EditText) driver.find("login_pass");
        driver.type("login_pass", "123456");
        // Each tap of login_scan flips the field between visible text and masked password.
        driver.click("login_scan");
        assertTrue(pass.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        driver.click("login_scan");
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
