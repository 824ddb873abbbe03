/*
 * Walks the forgotten-password flow end to end. From login it opens the reset form and asks for an
 * SMS code, which the test server records per mobile. It enters that code with the new password
 * twice and expects a return to login with the server's stored password changed. Logging in with
 * the new password must then reach main. After each test the account's password is set back to the
 * old one, so other tests that log in with it are not affected.
 */
package com.fendenix.yaohs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_afront.ForgetActivity;
import com.fendenix.yaohs.main.page_afront.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forgotten password: reset it with an SMS code, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    private static final String MOBILE = "13800000004";

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void restorePassword() {
        // Writes under the server state's lock, the same monitor that any other code synchronizing
        // on the state holds.
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.userByMobile(MOBILE).password = "123456";
        }
    }

    @Test
    public void resetByCodeThenLogInWithNewPassword() {
        AppDriver driver = AppDriver.toLogin();
        driver.click("login_forgetpsd");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof ForgetActivity, 5000));

        driver.type("forg_name", "store04");
        driver.type("forg_phone", MOBILE);
        driver.click("forg_fscode");
        // The code can only be read back once the server has handled the send request, so the test
        // waits for it to appear.
        assertTrue(driver.screen(), driver.settleUntil(() -> AppDriver.server.state.smsCode(MOBILE) != null, 5000));
        driver.type("forg_code", AppDriver.server.state.smsCode(MOBILE));
        driver.type("forg_pass", "abc888");
        driver.type("forg_cfpass", "abc888");
        driver.click("forg_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof LoginActivity, 5000));
        assertEquals("abc888", AppDriver.server.state.userByMobile(MOBILE).password);

        driver.type("login_phone", MOBILE);
        driver.type("login_pass", "abc888");
        ((CheckBox) driver.find("checkbox")).setChecked(true);
        driver.click("login_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity, 10000));
    }
}
