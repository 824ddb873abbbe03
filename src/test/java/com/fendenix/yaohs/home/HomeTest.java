/*
 * Drives the store user's main screen through AppDriver under Robolectric and checks what it shows
 * against the shared AppDriver.server.state. The server starts once per class. Each test empties
 * user 1's cart both before and after it runs. The After step also removes any goods ids and
 * banner the test added, then closes every driver, so a test that grows the shared state must
 * record its additions in addedGoods or addedBanner. Helpers find a tab fragment by its tag, read
 * a view's text by id, and check which tab is showing. Most assertions poll with settleUntil and
 * print driver.screen() as the failure message.
 */
package com.fendenix.yaohs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_cart.NewCartFragment;
import com.fendenix.yaohs.main.page_cate.new_cate.NCateFragment;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.main.page_home.home.view.but.HomeButFragment;
import com.fendenix.yaohs.main.page_home.home.z_one_home.HomeFragment;
import com.fendenix.yaohs.main.page_home.home.z_one_home.XNewHomeFragment;
import com.fendenix.yaohs.main.page_min.min_new.MinNewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubState;

/** The main screen's tabs and the home tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Cart id that every assertion reads after loginAsStore; the cart checks only pass if that
     * login places its lines under this id.
     */
    private static final int STORE_USER = 1;

    /**
     * Ids of goods a test put into the shared catalogue; restoreServer removes each one so later
     * tests see the catalogue as it was.
     */
    private final List<Integer> addedGoods = new ArrayList<>();
    /**
     * Banner object a test appended to the server's banner list, or null when none was added;
     * restoreServer removes that object again.
     */
    private Object addedBanner;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Before
    public void emptyCart() {
        // Clearing before the test as well as after it means a cart left by an earlier test, or by
        // a failed After, cannot change badge counts here.
        AppDriver.server.state.cart(STORE_USER).clear();
    }

    @After
    public void restoreServer() {
        // Undoes cart and catalogue changes before the drivers close, so the next test starts from
        // the same server data even when this one failed.
        AppDriver.server.state.cart(STORE_USER).clear();
        for (Integer id : addedGoods) {
            AppDriver.server.state.goods.remove(id);
        }
        if (addedBanner != null) {
            AppDriver.server.state.banners.remove(addedBanner);
        }
        AppDriver.closeAllDrivers();
    }

    private static Fragment tab(AppDriver driver, int index) {
        // MainActivity's fragment manager tags each tab with its index as a string, so tab 0 has
        // tag "0". The current screen must be a MainActivity, or the cast throws.
        return ((MainActivity) driver.current()).getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
    }

    private static XNewHomeFragment homeTab(AppDriver driver) {
        // Reads the home tab fragment's homeTabFragment field; tab 0 must be a HomeFragment.
        return ((HomeFragment) tab(driver, 0)).homeTabFragment;
    }

    private static String text(AppDriver driver, String id) {
        View view = driver.find(id);
        // Returns null both when no view has the id and when the view holds no text, so a poll
        // such as "1".equals(...) keeps waiting instead of throwing.
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    private static boolean shows(AppDriver driver, int index, Class<?> type) {
        Fragment f = tab(driver, index);
        // Hidden tabs stay in the fragment manager, so the class check alone cannot tell which tab
        // is on screen; isVisible adds that.
        return type.isInstance(f) && f.isVisible();
    }

    @Test
    public void bottomBarSwitchesTabsAndKeepsCartBadge() {
        // One cart line (goods 102, quantity 2) is seeded before login so the badge is filled at
        // startup; the badge is then expected to read "1", one line rather than two pieces.
        StubState.CartLine line = new StubState.CartLine();
        line.id = 9901;
        line.goodsId = 102;
        line.number = BigDecimal.valueOf(2);
        AppDriver.server.state.cart(STORE_USER).add(line);

        AppDriver driver = AppDriver.loginAsStore();
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, 0, HomeFragment.class), 5000));
        assertTrue(driver.screen(), driver.settleUntil(() -> "1".equals(text(driver, "bott_cart_num")), 5000));

        driver.click("view_bottombar_cate");
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, 1, NCateFragment.class), 5000));
        // Switching tabs hides the previous tab fragment rather than removing it.
        assertTrue(tab(driver, 0).isHidden());
        driver.click("view_bottombar_cart");
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, 2, NewCartFragment.class), 5000));
        driver.click("view_bottombar_mine");
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, 3, MinNewFragment.class), 5000));
        driver.click("view_bottombar_home");
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, 0, HomeFragment.class), 5000));
        assertTrue(tab(driver, 3).isHidden());
        // After a full round through all four tabs, the badge still shows the one seeded line.
        assertEquals("1", text(driver, "bott_cart_num"));
    }

    @Test
    public void homeShowsServerContentAndRefreshesAndPages() {
        // Twenty goods, ids 9001 to 9020, each with stock 5; the five goods already in stock bring
        // the total to 25, which the paging checks below rely on.
        for (int i = 1; i <= 20; i++) {
            StubState.Goods g = new StubState.Goods();
            g.id = 9000 + i;
            g.name = "测试商品" + i;
            g.spec = "1盒";
            g.unit = "盒";
            g.maker = "测试厂家";
            g.price = BigDecimal.ONE;
            g.marketPrice = BigDecimal.TEN;
            g.stock = 5;
            g.img = "goods" + g.id;
            AppDriver.server.state.goods.put(g.id, g);
            addedGoods.add(g.id);
        }
        AppDriver driver = AppDriver.loginAsStore();
        // Waits for text from three separate sections: a goods row, the notice marquee and the
        // menu grid. Only then are they read together.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("感冒灵颗粒")
                && driver.screen().contains("端午节发货安排") && driver.screen().contains("器械专区"), 8000));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("端午节发货安排"));   // notice marquee
        assertTrue(screen, screen.contains("领券中心") && screen.contains("器械专区"));   // menu grid
        XNewHomeFragment home = homeTab(driver);
        // Names are compared in order, so the banner view must keep the server's order as well as
        // its contents.
        assertEquals(bannerNames(AppDriver.server.state.banners), bannerNames(home.bannerView.bannerBeans));

        // Recommended goods: the first page holds 20 of the 25 in stock; loading more adds the rest.
        HomeButFragment goods = (HomeButFragment) home.fragments.get(0);
        // Page one: 20 of the 25 goods; autoLoadMore then asks for the next page, which holds the
        // remaining 5.
        assertTrue(driver.settleUntil(() -> goods.adapter.getData().size() == 20, 5000));
        goods.refreshLayout.autoLoadMore();
        assertTrue(String.valueOf(goods.adapter.getData().size()),
                driver.settleUntil(() -> goods.adapter.getData().size() == 25, 5000));

        // Pull to refresh shows a banner the server got meanwhile.
        JSONObject banner = new JSONObject();
        banner.put("adId", 3);
        banner.put("name", "新品上市");
        banner.put("img", "banner3");
        banner.put("url", "");
        AppDriver.server.state.banners.add(banner);
        // Recorded before the refresh, so restoreServer removes the banner even if the assertions
        // below fail.
        addedBanner = banner;
        home.refreshLayout.autoRefresh();
        assertTrue(driver.settleUntil(() -> bannerNames(home.bannerView.bannerBeans).contains("新品上市"), 5000));
        // Equality of the whole list after refresh shows that the old banners were replaced, not
        // appended to; an appended list would repeat names.
        assertEquals(bannerNames(AppDriver.server.state.banners), bannerNames(home.bannerView.bannerBeans));
    }

    @Test
    public void leavingHomeBeforeTheNoticeIsDueDropsIt() {
        // Edits the shared judge_pass object in place. The finally block writes back is_tag 0 and
        // msg "" rather than values saved here.
        JSONObject judge = AppDriver.server.state.home.getJSONObject("judge_pass");
        judge.put("is_tag", 1);
        judge.put("msg", "资质即将到期");
        try {
            AppDriver driver = AppDriver.loginAsStore();
            // Waits until the app has requested intact/judge_pass at least once, so the delayed
            // notice has been scheduled before the app is left.
            assertTrue(driver.screen(), driver.settleUntil(() -> AppDriver.requests("intact/judge_pass") > 0
                    && shows(driver, 0, HomeFragment.class), 8000));
            driver.settle(500);
            // Two presses of back leave the app within the notice's nine seconds: nothing stays
            // waiting to show it (and holding the page) after the page is gone.
            driver.back();
            driver.back();
            assertTrue(driver.settleUntil(() -> driver.current() == null, 5000));
            driver.settle(500);
            // Once the activity is gone, the main looper reports no scheduled task
            // (Duration.ZERO), which shows the delayed notice was dropped along with the page.
            assertEquals(Duration.ZERO, Shadows.shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

            // Opened again and left open, the home shows the notice after its delay.
            driver.launchStart();
            assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity, 10000));
            // The 30000 ms limit leaves room for the notice's nine-second delay after startup.
            assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("资质即将到期"), 30000));
        } finally {
            judge.put("is_tag", 0);
            judge.put("msg", "");
        }
    }

    /**
     * Maps either list to names: the app holds HomeBanner beans and the server holds JSONObjects,
     * so both sides of an assertion compare as plain names. Any other element type throws
     * ClassCastException.
     */
    private static List<String> bannerNames(List<?> banners) {
        List<String> names = new ArrayList<>();
        for (Object b : banners) {
            names.add(b instanceof HomeBanner ? ((HomeBanner) b).name : ((JSONObject) b).getString("name"));
        }
        return names;
    }

    @Test
    public void addToCartFromHomeRowChangesServerCartAndBadge() {
        AppDriver driver = AppDriver.loginAsStore();
        // The add button of the first goods row shows once the home list has loaded.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("regmn_add_view") != null, 8000));
        // The first row (感冒灵颗粒) adds the number its own input shows (1).
        driver.click("regmn_add_view");
        List<StubState.CartLine> cart = AppDriver.server.state.cart(STORE_USER);
        assertTrue(driver.screen(), driver.settleUntil(() -> cart.size() == 1, 5000));
        assertEquals(101, cart.get(0).goodsId);
        // compareTo ignores scale, so a quantity stored as 1 or as 1.00 both pass.
        assertEquals(0, BigDecimal.ONE.compareTo(cart.get(0).number));
        assertTrue(driver.screen(), driver.settleUntil(() -> "1".equals(text(driver, "bott_cart_num")), 5000));
        assertTrue(driver.screen(), driver.screen().contains("添加成功"));
    }

    @Test
    public void addingGoodsSoldOutMeanwhileShowsServerMessageAndKeepsCart() {
        AppDriver driver = AppDriver.loginAsStore();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("regmn_add_view") != null, 8000));
        // Stock is cut to zero after the row has loaded as available, so the refusal comes from
        // the server on the add request. The finally block restores the saved stock before any
        // further assertion can fail.
        StubState.Goods g = AppDriver.server.state.goods(101);
        int stock = g.stock;
        g.stock = 0;
        try {
            driver.click("regmn_add_view");
            assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("库存不足"), 5000));
        } finally {
            g.stock = stock;
        }
        assertTrue(AppDriver.server.state.cart(STORE_USER).isEmpty());
        // With the cart still empty, no badge view is found at all.
        assertTrue(driver.find("bott_cart_num") == null);
    }

    @Test
    public void menuTileOpensItsTarget() {
        AppDriver driver = AppDriver.loginAsStore();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("器械专区"), 8000));
        // The tile is found by its text among the shortcut list's laid-out children and clicked
        // directly.
        View tile = itemOf(homeTab(driver).shortcutView.shortcutRecycler, "器械专区");
        tile.performClick();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof GoodsListActivity, 5000));
        // The opened list takes its title from the tile through the "title" extra.
        assertEquals("器械专区", driver.current().getIntent().getStringExtra("title"));
    }

    /** The list item (a direct child of the list) that shows the text. */
    private static View itemOf(ViewGroup list, String text) {
        // Only children currently attached to the list are searched, so an item that is not laid
        // out is never found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no item shows " + text);
    }

    private static boolean holds(View view, String text) {
        // contentEquals compares against any CharSequence, including styled text. The search is
        // depth-first through nested ViewGroups and stops at the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
