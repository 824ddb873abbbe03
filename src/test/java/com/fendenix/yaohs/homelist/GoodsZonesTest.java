/*
 * Opens each goods-list screen that home routes lead to, by passing a route path to
 * MarketingScreensTest.open, and checks the listed goods and any adds against the shared server
 * state. The cart of user 1 is cleared only after each test. Tests that change promo data or stock
 * restore it in a finally block. The w360dp-h800dp qualifier fixes the screen size so list rows
 * are laid out where the clicks expect them. shows and open delegate to the sibling classes, so
 * all three classes read the screen and follow routes the same way.
 */
package com.fendenix.yaohs.homelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_home.chinese_herb.MiriDexActivity;
import com.fendenix.yaohs.main.page_home.combination.ComActivity;
import com.fendenix.yaohs.main.page_home.diy_room.DiyListActivity;
import com.fendenix.yaohs.main.page_home.exchange.ExcListActivity;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsDiyListActivity;
import com.fendenix.yaohs.main.page_home.new_person.NewPersActivity;
import com.fendenix.yaohs.main.page_home.show_goods.ShowGoodsActivity;
import com.fendenix.yaohs.main.page_home.velrono_list.VelronoCoudanListActivity;
import com.fendenix.yaohs.main.page_home.velrono_list.VelronoListActivity;

import android.content.Intent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import stubserver.StubState;

