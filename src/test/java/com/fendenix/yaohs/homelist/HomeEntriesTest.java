/*
 * Robolectric tests of home-screen entries: each test logs in as the store user against a stub
 * server shared by the whole class, follows one entry to its screen, and checks both what that
 * screen shows and what the server recorded. Helpers from sibling test classes find texts and list
 * rows. A test that seeds server state removes it in a finally block, so later tests see the same
 * data.
 */
package com.fendenix.yaohs.homelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_min.vip.VipListActivity;
import com.fendenix.yaohs.module.activits.SeckillActivity;
import com.fendenix.yaohs.main.page_min.vip.welfare.WelfareConfigActivity;
import com.fendenix.yaohs.ui.activits.CommonListActivity;
import com.fendenix.yaohs.main.page_home.home.quee.HomeQueeActivity;
import com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list.ApparActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import stubserver.StubState;

/** The home notice's detail screen, the frequent-purchase tile, the member popup and the device zone screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeEntriesTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test of this class.
        AppDriver.startServer();
    }

    @After
    public void closeScreens() {
        // JUnit runs this after every test, failed ones included, so no screen opened by one test
        // is still showing when the next test logs in.
        AppDriver.closeAllDrivers();
    }

    @Test
    public void noticeMarqueeOpensTheNoticeDetail() {
        AppDriver driver = AppDriver.loginAsStore();
        // The first argument is the failure message: the current screen's text, for diagnosing a
        // timeout.
        assertTrue(driver.screen(), driver.settleUntil(() -> PromotionZonesTest.shows(driver, "端午节发货安排"), 8000));
        // The count is read before the click because the server is shared with earlier tests, so
        // only an increase of exactly one proves that opening this notice fetched its detail.
        int details = AppDriver.requests("announcement/detail");
        driver.click("qree_lyout");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof HomeQueeActivity, 5000));
        HomeQueeActivity screen = (HomeQueeActivity) driver.current();
        assertEquals("端午节发货安排", ((TextView) driver.find("quee_title")).getText().toString());
        // The shadow records the last loadDataWithBaseURL call, so the test can check the HTML
        // body without rendering it.
        ShadowWebView web = Shadows.shadowOf(screen.webView);
        // The body loads only after the detail answer arrives, so the test waits for it before
        // reading.
        assertTrue(driver.settleUntil(() -> web.getLastLoadDataWithBaseURL() != null, 5000));
        assertTrue(web.getLastLoadDataWithBaseURL().data, web.getLastLoadDataWithBaseURL().data.contains("端午节期间正常发货。"));
        assertEquals(details + 1, AppDriver.requests("announcement/detail"));
    }

    @Test
    public void frequentTileListsOrderedGoodsMostOftenFirst() {
        AppDriver driver = AppDriver.loginAsStore();
        // User 1 ordered goods 104 twice and goods 101 once, so the tile should count 104 as
        // bought twice and put it first.
        List<JSONObject> orders = List.of(JSON.parseObject("{userId:1,goods:[{goodsId:101},{goodsId:104}]}"), JSON.parseObject("{userId:1,goods:[{goodsId:104}]}"));
        // Every change to the shared server state holds its lock, as server threads read it too.
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.orders.addAll(orders);
        }
        // The finally block removes the seeded orders and empties user 1's cart even if an
        // assertion fails.
        try {
            assertTrue(driver.screen(), driver.settleUntil(() -> PromotionZonesTest.shows(driver, "常购清单"), 8000));
            GoodsListSortFilterTest.itemOf((ViewGroup) driver.find("view_rv_menu"), "常购清单").performClick();
            assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CommonListActivity, 5000));
            assertTrue(driver.screen(), driver.settleUntil(() -> PromotionZonesTest.shows(driver, "健胃消食片", "已购2次", "感冒灵颗粒", "已购1次"), 5000));
            // This compares positions in the screen text to check the row order.
            assertTrue(driver.screen(), driver.screen().indexOf("健胃消食片") < driver.screen().indexOf("感冒灵颗粒"));
            // The check below expects this add button to put goods 104, the most bought, in the
            // cart.
            driver.click("iv_add");
            List<StubState.CartLine> cart = AppDriver.server.state.cart(1);
            assertTrue(driver.screen(), driver.settleUntil(() -> cart.size() == 1, 5000));
            assertEquals(104, cart.get(0).goodsId);
        } finally {
            synchronized (AppDriver.server.state) {
                AppDriver.server.state.orders.removeAll(orders);
                AppDriver.server.state.cart(1).clear();
            }
        }
    }

    @Test
    public void memberPageOffersMembershipToANonMember() {
        AppDriver driver = AppDriver.loginAsStore();
        // The route opens the welfare screen, and its popup offers membership to a store user who
        // is not a member.
        MarketingScreensTest.open(driver, "/newBuymember", WelfareConfigActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("pop_vipr_ok") != null, 5000));
        driver.click("pop_vipr_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof VipListActivity, 5000));
    }

    @Test
    public void seckillTileOpensTheSeckillScreen() {
        AppDriver driver = AppDriver.loginAsStore();
        assertTrue(driver.screen(), driver.settleUntil(() -> PromotionZonesTest.shows(driver, "秒杀专区"), 8000));
        // The tile is found by its label inside the home menu list, then clicked.
        GoodsListSortFilterTest.itemOf((ViewGroup) driver.find("view_rv_menu"), "秒杀专区").performClick();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof SeckillActivity, 5000));
    }

    @Test
    public void deviceZoneListsDeviceGoods() {
        AppDriver driver = AppDriver.loginAsStore();
        // The device zone is started directly from the current activity rather than from a tile.
        driver.current().startActivity(new Intent(driver.current(), ApparActivity.class));
        assertTrue(driver.settleUntil(() -> driver.current() instanceof ApparActivity, 5000));
        ApparActivity screen = (ApparActivity) driver.current();
        // The wait requires exactly two loaded items as well as the title and a device good.
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.listView.getAdapter().getData().size() == 2
                && PromotionZonesTest.shows(driver, "器械专区", "电子体温计"), 5000));
        // This is checked after the list has settled, so a missing non-device good means the list
        // was filtered, not that it was still loading.
        assertFalse(PromotionZonesTest.shows(driver, "感冒灵颗粒"));
    }
}
