/*
 * Drives the clinic area from its route. The first screen must show goods from the server's filled
 * rows and leave out the empty ones, a menu tab must open the goods list, and a goods detail must
 * add two units to the cart. The cart is read from the server's state through inCart, which
 * JoinTest also uses. The check compares against the count taken before adding, so goods already
 * in the cart do not matter. At the end, the ad page request count is checked.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.module.columnclinic.ClinicAreaActivity;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import app.codec.ActionRouter;
import stubserver.StubState;

/** The clinic area: the server's goods rows (empty rows left out), a menu tab's goods list, a goods put in the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ClinicAreaTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    /**
     * Sums the numbers of all of user 1's cart lines with that goods id, so several lines for one
     * goods add up, and no lines give zero. BigDecimal keeps fractional quantities exact.
     */
    static BigDecimal inCart(int goodsId) {
        synchronized (AppDriver.server.state) {
            BigDecimal n = BigDecimal.ZERO;
            for (StubState.CartLine l : AppDriver.server.state.cart(1)) if (l.goodsId == goodsId) n = n.add(l.number);
            return n;
        }
    }

    @Test
    public void clinicAreaShowsItsGoodsAndAddsToCart() {
        AppDriver driver = AppDriver.loginAsStore();
        ActionRouter.jumpByUrl(driver.current(), "/clinicArea");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof ClinicAreaActivity
                && driver.screen().contains("板蓝根颗粒"), 10000));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("精选好药") && screen.contains("热销") && screen.contains("电子体温计"));
        // Neither text may show, in line with the class's rule that empty rows are left out.
        assertFalse(screen, screen.contains("新品上架") || screen.contains("电子血压计"));

        driver.click("tv_btn_menu_4");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof GoodsListActivity
                && driver.screen().contains("医疗器械"), 5000));
        driver.back();
        assertTrue(driver.settleUntil(() -> driver.current() instanceof ClinicAreaActivity, 3000));

        BigDecimal before = inCart(102);
        AssetSteps.clickItem(driver, "tv_name", "板蓝根颗粒");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof GoodsDetailActivity
                && driver.screen().contains("8.80"), 5000));                        // its own price shown
        driver.click("gdel_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("adp_num") != null, 3000));
        driver.type("adp_num", "2");
        driver.click("adp_ok");
        // Uses compareTo rather than equals, because BigDecimal equals also compares scale, so 3
        // and 3.0 would count as different.
        assertTrue(driver.screen(), driver.settleUntil(() -> inCart(102).compareTo(before.add(BigDecimal.valueOf(2))) == 0, 5000));
        // Expects exactly one ad page request to have been counted at this point.
        assertEquals(1, AppDriver.requests("promotion/ad/byPage"));
    }
}
