/*
 * Exercises the settings screen reached from the mine tab: changing the bound mobile through two
 * code checks, keeping the recommendation switch, deleting the account, and opening qualifications
 * from the personal info list. Each test logs in as the store and reaches settings through
 * toSettings. After every test, restoreMobile writes user 1's mobile back and closes the drivers,
 * because the mobile test changes the number on the server.
 */
package com.fendenix.yaohs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_afront.LoginActivity;
import com.fendenix.yaohs.main.page_afront.replace.Replace1Activity;
import com.fendenix.yaohs.main.page_afront.replace.Replace2Activity;
import com.fendenix.yaohs.main.page_min.clear_user.ClearXUserActivity;
import com.fendenix.yaohs.main.page_min.msg_user.UserMsgListActivity;
import com.fendenix.yaohs.main.page_min.news.NewsActivity;
import com.fendenix.yaohs.main.page_min.qual.QualActivity;
import com.fendenix.yaohs.main.page_min.set.SetActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings screen's jobs: change the bound mobile, the recommendation switch, deleting the account, the personal info list. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Differs from user 1's 13800000001, which restoreMobile writes back after each test.
     */
    private static final String NEW_MOBILE = "13900000077";

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void restoreMobile() {
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.user(1).mobile = "13800000001";
        }
        AppDriver.closeAllDrivers();
    }

    /** Logged in as the seeded store; mine tab, then the settings screen. */
    static AppDriver toSettings() {
        AppDriver driver = AppDriver.loginAsStore();
        // click's result is part of the condition, so a tap that finds no view makes the poll try
        // again.
        QualTest.waitFor(driver, () -> driver.click("view_bottombar_mine") && driver.find("minn_top_set") != null, 5000);
        driver.click("minn_top_set");
        QualTest.waitFor(driver, () -> driver.current() instanceof SetActivity, 5000);
        return driver;
    }

    private static String text(AppDriver driver, String id) {
        View view = driver.find(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    @Test
    public void changeBoundMobileByCodes() {
        AppDriver driver = toSettings();
        driver.click("set_phone_lyout");
        QualTest.waitFor(driver, () -> driver.current() instanceof Replace1Activity
                && "已绑定的手机号: 138****0001".equals(text(driver, "re1_phone")), 5000);

        // the old number's code
        driver.click("re1_fscode");
        QualTest.waitFor(driver, () -> AppDriver.server.state.smsCode("13800000001") != null
                && driver.screen().contains("发送成功"), 5000);   // its toast has landed
        // Types a code that is sure to be wrong: 111111 if the issued code is 000000, otherwise
        // 000000.
        driver.type("re1_code", "000000".equals(AppDriver.server.state.smsCode("13800000001")) ? "111111" : "000000");
        driver.click("rep1_ok");
        QualTest.waitFor(driver, () -> driver.screen().contains("验证码错误或已过期"), 5000);
        // This time it types the code the server actually issued for the old number.
        driver.type("re1_code", AppDriver.server.state.smsCode("13800000001"));
        // Settles 600 ms before tapping the button again, as after each refused tap here.
        driver.settle(600);
        driver.click("rep1_ok");
        QualTest.waitFor(driver, () -> driver.current() instanceof Replace2Activity, 5000);

        // the new number: empty field first, then its own code
        driver.click("re2_fscode");
        QualTest.waitFor(driver, () -> driver.screen().contains("请输入新手机号"), 2000);
        driver.type("re2_phone", NEW_MOBILE);
        driver.settle(600);
        driver.click("re2_fscode");
        QualTest.waitFor(driver, () -> AppDriver.server.state.smsCode(NEW_MOBILE) != null, 5000);
        driver.type("re2_code", AppDriver.server.state.smsCode(NEW_MOBILE));
        driver.click("re2_ok");
        // A successful change returns to login, and the server's user 1 holds the new number until
        // restoreMobile runs.
        QualTest.waitFor(driver, () -> driver.current() instanceof LoginActivity, 5000);
        assertEquals(NEW_MOBILE, AppDriver.server.state.user(1).mobile);
    }

    @Test
    public void recommendationSwitchIsKept() {
        AppDriver driver = toSettings();
        driver.click("set_xx_lyout");
        QualTest.waitFor(driver, () -> driver.current() instanceof NewsActivity, 5000);
        assertTrue(((CompoundButton) driver.find("dxts_switch")).isChecked());
        ((CompoundButton) driver.find("dxts_switch")).setChecked(false);
        driver.settle(1000);
        driver.back();
        QualTest.waitFor(driver, () -> driver.current() instanceof SetActivity, 3000);
        driver.click("set_xx_lyout");
        QualTest.waitFor(driver, () -> driver.current() instanceof NewsActivity, 5000);
        assertFalse(((CompoundButton) driver.find("dxts_switch")).isChecked());
    }

    @Test
    public void deleteAccountNeedsTheTickThenEndsTheSession() {
        AppDriver driver = toSettings();
        driver.click("ll_clear");
        QualTest.waitFor(driver, () -> driver.current() instanceof ClearXUserActivity, 5000);
        // The token of the live login must name a server session before deletion.
        String token = session.UserSession.getToken();
        assertTrue(AppDriver.server.state.sessions.containsKey(token));
        int sent = AppDriver.requests("login/invalid");
        driver.click("zx_ok");
        QualTest.waitFor(driver, () -> driver.screen().contains("请认真阅注意事项"), 2000);
        // Without the tick, the confirm only shows a toast and sends no login/invalid request.
        assertEquals(sent, AppDriver.requests("login/invalid"));

        ((CheckBox) driver.find("zx_checkbox")).setChecked(true);
        driver.settle(600);
        driver.click("zx_ok");
        QualTest.waitFor(driver, () -> driver.current() instanceof LoginActivity, 5000);
        // With the tick, the request is sent and the server drops the token's session.
        assertTrue(AppDriver.requests("login/invalid") > sent);
        assertFalse("the session ended on the server", AppDriver.server.state.sessions.containsKey(token));
    }

    @Test
    public void personalInfoListOpensQualifications() {
        AppDriver driver = toSettings();
        driver.click("set_qindan_lyout");
        QualTest.waitFor(driver, () -> driver.current() instanceof UserMsgListActivity, 5000);
        driver.click("msg_user_zizhi");
        QualTest.waitFor(driver, () -> driver.current() instanceof QualActivity
                && driver.screen().contains("qual_item_name 医疗机构执业许可证"), 5000);
        // The licence row is expected to read 未上传 for the store.
        assertTrue(driver.screen(), driver.screen().contains("qual_item_msg 未上传"));
    }
}
