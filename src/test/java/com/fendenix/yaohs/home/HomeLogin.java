package com.fendenix.yaohs.home;

import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_afront.LoginActivity;

/** Logs in as the seeded store user, the way a person does, and waits for the main screen. */
final class HomeLogin {
    private HomeLogin() {
    }

    static AppDriver loginAsStore() {
        AppDriver driver = new AppDriver();
        driver.launchStart();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("pop_sp_ok") != null, 5000));
        driver.click("pop_sp_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof LoginActivity, 10000));
        driver.type("login_phone", "13800000001");
        driver.type("login_pass", "123456");
        ((CheckBox) driver.find("checkbox")).setChecked(true);
        driver.click("login_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity, 10000));
        return driver;
    }
}
