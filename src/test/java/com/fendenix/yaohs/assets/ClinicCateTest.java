/*
 * Opens the clinic category screen by intent. It checks that the first tab shows its
 * sub-categories and a total of four kinds while the second tab's names stay absent, then switches
 * to the second tab and checks the reverse.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.module.columnclinic.ClinicCateActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Clinic categories: one tab per top category from the server; a tab shows its sub-categories and goods count. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ClinicCateTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Test
    public void tabsShowTheServersCategories() {
        AppDriver driver = AppDriver.loginAsStore();
        driver.launch(ClinicCateActivity.class, new Intent(driver.current(), ClinicCateActivity.class));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("感冒用药"), 10000));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("医疗器械"));                    // the second tab
        assertTrue(screen, screen.contains("全部：4种"));
        assertFalse(screen, screen.contains("血压计"));

        // Checking the second radio button fires the group's checked-change listener, as a tap
        // would, and that loads the second category.
        RadioGroup tabs = (RadioGroup) driver.find("radio_group");
        ((RadioButton) tabs.getChildAt(1)).setChecked(true);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("血压计"), 5000));
        // The second category's total of 2 replaces the first one's 4, and the first tab's names
        // disappear.
        assertTrue(driver.screen(), driver.screen().contains("全部：2种"));
        assertFalse(driver.screen(), driver.screen().contains("感冒用药"));
    }
}
