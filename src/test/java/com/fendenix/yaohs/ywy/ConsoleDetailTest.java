/*
 * Drives the salesman console under Robolectric against one shared stub server. Each test logs in
 * as the salesman, waits until a seeded store shows, and drains pending requests. It then taps a
 * ranking card and checks the detail screen and the server's request counters. Counters are read
 * around a step, so only the calls that step makes are compared. After each test, pending requests
 * are drained before all drivers close, so late responses do not reach the next test.
 */
package com.fendenix.yaohs.ywy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main_ywy.YwyActivity;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleGmDelActivity;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleLYDelActivity;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleXLDelActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The console's three ranking cards open their detail lists (today's figures by default). */
@RunWith(RobolectricTestRunner.class)
public class ConsoleDetailTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class, so every test here sees the same server and its seeded data.
        AppDriver.startServer();
    }

    private AppDriver driver;

    @After
    public void finish() {
        if (driver != null) {
            // The field stays null when login throws before the assignment, so draining is skipped
            // then.
            YwyDriver.finishRequests(driver);
        }
        AppDriver.closeAllDrivers();
    }

    private static AppDriver console() {
        AppDriver driver = YwyDriver.loginAsYwy();
        // A seeded store name showing means the console's lists have arrived before the caller
        // counts requests or taps anything.
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "仁和诊所") != null, 5000));
        // Drained so requests still in flight are not counted as ones caused by the test's later
        // taps.
        YwyDriver.finishRequests(driver);
        return driver;
    }

    private static void backToConsole(AppDriver driver) {
        driver.back();
        // Each detail screen is left with back, and the next card tap needs the salesman activity
        // in front again.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof YwyActivity, 3000));
    }

    /** Stores by purchases, salesmen by their stores' purchases, goods by sales: today's two sales. */
    @Test
    public void rankingCardsOpenTheirDetailLists() {
        // Read before login, so the difference checked below counts only the console's own load.
        int before = AppDriver.requests("salesman/lang_ya_list");
        AppDriver driver = this.driver = console();
        // the console's 琅琊榜 asks once, for this month (a dateless all-time answer could land last)
        assertEquals(before + 1, AppDriver.requests("salesman/lang_ya_list"));
        assertTrue(driver.click("gmbang_lyout"));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof ConsoleGmDelActivity, 3000));
        // Both seeded stores must show in the purchases list, not only the first one to arrive.
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "百姓大药房") != null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "仁和诊所"));
        backToConsole(driver);

        assertTrue(driver.click("lybang_lyout"));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof ConsoleLYDelActivity, 3000));
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "王业务") != null, 5000));
        backToConsole(driver);

        assertTrue(driver.click("xsbang_lyout"));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof ConsoleXLDelActivity, 3000));
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "健胃消食片") != null, 5000));
        // Both goods sold today show in the sales list.
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "感冒灵颗粒"));
        // the one sale of a month ago is not today's
        assertEquals(null, YwyDriver.findText(driver, "电子血压计"));
    }

    /** A custom range needs both dates: without a start date the list is not asked again. */
    @Test
    public void customRangeWithoutDatesIsRefused() {
        AppDriver driver = this.driver = console();
        driver.click("gmbang_lyout");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "百姓大药房") != null, 5000));
        // Drained so the counter read next starts from a settled list.
        YwyDriver.finishRequests(driver);
        int before = AppDriver.requests("salesman/customer_buy_list");
        assertTrue(driver.click("lyconso_del_ok"));
        // A short settle lets the toast post, and lets any request the tap starts go out, before
        // the checks.
        driver.settle(200);
        assertEquals(driver.screen(), "请选择开始日期", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // An unchanged count shows the tap was refused before any list request was sent.
        assertEquals(before, AppDriver.requests("salesman/customer_buy_list"));
        TextView start = (TextView) driver.find("lyconso_del_time1");
        // The start field is still empty, so the refusal left no date filled in.
        assertEquals("", String.valueOf(start.getText()));
    }
}
