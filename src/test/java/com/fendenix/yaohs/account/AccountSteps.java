package com.fendenix.yaohs.account;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_afront.LoginActivity;
import com.flyco.tablayout.CommonTabLayout;

/** Steps the account tests share: reach the login screen from the program's start, pick a tab. */
final class AccountSteps {
    private AccountSteps() {
    }

    /** Starts the app, agrees to the first-run notice and waits for the login screen. */
    static AppDriver toLogin() {
        AppDriver driver = new AppDriver();
        driver.launchStart();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("pop_sp_ok") != null, 5000));
        driver.click("pop_sp_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof LoginActivity, 10000));
        return driver;
    }

    /** Taps the login screen's tab (0 password, 1 SMS code) as a person does. */
    static void pickTab(AppDriver driver, int tab) {
        CommonTabLayout tabs = (CommonTabLayout) driver.find("simple_common_tab");
        View tabView = tabs.getTitleView(tab);
        while (tabView.getParent().getParent() != tabs) {
            tabView = (View) tabView.getParent();
        }
        tabView.performClick();
        driver.settle(50);
    }
}
