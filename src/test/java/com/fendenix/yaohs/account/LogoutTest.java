/*
 * Logs in as the store and goes from the mine tab to settings, then taps log out. It checks that
 * the app is back on login with no session. A fresh launch from the start screen must then route
 * to login, which shows that the logout outlived the first driver.
 */
package com.fendenix.yaohs.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_afront.LoginActivity;
import com.fendenix.yaohs.main.page_min.set.SetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.UserSession;

/** Log out from the settings screen (mine tab, settings): back to login, and the app starts logged out. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Test
    public void logoutFromSettingsReturnsToLogin() {
        AppDriver driver = AppDriver.loginAsStore();

        driver.click("view_bottombar_mine");
        // The settings button is only found after the tab switch has drawn the mine page, so the
        // test waits for it before tapping.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("minn_top_set") != null, 5000));
        driver.click("minn_top_set");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof SetActivity, 5000));
        driver.click("set_out");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof LoginActivity, 5000));
        assertFalse(UserSession.isLoggedIn());

        AppDriver again = new AppDriver();
        again.launchStart();
        assertTrue(again.screen(), again.settleUntil(() -> again.current() instanceof LoginActivity, 10000));
    }
}
