/*
 * Opens the salesman statistics screen from the mine tab by tapping its row, and checks the
 * salesman's name, his number of buying stores and his sales total there.
 */
package com.fendenix.yaohs.ywy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main_ywy.page_ywymy.statistics_ywy.StatisticsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 业务员统计 from the mine tab's menu: each salesman's buying stores and sales. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    private AppDriver driver;

    @After
    public void finish() {
        if (driver != null) {
            YwyDriver.finishRequests(driver);
        }
    }

    private static String text(AppDriver driver, String id) {
        TextView view = (TextView) driver.find(id);
        return view == null ? null : String.valueOf(view.getText());
    }

    /** All the seeded sales of his two client stores: 125.00 + 49.50 this month, 168.00 before. */
    @Test
    public void statisticsListTheSalesmansFigures() {
        AppDriver driver = this.driver = YwyDriver.loginAsYwy();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("con_refresh") != null, 3000));
        driver.click("view_butywy_mine");
        // The row is found by its text once the menu is laid out, then tapped.
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "业务员统计") != null, 3000));
        YwyDriver.clickRow(driver, "业务员统计");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof StatisticsActivity, 3000));
        assertTrue(driver.screen(), driver.settleUntil(() -> "王业务".equals(text(driver, "sta_name")), 5000));
        // Both seeded client stores count as buying stores.
        assertEquals("2", text(driver, "sta_kehu"));
        // 342.50 is every seeded sale, 125.00 + 49.50 this month plus 168.00 earlier, so this
        // total is not limited to the month.
        assertEquals("342.50", text(driver, "sta_xiaoshou"));
    }
}
