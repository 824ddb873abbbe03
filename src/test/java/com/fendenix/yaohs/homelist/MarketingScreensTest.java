/*
 * Opens the coupon centre and the brand area through ActionRouter routes, as home tiles do, and
 * checks both what the screens show and what the stub server records. Coupon tests read and edit
 * the server's coupon list and the store user's held coupons under the state lock. The
 * restoreCoupons step after each test removes taken coupons and resets stock and end dates, so
 * every test starts from the same centre. The brand test searches the list and follows a brand
 * into its goods list.
 */
package com.fendenix.yaohs.homelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.main.page_home.brand.NewBrandActivity;
import com.fendenix.yaohs.main.page_home.coupon_new.CouponListActivity;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;

import app.codec.ActionRouter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Screens the home page's routes open: the coupon centre and the brand area. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MarketingScreensTest {

    /**
     * The user id whose held coupons are checked and restored.
     */
    private static final int STORE_USER = 1;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void restoreCoupons() {   // also after PromotionZonesTest's coupon zone
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.userCoupons(STORE_USER).removeIf(c -> c.getIntValue("id") == 1 || c.getIntValue("id") == 2);
            coupon(1).put("stock", 100);
            coupon(2).put("stock", 50);
            coupon(1).remove("receive_end_time");
        }
    }

    /**
     * A linear search over the server's coupons; a missing id fails the test with a message
     * instead of returning null.
     */
    static JSONObject coupon(int id) {
        for (Object o : AppDriver.server.state.coupons) {
            if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        }
        throw new AssertionError("no coupon " + id);
    }

    /**
     * Keeps only held coupons whose id is also in the centre's list, in the order the user's list
     * holds them, reading under the lock.
     */
    static List<Integer> taken() {
        List<Integer> ids = new ArrayList<>();
        synchronized (AppDriver.server.state) {
            for (JSONObject c : AppDriver.server.state.userCoupons(STORE_USER)) {
                boolean centre = AppDriver.server.state.coupons.stream().anyMatch(o -> ((JSONObject) o).getIntValue("id") == c.getIntValue("id"));
                if (centre) ids.add(c.getIntValue("id"));   // the centre's coupons, not others the store holds
            }
        }
        return ids;
    }

    /** Logs in and follows one of the app's routes (ActionRouter, as home tiles and banners do). */
    static <T> T open(AppDriver driver, String url, Class<T> type) {
        // Routes from the current activity, then waits up to 5000 ms for an activity of the
        // requested type and returns it so tests can reach its fields.
        ActionRouter.jumpByUrl(driver.current(), url);
        assertTrue(driver.screen(), driver.settleUntil(() -> type.isInstance(driver.current()), 5000));
        return type.cast(driver.current());
    }

    static String text(View v) {
        // Casts without a check, so passing a view that is not a TextView throws.
        return ((TextView) v).getText().toString();
    }

    @After
    public void closeScreens() {
        AppDriver.closeAllDrivers();
    }

    @Test
    public void couponCentreTakesOneThenTheRest() {
        AppDriver driver = AppDriver.loginAsStore();
        CouponListActivity screen = open(driver, "/couponsCenter", CouponListActivity.class);
        // Waits for both coupons in the adapter and for a receive button to be drawn before
        // clicking.
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.couponListView.getAdapter().getData().size() == 2
                && driver.find("tv_coupon_receive") != null, 5000));
        String shown = driver.screen();
        assertTrue(shown, shown.contains("满100减10") && shown.contains("满300减40") && shown.contains("满100元可用"));
        View all = driver.find("coupon_list_ok");
        assertTrue(all.isEnabled());
        assertEquals("全部领取", text(all));

        // The first card's button takes that coupon; the list reloads and marks it taken.
        ShadowToast.reset();
        driver.click("tv_coupon_receive");
        assertTrue(driver.screen(), driver.settleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(List.of(1), taken());
        // Taking one coupon lowers the server stock from 100 to 99.
        assertEquals(99, coupon(1).getIntValue("stock"));
        assertTrue(driver.settleUntil(() -> ((CouponItem) screen.couponListView.getAdapter().getData().get(0)).getReceive() == 1, 5000));
        // After the reload, the list's coupon ids hold only the coupon still untaken.
        assertEquals(List.of(2), screen.couponListView.getCouponIds());

        // 全部领取 takes the one left; then nothing is left to take.
        driver.click("coupon_list_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> taken().size() == 2, 5000));
        // Order follows the user's list, so coupon 1 taken first comes before 2.
        assertEquals(List.of(1, 2), taken());
        // With nothing left to take, the take-all button must turn disabled.
        assertTrue(driver.screen(), driver.settleUntil(() -> !driver.find("coupon_list_ok").isEnabled(), 5000));
        assertTrue(screen.couponListView.getCouponIds().isEmpty());
    }

    @Test
    public void aCouponTakenUntilADateWithNoStartDateIsListed() {
        synchronized (AppDriver.server.state) {
            coupon(1).put("receive_end_time", "2099-12-31");   // setup: an end to taking it, no start
        }
        AppDriver driver = AppDriver.loginAsStore();
        CouponListActivity screen = open(driver, "/couponsCenter", CouponListActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.couponListView.getAdapter().getData().size() == 2
                && driver.find("tv_coupon_receive") != null, 5000));
        String shown = driver.screen();
        // The card must show the remaining-time text worked out from the end date alone.
        assertTrue(shown, shown.contains("满100减10") && shown.contains("距离结束剩余"));
    }

    @Test
    public void couponGoneMeanwhileShowsServerMessageAndTakesNothing() {
        AppDriver driver = AppDriver.loginAsStore();
        CouponListActivity screen = open(driver, "/couponsCenter", CouponListActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.couponListView.getAdapter().getData().size() == 2
                && driver.find("tv_coupon_receive") != null, 5000));
        synchronized (AppDriver.server.state) {
            // Stock is emptied after the list has loaded, so the card still offers the button
            // while the server refuses.
            coupon(1).put("stock", 0);
        }
        ShadowToast.reset();
        driver.click("tv_coupon_receive");
        // Waits for any toast, then checks that it is the server's message and not a generic one.
        assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("优惠券已领完", ShadowToast.getTextOfLatestToast());
        assertTrue(taken().isEmpty());
    }

    @Test
    public void brandAreaSearchesBrandsAndOpensABrandsGoods() {
        AppDriver driver = AppDriver.loginAsStore();
        NewBrandActivity screen = open(driver, "/brandArea", NewBrandActivity.class);
        // The three brands the server returns must all be loaded before the text checks.
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.listView.getAdapter().getData().size() == 3, 5000));
        String shown = driver.screen();
        assertTrue(shown, shown.contains("华润三九") && shown.contains("鱼跃") && shown.contains("云南白药") && shown.contains("2个商品"));
        // Passes only when the banner holds at least one child view.
        assertEquals(1, screen.bannerView.getChildCount() > 0 ? 1 : 0);

        driver.type("cop_sear_edt", "鱼跃");
        driver.click("cop_sear_ok");
        // Searching narrows the adapter to the one matching brand.
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.listView.getAdapter().getData().size() == 1, 5000));
        assertFalse(driver.screen().contains("华润三九"));

        // Clicks the first row's item view through the RecyclerView holder, as a tap on the row
        // would.
        screen.listView.getRecy().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof GoodsListActivity, 5000));
        GoodsListActivity list = (GoodsListActivity) driver.current();
        // The goods list receives the tapped brand's id as its filter.
        assertEquals("2", list.words.brandId);
        assertTrue(driver.screen(), driver.settleUntil(() -> list.listView.getAdapter().getData().size() == 2, 8000));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("电子体温计"), 5000));
        // Goods of other brands must not appear in the filtered list.
        assertFalse(driver.screen(), driver.screen().contains("感冒灵颗粒"));
    }
}
