/*
 * Opens the promotion screens reached from home routes and checks their tabs, lists, coupon
 * taking, and group and pack adds against the shared server state. After each test the cart of
 * user 1 is cleared, coupons are restored through a fresh MarketingScreensTest, and drivers are
 * closed. The class also holds helpers that GoodsZonesTest uses: shows checks that texts are
 * substrings of the screen text, and clickRow makes a row's view holder exist before clicking it.
 * Tests that swap server data or the OkGo client restore it in a finally block.
 */
package com.fendenix.yaohs.homelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_home.full_list.FullDelActivity;
import com.fendenix.yaohs.main.page_home.full_list.FullListActivity;
import com.fendenix.yaohs.bean.home_bean.PromTitleBean;
import com.fendenix.yaohs.main.page_home.prom.NewPromActivity;
import com.fendenix.yaohs.main.page_home.prom.list.PromListFragment;
import com.fendenix.yaohs.main.page_home.zone_all.ZoneAllActivity;
import com.fendenix.yaohs.main.page_home.zone_all.ZoneApartActivity;
import com.fendenix.yaohs.main.page_home.zone_all.ZoneCouponFragment;
import com.fendenix.yaohs.main.page_home.zone_all.ZoneMzGoodsFragment;

import app.codec.ActionRouter;

import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubState;

