/*
 * Two tests drive the logged-in store app through home-list routes and check the stub server's
 * cart state rather than the screens alone. addFirst opens a route, taps the first row's add
 * button, then polls line() until the server holds that goods at the expected count. The second
 * test adds a pack through its popup, checks the server's refusal of too many, then reads the pack
 * back on the cart screen. Both tests share the server's cart for user 1, which emptyCart clears
 * after each test.
 */
package com.fendenix.yaohs.homelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_home.combination.ComActivity;
import com.fendenix.yaohs.main.page_home.diy_room.DiyListActivity;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsDiyListActivity;
import com.fendenix.yaohs.main.page_home.show_goods.ShowGoodsActivity;
import com.fendenix.yaohs.main.page_home.velrono_list.VelronoCoudanListActivity;
import com.fendenix.yaohs.ui.activits.CartActivity;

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

/** The add buttons of the cross-border, herb goods, district and rebate lists, and a pack to the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DiyScreensTest {

    /**
     * The cart key that loginAsStore's adds land in; every read and clear of the cart below uses
     * it.
     */
    private static final int STORE_USER = 1;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void emptyCart() {
        // Takes the same lock on the state object as line(), so clearing and reading the cart do
        // not interleave.
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.cart(STORE_USER).clear();
        }
        AppDriver.closeAllDrivers();
    }

    /**
     * Returns the first cart line matching both goods id and line type, or null. Single goods are
     * looked up with type 0 and the pack with type 9.
     */
    static StubState.CartLine line(int goodsId, int type) {
        synchronized (AppDriver.server.state) {
            for (StubState.CartLine l : AppDriver.server.state.cart(STORE_USER)) if (l.goodsId == goodsId && l.type == type) return l;
        }
        return null;
    }

    /** Follows the route, waits for the goods, taps the first row's add and waits for the server's line of that goods. */
    static void addFirst(AppDriver driver, String url, Class<? extends Activity> type, String first, int goodsId, int number) {
        Activity screen = MarketingScreensTest.open(driver, url, type);
        assertTrue(driver.screen(), driver.settleUntil(() -> PromotionZonesTest.shows(driver, first) && driver.find("regmn_add_view") != null, 5000));
        driver.click("regmn_add_view");
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so
        // 1.0 would not equal 1.
        assertTrue(url + "\n" + driver.screen(), driver.settleUntil(() -> line(goodsId, 0) != null
                && line(goodsId, 0).number.compareTo(BigDecimal.valueOf(number)) == 0, 5000));
        // Closing the screen and settling returns the driver to the previous screen before the
        // next route is opened.
        screen.finish();
        driver.settle(0);
    }

    @Test
    public void listScreensAddTheirFirstGoodsToCart() {
        AppDriver driver = AppDriver.loginAsStore();
        addFirst(driver, "/borderGoods", ShowGoodsActivity.class, "电子体温计", 105, 1);
        addFirst(driver, "/nativeApp/ChineseMedicineList", GoodsDiyListActivity.class, "感冒灵颗粒", 101, 1);
        addFirst(driver, "/specialDistrictList?id=1", DiyListActivity.class, "健胃消食片", 104, 1);
        // Goods 101 is already in the cart from the herb list, so this add raises the same type-0
        // line from 1 to 2 rather than making a new line.
        addFirst(driver, "/rebateArea", VelronoCoudanListActivity.class, "感冒灵颗粒", 101, 2);
        // Three lines, not four, because the two adds of goods 101 share one line.
        assertEquals(3, AppDriver.server.state.cart(STORE_USER).size());
    }

    @Test
    public void packAddedFromItsPopupShowsInTheCart() {
        AppDriver driver = AppDriver.loginAsStore();
        MarketingScreensTest.open(driver, "/commPack", ComActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> PromotionZonesTest.shows(driver, "感冒组合装"), 5000));
        driver.click("re_com_add");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("c_positiveButton") != null, 5000));
        driver.click("iv_btn_add");
        // The toast is reset so that the wait below can only pass on this add's message.
        ShadowToast.reset();
        driver.click("c_positiveButton");
        assertTrue(driver.screen(), driver.settleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        StubState.CartLine pack = line(1, 9);
        assertTrue(pack != null && pack.number.compareTo(BigDecimal.valueOf(2)) == 0);

        // 5 more would pass the popup's own limit but make 7 packs in the cart: the server refuses.
        driver.click("re_com_add");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("c_positiveButton") != null, 5000));
        for (int i = 0; i < 3; i++) driver.click("iv_btn_add");
        ShadowToast.reset();
        driver.click("c_positiveButton");
        assertTrue(driver.screen(), driver.settleUntil(() -> "最多购买5份".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The refused request leaves the pack line at 2.
        assertEquals(0, BigDecimal.valueOf(2).compareTo(line(1, 9).number));
        driver.click("c_negativeButton");

        // The cart (the app's /nativeApp/cart route) lists the pack as one block: its name, count, goods and price.
        MarketingScreensTest.open(driver, "/nativeApp/cart", CartActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("cb_title") != null, 10000));
        assertEquals("感冒组合装", ((TextView) driver.find("cb_title")).getText().toString());
        assertEquals("2", ((TextView) driver.find("et_num_in")).getText().toString());
        // The cart shows the price without trailing zeros, as 39.6.
        assertEquals("39.6", ((TextView) driver.find("cb_allprice")).getText().toString());
        assertTrue(driver.screen(), PromotionZonesTest.shows(driver, "感冒灵颗粒", "板蓝根颗粒"));
    }
}
