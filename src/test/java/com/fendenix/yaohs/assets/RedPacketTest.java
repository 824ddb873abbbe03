/*
 * Opens the giveaway page by route as the store and claims the packet by tapping its image. The
 * test then checks on the stub server that exactly one packet was added to red_packets. A second
 * tap after the page reloads must show the already-taken message without adding another.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_min.duihuan_pack.RecPackActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.codec.ActionRouter;

/** The red packet giveaway: a store takes the packet once; it lands among its red packets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RedPacketTest {
    private static final int STORE = 1;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    /**
     * Counts the packets of every user, so only the change from the earlier count is meaningful.
     */
    static int packets() {
        synchronized (AppDriver.server.state) {
            return AppDriver.server.state.assets.getJSONArray("red_packets").size();
        }
    }

    @Test
    public void storeTakesTheGiveawayPacketOnce() {
        AppDriver driver = AppDriver.loginAsStore();
        int before = packets();
        ActionRouter.jumpByUrl(driver.current(), "/gainBonus");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof RecPackActivity
                && driver.screen().contains("新春红包大派送"), 10000));
        assertTrue(driver.screen(), driver.screen().contains("领取后存入我的资产-红包"));

        driver.click("rec_hb_img");
        assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.showedToast("领取成功!请前往我的资产查看红包"), 5000));
        // Checked right after the success toast, before the page reloads.
        assertEquals(before + 1, packets());

        driver.settle(500);                                                // the page reloads: taken
        driver.click("rec_hb_img");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("您已领取过该红包"), 5000));
        // The two counts must differ by 1: the second tap is answered by the reloaded page without
        // a new claim.
        assertEquals(1, AppDriver.requests("coupon/hongbaoGet") - AppDriver.requests("hongbaoGetInfo"));   // one claim sent
        assertEquals(before + 1, packets());
    }
}
