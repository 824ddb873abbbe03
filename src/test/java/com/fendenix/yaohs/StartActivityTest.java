/*
 * Drives the app from its splash screen under Robolectric, against the test server started once
 * per class, and checks where the start routes. Without a session it reaches login and has asked
 * for the config on the way. After a login through the login form, a new launch goes straight to
 * main. The screens opened by each test are closed afterwards.
 */
package com.fendenix.yaohs;

import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_afront.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's start: the splash asks the config, then routes by the session. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @After
    public void closeScreens() {
        AppDriver.closeAllDrivers();
    }

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }
    @Test
    public void loggedOutStartReachesLogin() {
        AppDriver driver = AppDriver.startAndAgree();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof LoginActivity, 10000));
        // The config request is found by a substring match over every recorded request, and the
        // failure message lists them all.
        assertTrue(AppDriver.server.state.requests.toString(),
                AppDriver.server.state.requests.stream().anyMatch(r -> r.contains("common/getConfig")));
    }

    @Test
    public void loggedInSessionReachesMain() {
        AppDriver driver = AppDriver.startAndAgree();
        assertTrue(driver.settleUntil(() -> driver.current() instanceof LoginActivity, 10000));
        driver.type("login_phone", "13800000001");
        driver.type("login_pass", "123456");
        ((CheckBox) driver.find("checkbox")).setChecked(true);
        driver.click("login_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity, 10000));

        // A second driver started from the start screen sees the session left by the first login,
        // so the splash routes to main instead of login.
        AppDriver again = new AppDriver();
        again.launchStart();
        assertTrue(again.screen(), again.settleUntil(() -> again.current() instanceof MainActivity, 10000));
    }
}
