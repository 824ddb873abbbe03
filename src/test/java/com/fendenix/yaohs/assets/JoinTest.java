/*
 * Opens the franchise area by intent and checks several things in one run. Its list must show
 * goods of several kinds, and selecting a kind tab must narrow the list. A refresh must reload
 * with the chosen kind kept. The buy button's quantity dialog must add to the cart. The refresh is
 * measured by the listGoods request count growing by exactly one. The cart total for goods 105
 * comes from ClinicAreaTest.inCart and is compared with the total before buying.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.module.Join.JoinActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;


/** The franchise area: its sections and goods, a kind tab, a refresh, the buy button putting goods in the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class JoinTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Test
    public void franchiseAreaListsByKindRefreshesAndBuys() {
        AppDriver driver = AppDriver.loginAsStore();
        JoinActivity join = driver.launch(JoinActivity.class, new Intent(driver.current(), JoinActivity.class));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("感冒灵颗粒")
                && driver.screen().contains("电子血压计"), 10000));                 // the list scrolls with the page
        assertTrue(driver.screen(), driver.screen().contains("加盟专区"));

        // Tab index 4 is the kind whose list holds the thermometer and not the cold granules, as
        // the next two checks require.
        join.tabLayout.getTabAt(4).select();                                   // 器械
        assertTrue(driver.screen(), driver.settleUntil(() -> !driver.screen().contains("感冒灵颗粒"), 5000));
        assertTrue(driver.screen(), driver.screen().contains("电子体温计"));

        // Takes the count before the refresh, so the wait expects exactly one new listGoods call
        // rather than a fixed total.
        int loads = AppDriver.requests("goods/goodsInfo/listGoods");
        join.refreshLayout.autoRefresh();
        assertTrue(driver.settleUntil(() -> AppDriver.requests("goods/goodsInfo/listGoods") == loads + 1, 5000));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("电子体温计"), 5000));
        // After the reload the other kind stays out, which shows the refresh keeps the chosen tab.
        assertFalse(driver.screen(), driver.screen().contains("感冒灵颗粒"));

        BigDecimal before = ClinicAreaTest.inCart(105);
        // Finds the buy icon in the same row as the named goods, since every row has an icon with
        // the same id.
        AssetSteps.clickRow(driver, "iv_btn_buy", "tv_name", "电子体温计");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("et_in") != null, 3000));
        driver.type("et_in", "2");
        driver.click("tv_btn");
        assertTrue(driver.screen(), driver.settleUntil(() -> ClinicAreaTest.inCart(105).compareTo(before.add(BigDecimal.valueOf(2))) == 0, 5000));
        // Unlike the compareTo wait above, equals also compares scale, so the sum must have the
        // same scale as before plus 2.
        assertEquals(before.add(BigDecimal.valueOf(2)), ClinicAreaTest.inCart(105));
    }
}
