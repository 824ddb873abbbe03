/*
 * Walks through the three rebate detail screens as the store, launching each one directly: by
 * order, pending, and by month. Each step waits for an order number the stub server holds for that
 * list. It then checks which orders must appear and which must not. The by-order list is narrowed
 * by typing part of an order number and pressing search.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_min.velrono_del.VelronoBymonthActivity;
import com.fendenix.yaohs.main.page_min.velrono_del.VelronoBynoActivity;
import com.fendenix.yaohs.main.page_min.velrono_del.VelronoBynowActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rebate details: settled rebates by order (searchable by order number), pending ones, and the sums by month, with the total. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class VelronoTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Test
    public void rebateListsShowTheStoresRebatesAndSearch() {
        AppDriver driver = AppDriver.loginAsStore();
        driver.launch(VelronoBynoActivity.class, new Intent(driver.current(), VelronoBynoActivity.class));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("DD2611200002"), 10000));
        String screen = driver.screen();
        // Settled order, its arrival note and its rebate must all be listed.
        assertTrue(screen, screen.contains("DD2611050001") && screen.contains("次月10日前到账") && screen.contains("30"));
        assertFalse(screen, screen.contains("DD2612030003") || screen.contains("DD2611080004"));   // pending; another store's
        // The filter 0001 keeps DD2611050001 and must drop DD2611200002, which does not contain
        // it.
        driver.type("velrono_edt_ddh", "0001");
        driver.click("velrono_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> !driver.screen().contains("DD2611200002"), 5000));
        assertTrue(driver.screen(), driver.screen().contains("DD2611050001"));

        driver.launch(VelronoBynowActivity.class, new Intent(driver.current(), VelronoBynowActivity.class));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("DD2612030003"), 10000));
        // A settled order must not appear in the pending list.
        assertFalse(driver.screen(), driver.screen().contains("DD2611050001"));

        driver.launch(VelronoBymonthActivity.class, new Intent(driver.current(), VelronoBymonthActivity.class));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("2026-11"), 10000));
        screen = driver.screen();
        // Both months are listed, with an order count and an amount from the stub data.
        assertTrue(screen, screen.contains("2026-12") && screen.contains("2单") && screen.contains("1500"));
        assertTrue(screen, screen.contains("39"));                                         // all the rebates: 20 + 10 + 9
    }
}