/**
 * The promotion screens the home routes open: the zone tabs (ZoneAllActivity), one zone
 * (ZoneApartActivity), the full-gift activities and one activity's goods, the promotion page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PromotionZonesTest {

    private static final int STORE_USER = 1;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void emptyCart() {
        AppDriver.server.state.cart(STORE_USER).clear();
        // restoreCoupons is an instance method, so it is called on a new MarketingScreensTest;
        // this undoes the coupons that couponZoneTakesItsCouponsAndListsItsGoods takes.
        new MarketingScreensTest().restoreCoupons();
        AppDriver.closeAllDrivers();
    }

    static <T> T open(AppDriver driver, String url, Class<T> type) {
        return MarketingScreensTest.open(driver, url, type);
    }

    static boolean shows(AppDriver driver, String... texts) {
        String s = driver.screen();
        // Each text must be a substring of the whole screen text; with no texts given the check is
        // true.
        for (String t : texts) if (!s.contains(t)) return false;
        return true;
    }

    /** Clicks the list's row at that position, scrolled into view first. */
    static void clickRow(RecyclerView list, int position) {
        // scrollToPosition only requests a scroll. Measuring and laying out at the list's current
        // size runs it at once, so findViewHolderForAdapterPosition returns a holder instead of
        // null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static List<String> names(com.fendenix.yaohs.main.page_home.goods_list.view.GoodsListView list) {
        // Row names read from the list, in order, through GoodsListSortFilterTest.
        return GoodsListSortFilterTest.names(list);
    }

    @Test
    public void zoneTabsShowEachZonesGoods() {
        AppDriver driver = AppDriver.loginAsStore();
        ZoneAllActivity screen = open(driver, "/newPromotion?id=1", ZoneAllActivity.class);
        // Three zone titles arrive, and the first zone's sub-list and goods render.
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.zoneTitles.size() == 3 && shows(driver, "特价专区", "感冒特价", "感冒灵颗粒"), 8000));
        assertEquals(List.of("特价专区", "好货推荐", "买赠专区"), List.of(screen.zoneTitles.get(0).name, screen.zoneTitles.get(1).name, screen.zoneTitles.get(2).name));
        // The first tab starts checked.
        assertTrue(screen.zoneTitles.get(0).isCheck);

        // The second tab: its page lists the goods of its own sub-list.
        clickRow(screen.zoneRecycler, 1);
        // A tab click moves the pager and the checked flag together.
        assertTrue(driver.settleUntil(() -> screen.viewPager.getCurrentItem() == 1 && screen.zoneTitles.get(1).isCheck, 5000));
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "健胃消食片"), 5000));
    }

    @Test
    public void zoneRouteOpensTheZoneItNames() {
        AppDriver driver = AppDriver.loginAsStore();
        ZoneAllActivity screen = open(driver, "/newPromotion?id=2", ZoneAllActivity.class);
        // The route's id=2 opens with the second tab, pager item 1, selected.
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.zoneTitles.size() == 3 && screen.viewPager.getCurrentItem() == 1, 8000));
        // Only the selected tab is checked; the first one is cleared.
        assertTrue(screen.zoneTitles.get(1).isCheck && !screen.zoneTitles.get(0).isCheck);
    }

    @Test
    public void zoneSubListsSearchAndAddToCart() {
        AppDriver driver = AppDriver.loginAsStore();
        open(driver, "/specialZone?groupId=1", ZoneApartActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "感冒特价", "感冒灵颗粒"), 8000));

        // The second sub-list, then a keyword within it.
        RecyclerView tabs = (RecyclerView) driver.find("view_zos_re");
        // Row 1 of the sub-list tabs replaces the goods: the first zone's goods go away.
        clickRow(tabs, 1);
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "电子体温计") && !shows(driver, "感冒灵颗粒"), 5000));
        driver.type("view_zos_edt", "血压");
        driver.click("view_zos_ok");
        // The keyword searches within the chosen sub-list only.
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "电子血压计") && !shows(driver, "电子体温计"), 5000));

        // The row's add button puts it in the server's cart.
        ShadowToast.reset();
        driver.click("regmn_add_view");
        List<StubState.CartLine> cart = AppDriver.server.state.cart(STORE_USER);
        assertTrue(driver.screen(), driver.settleUntil(() -> cart.size() == 1, 5000));
        // The remaining row, goods 106, is the one added.
        assertEquals(106, cart.get(0).goodsId);
    }

    /** The zone page that ZoneApartActivity shows. */
    static <T> T page(ZoneApartActivity screen, Class<T> type) {
        // Casts whatever fragment fills zone_apart_frame; another page type there throws
        // ClassCastException.
        return type.cast(screen.getSupportFragmentManager().findFragmentById(com.fendenix.yaohs.R.id.zone_apart_frame));
    }

    static List<String> goodsNames(List<?> goods) {
        List<String> out = new java.util.ArrayList<>();
        // Each element must be a Goods bean; the names come back in list order.
        for (Object g : goods) out.add(((com.fendenix.yaohs.bean.goods.Goods) g).getName());
        return out;
    }

    @Test
    public void couponZoneTakesItsCouponsAndListsItsGoods() {
        AppDriver driver = AppDriver.loginAsStore();
        ZoneCouponFragment page = page(open(driver, "/useCoupon", ZoneApartActivity.class), ZoneCouponFragment.class);
        // Both coupons and the zone's three goods must show before the button is pressed.
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "满100减10", "满300减40")
                && goodsNames(page.goodsView.getAdapter().getData()).equals(List.of("感冒灵颗粒", "板蓝根颗粒", "健胃消食片")), 8000));
        assertFalse(driver.screen(), shows(driver, "已领取"));
        driver.click("zone_coup_lq");
        // One press takes both coupons, ids 1 and 2 in that order.
        assertTrue(driver.screen(), driver.settleUntil(() -> MarketingScreensTest.taken().equals(List.of(1, 2)), 5000));
        // The button then reads as already taken.
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "已领取"), 5000));
    }

    @Test
    public void giftZoneListsEachTabsGoods() {
        AppDriver driver = AppDriver.loginAsStore();
        ZoneMzGoodsFragment page = page(open(driver, "/mzZone?groupId=3", ZoneApartActivity.class), ZoneMzGoodsFragment.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "买一赠一", "买满有礼")
                && goodsNames(page.goodsListView.getAdapter().getData()).equals(List.of("感冒灵颗粒", "健胃消食片")), 8000));
        clickRow((RecyclerView) driver.find("view_zos_re"), 1);
        // The second tab replaces the list with its single gift item.
        assertTrue(driver.screen(), driver.settleUntil(() -> goodsNames(page.goodsListView.getAdapter().getData()).equals(List.of("电子体温计")), 5000));
    }

    @Test
    public void groupZoneListsSessionsAndAddsTheGroupMinimum() {
        AppDriver driver = AppDriver.loginAsStore();
        open(driver, "/groupZone", ZoneApartActivity.class);
        // Sessions in progress and upcoming, with the joined count shown.
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "进行中", "即将开始", "板蓝根颗粒", "已有12人参团"), 8000));
        driver.click("re_zpt_ok");
        List<StubState.CartLine> cart = AppDriver.server.state.cart(STORE_USER);
        assertTrue(driver.screen(), driver.settleUntil(() -> cart.size() == 1, 5000));
        // The cart line holds goods 102, type 5, and quantity 2, the group's minimum, although the
        // row was pressed once.
        assertEquals(List.of(102, 5, 2), List.of(cart.get(0).goodsId, cart.get(0).type, cart.get(0).number.intValue()));
    }

    @Test
    public void combinationZoneListsThePacksAndAddsOne() {
        AppDriver driver = AppDriver.loginAsStore();
        open(driver, "/combZone", ZoneApartActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "感冒组合装", "19.80", "感冒灵颗粒"), 8000));
        driver.click("re_zcom_add");
        // One press of add raises the pack's number field to 2.
        assertTrue(driver.screen(), driver.settleUntil(() -> "2".equals(((TextView) driver.find("re_zcom_edt")).getText().toString()), 3000));
        driver.click("re_zcom_ok");
        List<StubState.CartLine> cart = AppDriver.server.state.cart(STORE_USER);
        assertTrue(driver.screen(), driver.settleUntil(() -> cart.size() == 1, 5000));
        // The cart line carries the pack's id 1 as goodsId, with type 9 and quantity 2.
        assertEquals(List.of(1, 9, 2), List.of(cart.get(0).goodsId, cart.get(0).type, cart.get(0).number.intValue()));
    }

    @Test
    public void zoneWithoutGroupIsRefused() {
        AppDriver driver = AppDriver.loginAsStore();
        // Counts specialList requests before the route, so equality afterwards shows none was
        // sent.
        int lists = AppDriver.requests("promotion/specialList");
        ShadowToast.reset();
        // A specialZone route with no groupId is refused before any list request.
        ActionRouter.jumpByUrl(driver.current(), "/specialZone");
        assertTrue(driver.screen(), driver.settleUntil(() -> "参数错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The app stays on the main screen.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity, 5000));
        assertEquals(lists, AppDriver.requests("promotion/specialList"));
    }

    @Test
    public void fullGiftListOpensAnActivitysGoods() {
        AppDriver driver = AppDriver.loginAsStore();
        open(driver, "/fullGift", FullListActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "感冒药满赠", "满2盒赠板蓝根颗粒1袋", "健胃消食片"), 5000));
        // Opens the first activity's goods from its go button.
        driver.click("re_fl_go");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof FullDelActivity, 5000));
        FullDelActivity del = (FullDelActivity) driver.current();
        assertTrue(driver.screen(), driver.settleUntil(() -> del.listView.getAdapter().getData().size() == 2 && shows(driver, "感冒灵颗粒"), 5000));
        // The goods screen takes its title from the activity's name.
        assertEquals("感冒药满赠", ((TextView) driver.find("simple_titlebar_text")).getText().toString());
        assertTrue(((TextView) driver.find("fh_time")).getText().toString().startsWith("活动时间："));

        driver.click("regmn_add_view");
        List<StubState.CartLine> cart = AppDriver.server.state.cart(STORE_USER);
        assertTrue(driver.screen(), driver.settleUntil(() -> cart.size() == 1, 5000));
        assertEquals(101, cart.get(0).goodsId);
    }

    @Test
    public void aFullGiftsDayWithoutTimeShowsAsGiven() {
        com.alibaba.fastjson.JSONObject gift = AppDriver.server.state.promo.getJSONArray("full_gifts").getJSONObject(0);
        Object start = gift.get("start_time");
        // A start time with only a day and no clock part.
        gift.put("start_time", "2024-01-01");                  // setup: the server sends the day alone
        try {
            AppDriver driver = AppDriver.loginAsStore();
            open(driver, "/fullGift", FullListActivity.class);
            assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "感冒药满赠"), 5000));
            // The label shows the day exactly as the server sent it, beside the unchanged end
            // value.
            assertEquals("活动时间：2024-01-01 - 2030-12-31", ((TextView) driver.find("re_fl_time")).getText().toString());
        } finally {
            gift.put("start_time", start);
        }
    }

    @Test
    public void promotionPageTabsShowTheirCategories() {
        AppDriver driver = AppDriver.loginAsStore();
        NewPromActivity screen = open(driver, "/promotionPage", NewPromActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "感冒用药", "医疗器械", "感冒灵颗粒"), 8000));
        // Goods of the second category stay off screen until its tab is chosen.
        assertFalse(driver.screen(), shows(driver, "电子血压计"));
        clickRow(screen.titleRecycler, 1);
        assertTrue(driver.settleUntil(() -> screen.pager.getCurrentItem() == 1, 5000));
        // A title click checks the new tab and clears the old one.
        assertTrue(((PromTitleBean) screen.promTitles.get(1)).isCheck && !((PromTitleBean) screen.promTitles.get(0)).isCheck);
        PromListFragment page = (PromListFragment) screen.fragments.get(1);
        // The page's list may be created after the pager moves, hence the null check before
        // reading names.
        assertTrue(driver.screen(), driver.settleUntil(() -> page.goodsListView != null && names(page.goodsListView).equals(List.of("电子体温计", "电子血压计")), 5000));
    }

    @Test
    public void aFailedRefreshOfThePromotionPageKeepsItOpen() {
        AppDriver driver = AppDriver.loginAsStore();
        NewPromActivity screen = open(driver, "/promotionPage", NewPromActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "感冒用药", "医疗器械", "感冒灵颗粒"), 8000));

        // The network drops the page's request while the user pulls to refresh.
        okhttp3.OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            // Only requests whose path contains adPromotion fail; everything else proceeds as
            // normal.
            if (chain.request().url().encodedPath().contains("adPromotion")) throw new java.io.IOException("network lost");
            return chain.proceed(chain.request());
        }).build());
        try {
            ShadowToast.reset();
            screen.refreshLayout.autoRefresh();
            // The failure shows as a toast; a settle after it lets any later reaction run before
            // the checks below.
            assertTrue(driver.screen(), driver.settleUntil(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
            driver.settle(500);
        } finally {
            OkGo.getInstance().setOkHttpClient(client);
        }
        // After the failed refresh the screen is still current and not finishing, and it keeps the
        // content it had loaded.
        assertTrue(driver.screen(), driver.current() == screen && !screen.isFinishing());
        assertTrue(driver.screen(), shows(driver, "感冒用药", "医疗器械", "感冒灵颗粒"));
    }
}
