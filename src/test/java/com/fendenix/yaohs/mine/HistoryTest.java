/*
 * Checks the browse-history screen reached from the mine tab. The test seeds two viewed goods for
 * user 1 in the server state, logs in as the store and opens the history entry. It then checks the
 * rows' date heading and their order. Last, it checks that tapping the top row opens the detail of
 * the goods viewed last.
 */
package com.fendenix.yaohs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_min.lishi_list.LishiActivity;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** Browse history from the mine tab: the goods the user viewed, newest first, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // both rows laid out at once
public class HistoryTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Test
    public void historyListsViewedGoodsAndOpensOne() {
        synchronized (AppDriver.server.state) {   // the store viewed 感冒灵颗粒, then 蒙脱石散
            // Goods ids are stored in viewing order, 101 then 103, and the screen is expected to
            // show them reversed.
            AppDriver.server.state.browses.put(1, new ArrayList<>(Arrays.asList(101, 103)));
        }
        AppDriver driver = AppDriver.loginAsStore();
        QualTest.waitFor(driver, () -> driver.click("view_bottombar_mine") && driver.find("minn_order_jl") != null, 5000);
        driver.click("minn_order_jl");
        QualTest.waitFor(driver, () -> driver.current() instanceof LishiActivity
                && driver.screen().contains("regmn_name 感冒灵颗粒"), 5000);
        String screen = driver.screen();
        assertTrue(screen, screen.contains("re_ls_title " + java.time.LocalDate.now()));
        // The indexOf comparison requires the goods viewed later to come earlier in the screen
        // dump.
        assertTrue(screen, screen.indexOf("regmn_name 蒙脱石散") < screen.indexOf("regmn_name 感冒灵颗粒"));

        View first = driver.find("regmn_lyout");
        first.performClick();
        QualTest.waitFor(driver, () -> driver.current() instanceof GoodsDetailActivity, 5000);
        // The detail's goods id is read from the goodsId extra, falling back to id, then to -1.
        // Getting 103 proves that the top row is the last viewed goods.
        assertEquals(103, driver.current().getIntent().getIntExtra("goodsId", driver.current().getIntent().getIntExtra("id", -1)));
    }
}