/** Goods lists the home routes open: herb zone, new-customer goods, rebate goods, a district, exchange and cross-border goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class GoodsZonesTest {

    /**
     * Cart id that every cart assertion reads after loginAsStore.
     */
    private static final int STORE_USER = 1;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void emptyCart() {
        // Clears the cart and closes drivers after every test, so adds from one test never count
        // in the next.
        AppDriver.server.state.cart(STORE_USER).clear();
        AppDriver.closeAllDrivers();
    }

    /**
     * True only when every given text appears in the current screen text.
     */
    static boolean shows(AppDriver driver, String... texts) {
        return PromotionZonesTest.shows(driver, texts);
    }

    /**
     * Follows the route and returns the opened screen as the given type, so tests can read its
     * list fields.
     */
    static <T> T open(AppDriver driver, String url, Class<T> type) {
        return MarketingScreensTest.open(driver, url, type);
    }

    @Test
    public void herbZoneAddsThroughItsNumberPopup() {
        AppDriver driver = AppDriver.loginAsStore();
        open(driver, "/miriDex", MiriDexActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "中药专区", "板蓝根颗粒", "健胃消食片"), 5000));
        // The herb zone lists only its own goods, not the home list's first row.
        assertFalse(shows(driver, "感冒灵颗粒"));

        // The first row's add opens the number popup; 3 there go to the server's cart.
        driver.click("chr_add");
        // Pressing add opens a number popup; its OK button appearing shows the popup is up.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("adp_ok") != null, 5000));
        assertEquals("板蓝根颗粒", ((TextView) driver.find("adp_name")).getText().toString());
        driver.type("adp_num", "3");
        ShadowToast.reset();
        driver.click("adp_ok");
        List<StubState.CartLine> cart = AppDriver.server.state.cart(STORE_USER);
        assertTrue(driver.screen(), driver.settleUntil(() -> cart.size() == 1, 5000));
        assertEquals(102, cart.get(0).goodsId);
        // Quantity 3 from the popup reaches the server; compareTo ignores scale.
        assertEquals(0, new BigDecimal(3).compareTo(cart.get(0).number));
    }

    @Test
    public void herbZoneWithoutNewGoodsStillShowsItsBannerAndShortcuts() {
        JSONObject herb = AppDriver.server.state.promo.getJSONObject("miridex");
        // Old goods array kept so the finally block can put it back for other tests.
        Object goods = herb.get("goods");
        herb.put("goods", new JSONArray());
        try {
            AppDriver driver = AppDriver.loginAsStore();
            // Request count taken before the screen opens, so the wait below proves a fresh
            // indexMiriDex request, not an earlier one.
            int before = AppDriver.requests("goods/ad/indexMiriDex");
            MiriDexActivity screen = open(driver, "/miriDex", MiriDexActivity.class);
            assertTrue(driver.screen(), driver.settleUntil(() -> AppDriver.requests("goods/ad/indexMiriDex") > before
                    && screen.rootListView.shortcutView != null, 5000));
            // A short settle lets layout finish before visibility is checked.
            driver.settle(500);
            assertTrue(driver.screen(), screen.rootListView.bannerView.isShown() && screen.rootListView.shortcutView.isShown());
            // With an empty goods array the top goods section stays hidden while banner and
            // shortcuts still show.
            assertFalse(screen.rootListView.rootTopView.isShown());
        } finally {
            herb.put("goods", goods);
        }
    }

    @Test
    public void newCustomerGoodsAddToCart() {
        AppDriver driver = AppDriver.loginAsStore();
        open(driver, "/newPerson", NewPersActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "新人特价", "健胃消食片", "板蓝根颗粒"), 5000));
        assertFalse(shows(driver, "感冒灵颗粒"));
        driver.click("regmn_add_view");
        List<StubState.CartLine> cart = AppDriver.server.state.cart(STORE_USER);
        assertTrue(driver.screen(), driver.settleUntil(() -> cart.size() == 1, 5000));
        // The first new-customer row is goods 104.
        assertEquals(104, cart.get(0).goodsId);
    }

    @Test
    public void rebateGoodsSearch() {
        AppDriver driver = AppDriver.loginAsStore();
        VelronoCoudanListActivity screen = open(driver, "/rebateArea", VelronoCoudanListActivity.class);
        // Three rebate goods before the search; the keyword narrows the list to one.
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.listView.getAdapter().getData().size() == 3, 5000));
        driver.type("fli_cd_edt", "健胃");
        driver.click("fli_cd_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.listView.getAdapter().getData().size() == 1 && shows(driver, "健胃消食片"), 5000));
        assertFalse(shows(driver, "感冒灵颗粒"));
    }

    @Test
    public void districtShowsItsTitleAndGoods() {
        AppDriver driver = AppDriver.loginAsStore();
        // The route's id=1 picks the district, whose name also becomes the title bar text.
        open(driver, "/specialDistrictList?id=1", DiyListActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "夏季专区", "健胃消食片"), 5000));
        assertEquals("夏季专区", ((TextView) driver.find("simple_titlebar_text")).getText().toString());
        assertFalse(shows(driver, "板蓝根颗粒"));
    }

    @Test
    public void exchangeAndCrossBorderListsShowTheirOwnGoods() {
        AppDriver driver = AppDriver.loginAsStore();
        ExcListActivity exc = open(driver, "/replacement", ExcListActivity.class);
        // Exchange list: exactly two goods, neither of them the home list's first row.
        assertTrue(driver.screen(), driver.settleUntil(() -> exc.goodsView.getAdapter().getData().size() == 2 && shows(driver, "板蓝根颗粒", "健胃消食片"), 5000));
        assertFalse(shows(driver, "感冒灵颗粒"));
        exc.finish();
        open(driver, "/borderGoods", ShowGoodsActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "跨境专区", "电子体温计"), 5000));
        assertFalse(shows(driver, "健胃消食片"));
    }

    @Test
    public void rebateListAddsToCart() {
        AppDriver driver = AppDriver.loginAsStore();
        // Started directly by intent, not through a route.
        driver.current().startActivity(new Intent(driver.current(), VelronoListActivity.class));
        assertTrue(driver.settleUntil(() -> driver.current() instanceof VelronoListActivity, 5000));
        VelronoListActivity screen = (VelronoListActivity) driver.current();
        // Waits for all three rebate goods before pressing the first row's add.
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.velronoListView.getAdapter().getData().size() == 3 && shows(driver, "感冒灵颗粒"), 5000));
        driver.click("regmn_add_view");
        List<StubState.CartLine> cart = AppDriver.server.state.cart(STORE_USER);
        assertTrue(driver.screen(), driver.settleUntil(() -> cart.size() == 1, 5000));
        assertEquals(101, cart.get(0).goodsId);
    }

    @Test
    public void herbGoodsListShowsItsGoodsAndRefusesSoldOut() {
        AppDriver driver = AppDriver.loginAsStore();
        GoodsDiyListActivity screen = open(driver, "/nativeApp/ChineseMedicineList", GoodsDiyListActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.listView.getAdapter().getData().size() == 3 && shows(driver, "感冒灵颗粒"), 5000));
        List<String> names = new java.util.ArrayList<>();
        for (Object g : screen.listView.getAdapter().getData()) names.add(((com.fendenix.yaohs.bean.goods.Goods) g).getName());
        // Rows keep the server's order; the middle one has no stock.
        assertEquals(List.of("感冒灵颗粒", "蒙脱石散", "健胃消食片"), names);
        // 蒙脱石散 (the second row) has no stock: the row refuses it and the cart stays empty.
        androidx.recyclerview.widget.RecyclerView rows = screen.listView.getRecy();
        // clickRow lays the list out with row 1 in view so its view holder exists; the toast reset
        // comes after that row click, so only a toast from the add button is read.
        PromotionZonesTest.clickRow(rows, 1);
        ShadowToast.reset();
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(com.fendenix.yaohs.R.id.regmn_add_view).performClick();
        assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("暂无库存", ShadowToast.getTextOfLatestToast());
        // The refusal stays on the device: no cart line reaches the server.
        assertTrue(AppDriver.server.state.cart(STORE_USER).isEmpty());
    }

    @Test
    public void herbGoodsListSearchesByKeyword() {
        AppDriver driver = AppDriver.loginAsStore();
        GoodsDiyListActivity screen = open(driver, "/nativeApp/ChineseMedicineList", GoodsDiyListActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.listView.getAdapter().getData().size() == 3, 5000));
        driver.type("cop_sear_edt", "消食");
        driver.click("cop_sear_ok");
        // The keyword leaves one row, and the assertion also checks that row's name.
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.listView.getAdapter().getData().size() == 1
                && "健胃消食片".equals(((com.fendenix.yaohs.bean.goods.Goods) screen.listView.getAdapter().getData().get(0)).getName()), 5000));
    }

    @Test
    public void packListShowsPacksAndItsPopupKeepsTheLimits() {
        AppDriver driver = AppDriver.loginAsStore();
        open(driver, "/commPack", ComActivity.class);
        // The pack's price "19.80" and both of its goods show on the list.
        assertTrue(driver.screen(), driver.settleUntil(() -> shows(driver, "感冒组合装", "19.80", "感冒灵颗粒", "板蓝根颗粒"), 5000));
        driver.click("re_com_add");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("c_positiveButton") != null, 5000));
        // The pack popup starts at quantity 1.
        assertEquals("1", ((TextView) driver.find("et_num")).getText().toString());
        // Up to the pack's maximum of 5, and no further.
        for (int i = 0; i < 4; i++) driver.click("iv_btn_add");
        assertEquals("5", ((TextView) driver.find("et_num")).getText().toString());
        assertEquals("99.0", ((TextView) driver.find("tv_price")).getText().toString());
        ShadowToast.reset();
        // A sixth press is refused: a toast names the maximum of 5.0 and the field stays at 5.
        driver.click("iv_btn_add");
        assertEquals("最多购买5.0份", ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((TextView) driver.find("et_num")).getText().toString());
    }
}
