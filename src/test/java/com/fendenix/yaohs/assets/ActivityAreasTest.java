/*
 * Logs in as the store and opens each promotion area through the app's router by its route path.
 * Each time it waits until the expected activity is current and shows a known product. The screen
 * text is then checked for the area's title, its goods, the computed prices, and the absence of
 * goods that belong to other areas. Each area is finished before the next route, so the next route
 * is started from the screen that becomes current again.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.module.activits.DiscountActivity;
import com.fendenix.yaohs.module.activits.LadderActivity;
import com.fendenix.yaohs.module.activits.PromotionsAreaActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.codec.ActionRouter;

/** The discount, special-price and ladder-price areas, opened by the app's routes, list the server's goods at their prices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ActivityAreasTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    /**
     * Checks both the activity type and a text, because the right activity can be current before
     * its goods are drawn; it gives up after 10 s.
     */
    static void open(AppDriver driver, String route, Class<?> screen, String shows) {
        ActionRouter.jumpByUrl(driver.current(), route);
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.isInstance(driver.current())
                && driver.screen().contains(shows), 10000));
    }

    @Test
    public void areasListTheirGoodsAtTheirPrices() {
        AppDriver driver = AppDriver.loginAsStore();

        open(driver, "/promotionArea", DiscountActivity.class, "板蓝根颗粒");
        String screen = driver.screen();
        assertTrue(screen, screen.contains("折扣专区"));
        assertTrue(screen, screen.contains("电子体温计"));
        assertTrue(screen, screen.contains("7.04"));                     // 8.80 at 80%
        assertTrue(screen, screen.contains("17.10"));                    // 19.00 at 90%
        // This product is one of the ladder area's goods opened below, so its absence shows that
        // the discount list is limited to its own goods.
        assertFalse(screen, screen.contains("感冒灵颗粒"));
        driver.current().finish();

        open(driver, "/discountNormal", PromotionsAreaActivity.class, "健胃消食片");
        screen = driver.screen();
        assertTrue(screen, screen.contains("7.90"));
        assertFalse(screen, screen.contains("电子血压计"));               // the other special-price area's goods
        driver.current().finish();

        open(driver, "/ladderArea", LadderActivity.class, "感冒灵颗粒");
        screen = driver.screen();
        // Ladder tiers are shown as a "≥" threshold; the test expects the 10 and 50 tiers and the
        // 11.50 price.
        assertTrue(screen, screen.contains("≥10"));
        assertTrue(screen, screen.contains("11.50"));
        assertTrue(screen, screen.contains("≥50"));
    }
}
