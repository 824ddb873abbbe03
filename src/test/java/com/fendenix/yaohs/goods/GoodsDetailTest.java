/*
 * Robolectric tests that drive the goods detail screen through AppDriver against the stub server,
 * then check the outcome in the server's own state (favourites, browses and cart lines) rather
 * than only on screen. openGoodsFromHome is the shared entry: it logs in as the store, taps the
 * first goods row on home and waits for the detail screen to show that goods' name. Reads and
 * writes of server state take its lock. Tests that need a second store on the same mobile change
 * store 3's mobile and restore it in a finally block.
 */
package com.fendenix.yaohs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.base.XXLoadingOverlay;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.module.goods.view.GDelAddShopView;
import com.fendenix.yaohs.ui.activits.CommonListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import stubserver.StubState;

/** The goods detail screen, opened from a goods row on the home screen by the store user. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /** The first goods the home screen lists (seed.json), its price and stock. */
    static final int GOODS_ID = 101;

    /**
     * The server starts once for the whole class, so its state carries over between tests; the
     * tests therefore compare against counts taken at their start, not against fixed totals.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    /** Logs in as the store user the way a person does, then opens the first goods on home. */
    static AppDriver openGoodsFromHome() {
        AppDriver driver = AppDriver.loginAsStore();
        // Both waits allow 10 seconds because login, the home list and the detail load each take a
        // round trip to the server.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("regmn_lyout") != null, 10000));
        driver.click("regmn_lyout");
        // Requiring the loaded name as well as the activity type means callers get a screen
        // already filled with the server's data, not an empty layout.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof GoodsDetailActivity
                && "感冒灵颗粒".contentEquals(text(driver, "tv_name")), 10000));
        return driver;
    }

    static CharSequence text(AppDriver driver, String id) {
        // A missing id or a view that is not a TextView gives "", so a comparison fails with the
        // screen dump instead of throwing a NullPointerException.
        View v = driver.find(id);
        return v instanceof TextView ? ((TextView) v).getText() : "";
    }

    static int storeUserId() {
        // The id under which favorites(), browses() and inCart() read the logged-in store's
        // records.
        return 1;
    }

    @After
    public void closeScreens() {
        // Runs after every test, so each test starts again from login.
        AppDriver.closeAllDrivers();
    }

    @Test
    public void detailShowsServersGoodsAndRecordsTheBrowse() {
        // Earlier tests may already have browsed goods 101, so the check is for exactly one more
        // browse than at the start.
        int viewed = Collections.frequency(browses(), GOODS_ID);
        AppDriver driver = openGoodsFromHome();
        String screen = driver.screen();
        assertEquals(screen, "12.50", text(driver, "tv_price").toString());
        assertTrue(screen, screen.contains("规格：10g*9袋"));
        assertTrue(screen, screen.contains("厂家：华润三九医药股份有限公司"));
        assertEquals(screen, "满100减10", text(driver, "re_gcop_txt").toString());
        assertEquals("收藏", text(driver, "tv_collect").toString());
        // The browse is recorded after the screen shows, so the check polls for up to 3 seconds.
        assertTrue(driver.settleUntil(() -> Collections.frequency(browses(), GOODS_ID) == viewed + 1, 3000));
        driver.click("gdel_title_ls");
        assertTrue(driver.screen(), driver.settleUntil(() -> "感冒灵颗粒".contentEquals(text(driver, "re_ls_name")), 3000));
    }

    @Test
    public void instructionTabShowsServersInstruction() {
        AppDriver driver = openGoodsFromHome();
        driver.click("rb_2");
        assertTrue(driver.screen(), driver.settleUntil(
                () -> text(driver, "tv_info").toString().contains("【药品名称】感冒灵颗粒"), 5000));
    }

    @Test
    public void addToCartWithTypedNumber() {
        AppDriver driver = openGoodsFromHome();
        // The cart is compared with compareTo, so a number stored as 3.00 still equals 3, which
        // equals() would reject because of the differing scale.
        BigDecimal before = inCart();
        driver.click("gdel_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("adp_num") != null, 3000));
        // The panel shows the stock from the server's seed data.
        assertEquals("200", text(driver, "adp_kc").toString());
        driver.type("adp_num", "3");
        driver.click("adp_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> inCart().compareTo(before.add(BigDecimal.valueOf(3))) == 0, 5000));
        assertTrue(driver.settleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()), 2000));
    }

    @Test
    public void zeroNumberIsRefusedAndNotSent() {
        AppDriver driver = openGoodsFromHome();
        BigDecimal before = inCart();
        driver.click("gdel_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("adp_num") != null, 3000));
        driver.type("adp_num", "0");
        driver.click("adp_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> "购买数量不能为0".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // A refused number has no request to wait for, so the test gives the screen a short pause
        // and then checks that the cart total has not changed.
        driver.settle(300);
        assertEquals(0, before.compareTo(inCart()));
    }

    @Test
    public void clearingTheTypedNumberLeavesTheBoxEmpty() {
        AppDriver driver = openGoodsFromHome();
        driver.click("gdel_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("adp_num") != null, 3000));
        driver.type("adp_num", "3");
        driver.type("adp_num", "");          // cleared before the typed number is corrected
        // Gives any delayed handling of the edit time to run, so the box is checked after it, not
        // before.
        driver.settle(800);
        assertEquals("", text(driver, "adp_num").toString());
    }

    @Test
    public void otherStoreOnTheMobileStepsItsNumberDownWithMinusAndUpWithPlus() {
        // The same lock as the state readers below; the restore in finally keeps later tests from
        // seeing store 3 on the store's mobile.
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.user(3).mobile = "13800000001";   // setup: store 3 shares the store's mobile
        }
        try {
            AppDriver driver = openGoodsFromHome();
            // driver.click returns whether it found and tapped the view, so the loop retries until
            // the row shows.
            assertTrue(driver.screen(), driver.settleUntil(() -> driver.click("shoply_lyout"), 5000));
            assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("add_shop_num") != null, 3000));
            assertEquals("store03", text(driver, "add_shop_name").toString());
            driver.type("add_shop_num", "5");
            driver.click("add_shop_add");
            // Plus steps 5 to 6; the two taps on minus then step 6 down to 4.
            assertEquals("6", text(driver, "add_shop_num").toString());
            driver.click("add_shop_miuns");
            driver.click("add_shop_miuns");
            assertEquals("4", text(driver, "add_shop_num").toString());
        } finally {
            synchronized (AppDriver.server.state) {
                AppDriver.server.state.user(3).mobile = "13800000003";
            }
        }
    }

    @Test
    public void otherStoresAddWithAnEmptyNumberSendsNothingAndLeavesTheRowFree() {
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.user(3).mobile = "13800000001";   // setup: store 3 shares the store's mobile
        }
        try {
            AppDriver driver = openGoodsFromHome();
            assertTrue(driver.screen(), driver.settleUntil(() -> driver.click("shoply_lyout"), 5000));
            assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("add_shop_num") != null, 3000));
            View row = driver.find("add_shop_num");
            while (!(row instanceof GDelAddShopView)) row = (View) row.getParent();
            int adds = AppDriver.requests("goods/cart/addCart");

            driver.type("add_shop_num", "");
            driver.click("add_shop_addcart");
            driver.settle(1500);
            // The count taken before the tap must be unchanged after 1.5 seconds, proving the
            // empty number sent no add request.
            assertEquals(adds, AppDriver.requests("goods/cart/addCart"));
            assertFalse("the row's loading cover stays", loadingShown(row));

            driver.type("add_shop_num", "2");
            driver.click("add_shop_addcart");
            assertTrue(driver.screen(), driver.settleUntil(() -> AppDriver.requests("goods/cart/addCart") == adds + 1, 5000));
            View shopRow = row;
            assertTrue(driver.settleUntil(() -> !loadingShown(shopRow), 3000));
        } finally {
            synchronized (AppDriver.server.state) {
                AppDriver.server.state.user(3).mobile = "13800000003";
            }
        }
    }

    /** Whether a loading cover shows over the view. */
    static boolean loadingShown(View view) {
        // isShown is true only when the view and all its ancestors are visible, so a hidden cover
        // in a visible row does not count.
        if (view instanceof XXLoadingOverlay && view.isShown()) return true;
        // Depth-first search that stops at the first shown cover found at any depth.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (loadingShown(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    @Test
    public void favouriteShowsInCollectionListThenUnfavourite() {
        AppDriver driver = openGoodsFromHome();
        driver.click("tv_collect");
        assertEquals("已收藏", text(driver, "tv_collect").toString());
        assertTrue(driver.settleUntil(() -> favorites().contains(GOODS_ID), 3000));

        // Opens the list screen directly rather than by tapping through the menus.
        CommonListActivity.launch(driver.current(), 2, true);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CommonListActivity
                && "感冒灵颗粒".contentEquals(text(driver, "tv_name")), 5000));
        BigDecimal before = inCart();
        driver.click("iv_btn_buy");
        // The row's own buy button adds 1; after check_0 is ticked, the bar's buy adds one more,
        // so the total is the start plus 2.
        assertTrue(driver.screen(), driver.settleUntil(() -> inCart().compareTo(before.add(BigDecimal.ONE)) == 0, 3000));
        driver.click("tv_btn_buy");                           // the bar's buy, nothing ticked
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());
        driver.click("check_0");
        driver.click("tv_btn_buy");
        assertTrue(driver.screen(), driver.settleUntil(() -> inCart().compareTo(before.add(BigDecimal.valueOf(2))) == 0, 3000));
        driver.back();
        assertTrue(driver.settleUntil(() -> driver.current() instanceof GoodsDetailActivity, 3000));

        driver.click("tv_collect");
        assertEquals("收藏", text(driver, "tv_collect").toString());
        assertTrue(driver.settleUntil(() -> !favorites().contains(GOODS_ID), 3000));
        CommonListActivity.launch(driver.current(), 2, true);
        assertTrue(driver.settleUntil(() -> driver.current() instanceof CommonListActivity, 3000));
        // The goods' absence cannot be polled for, so the list gets a fixed second to load before
        // the screen is checked.
        driver.settle(1000);
        assertFalse(driver.screen(), driver.screen().contains("感冒灵颗粒"));
    }

    static List<Integer> favorites() {
        synchronized (AppDriver.server.state) {
            // List.copyOf takes a fixed copy while the lock is held, so callers can poll it
            // safely; a user with no entries yields an empty list.
            return List.copyOf(AppDriver.server.state.favorites.getOrDefault(storeUserId(), Collections.emptyList()));
        }
    }

    static List<Integer> browses() {
        synchronized (AppDriver.server.state) {
            return List.copyOf(AppDriver.server.state.browses.getOrDefault(storeUserId(), Collections.emptyList()));
        }
    }

    static BigDecimal inCart() {
        synchronized (AppDriver.server.state) {
            BigDecimal n = BigDecimal.ZERO;
            // Adds up every cart line for goods 101, so the total is right whether an add merges
            // into an existing line or creates a new one.
            for (StubState.CartLine l : AppDriver.server.state.cart(storeUserId())) {
                if (l.goodsId == GOODS_ID) n = n.add(l.number);
            }
            return n;
        }
    }
}
