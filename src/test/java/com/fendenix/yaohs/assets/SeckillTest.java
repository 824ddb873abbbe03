/*
 * Checks the flash sale screen as the store. The running session lists its goods with their stock
 * and a buy label per row, and one buy adds the goods to the server's cart once. The cart tab then
 * shows the flash price. buyButtonOf finds a row by its name text and reads the buy button label
 * in that same row. The test reads the stub cart under the state lock and counts
 * addFlashSaleBasket requests.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.module.activits.SeckillActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubState;

/** Flash sale: the running session's goods with their stock; buying puts the goods in the cart once, at the flash price. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SeckillTest {
    private static final int STORE = 1;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    /**
     * Walks up from the name TextView through its parents until one contains a tv_btn_buy; that
     * ancestor is the row. If no ancestor has one, getParent finally returns a non-View and the
     * cast throws.
     */
    static String buyButtonOf(AppDriver driver, String goodsName) {
        TextView name = (TextView) AssetSteps.findText(driver.current().getWindow().getDecorView(), AssetSteps.id("tv_name"), goodsName);
        android.view.View row = name;
        while (row.findViewById(AssetSteps.id("tv_btn_buy")) == null) row = (android.view.View) row.getParent();
        return ((TextView) row.findViewById(AssetSteps.id("tv_btn_buy"))).getText().toString();
    }

    @Test
    public void runningSessionSellsItsGoodsOncePerStore() {
        AppDriver driver = AppDriver.loginAsStore();
        SeckillActivity.launch(driver.current());
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof SeckillActivity
                && driver.screen().contains("感冒灵颗粒"), 10000));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("抢购中"));
        assertTrue(screen, screen.contains("剩余20"));
        assertEquals("立即抢购", buyButtonOf(driver, "感冒灵颗粒"));
        assertEquals("已售罄", buyButtonOf(driver, "健胃消食片"));

        AssetSteps.clickRow(driver, "tv_btn_buy", "tv_name", "感冒灵颗粒");
        assertTrue(driver.screen(), driver.settleUntil(() -> "已抢购".equals(buyButtonOf(driver, "感冒灵颗粒")), 5000));
        assertTrue(ShadowToast.showedToast("抢购成功"));
        synchronized (AppDriver.server.state) {
            // Only the first line is read, so the flash goods must be the first line of store 1's
            // cart.
            StubState.CartLine line = AppDriver.server.state.cart(STORE).get(0);
            assertEquals(101, line.goodsId);
            assertEquals(2, line.number.intValue());                     // the most one store may buy
        }
        // 20 in stock minus the 2 bought gives 18, shown once the screen polls the stock again.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("剩余18"), 8000));   // the stock poll

        driver.settle(700);
        AssetSteps.clickRow(driver, "tv_btn_buy", "tv_name", "感冒灵颗粒");   // bought already: no second request
        assertTrue(ShadowToast.showedToast("已抢购"));
        assertEquals(1, AppDriver.requests("addFlashSaleBasket"));
        // The buy button is still on screen after the second tap is refused.
        assertFalse(driver.find("tv_btn_buy") == null);

        driver.back();                                                  // the cart tab: the line at the flash price
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.click("view_bottombar_cart"), 3000));
        // The cart line shows the unit price 9.90 with number 2, and its total 9.90 × 2 = 19.80.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("tv_price 9.90\n  iv_btn_cut [AppCompatImageView]\n  et_num_in 2")
                && driver.screen().contains("tv_price 19.80"), 10000));
    }
}
