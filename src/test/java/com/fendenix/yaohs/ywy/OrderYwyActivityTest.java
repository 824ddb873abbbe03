package com.fendenix.yaohs.ywy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy.OrderYwyActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The orders of the salesman's client stores (订单列表), from the mine tab's order menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")   // a tall screen: the search form above leaves the list room for every row
public class OrderYwyActivityTest {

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
        AppDriver.closeAllDrivers();
    }

    private static String text(AppDriver driver, String id) {
        TextView view = (TextView) driver.find(id);
        return view == null ? null : String.valueOf(view.getText());
    }

    private static AppDriver openOrders(String menu) {
        AppDriver driver = YwyDriver.loginAsYwy();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("con_refresh") != null, 3000));
        driver.click("view_butywy_mine");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, menu) != null, 3000));
        YwyDriver.clickRow(driver, menu);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof OrderYwyActivity, 3000));
        return driver;
    }

    /** The seeded sales: two orders of 仁和诊所 and one of 百姓大药房, all completed. */
    @Test
    public void allOrdersOfTheClientStores() {
        AppDriver driver = this.driver = openOrders("全部订单");
        assertTrue(driver.screen(), driver.settleUntil(() -> "3单".equals(text(driver, "orbut_dan")), 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "仁和诊所"));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "百姓大药房"));
    }

    @Test
    public void unpaidTabHoldsNoneOfTheCompletedOrders() {
        AppDriver driver = this.driver = openOrders("待付款");
        assertTrue(driver.screen(), driver.settleUntil(() -> "0单".equals(text(driver, "orbut_dan")), 5000));
        assertNull(driver.screen(), YwyDriver.findText(driver, "百姓大药房"));
    }
}
