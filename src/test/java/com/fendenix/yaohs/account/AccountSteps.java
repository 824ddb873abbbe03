package com.fendenix.yaohs.account;


import android.view.View;

import com.fendenix.yaohs.AppDriver;
import com.flyco.tablayout.CommonTabLayout;

/** Steps the account tests share: reach the login screen from the program's start, pick a tab. */
final class AccountSteps {
    private AccountSteps() {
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
