/*
 * Acts as the salesman for the store 仁和诊所 and runs the add-goods screen from start to end. The
 * test logs in, chooses the client, returns to the host screen, then starts YwyAddGoodsActivity
 * directly, searches, and adds one item. Success is checked on the stub server: the cart of user 3
 * must gain a line for goods 102. The After hook waits for pending requests and then empties that
 * cart, so other tests start without the line.
 */
package com.fendenix.yaohs.ywy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main_ywy.YwyActivity;
import com.fendenix.yaohs.main_ywy.page_contxt.ChooseUserActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.view.YwyAddGoodsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubState;

/**
 * 添加商品: acting for a client store, the salesman finds goods and adds them to that store's cart.
 * No button in the code opens the screen; it is started with its own intent.
 */
@RunWith(RobolectricTestRunner.class)
public class YwyAddGoodsTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    private AppDriver driver;

    @After
    public void finish() {
        if (driver != null) {
            YwyDriver.finishRequests(driver);
        }
        // Empties the cart under the state's lock, because the stub server's threads use the same
        // state.
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.cart(3).clear();
        }
    }

    @Test
    public void findGoodsAndAddThemForTheClient() {
        AppDriver driver = this.driver = YwyDriver.loginAsYwy();
        driver.click("view_butywy_shop");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof ChooseUserActivity, 3000));
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "仁和诊所") != null, 5000));
        YwyDriver.clickRow(driver, "仁和诊所");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("simple_dlg_ok") != null, 5000));
        driver.click("simple_dlg_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof YwyActivity, 3000));
        // Waits for the host screen's requests to finish before a new activity starts on top of
        // it.
        YwyDriver.finishRequests(driver);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YwyAddGoodsActivity.class);
        intent.putExtra("orderId", "");
        driver.launch(YwyAddGoodsActivity.class, intent);
        // The unfiltered list shows 感冒灵颗粒; after the search for 板蓝根 it must be gone, which shows
        // that the filter applied.
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "感冒灵颗粒") != null, 5000));
        driver.type("cop_sear_edt", "板蓝根");
        driver.click("cop_sear_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "感冒灵颗粒") == null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "板蓝根颗粒"));

        // find gives one add button; with the list narrowed to 板蓝根颗粒 it belongs to that row, which
        // the server then records as goods 102.
        View add = driver.find("regmn_add_view");
        assertNotNull(driver.screen(), add);
        add.performClick();
        // Tapping add opens a confirm view, and adp_ok in it sends the item to the cart.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("adp_ok") != null, 3000));
        driver.click("adp_ok");
        // Polls the server's state because the add request finishes asynchronously.
        assertTrue(driver.screen(), driver.settleUntil(() -> !AppDriver.server.state.cart(3).isEmpty(), 5000));
        synchronized (AppDriver.server.state) {
            StubState.CartLine line = AppDriver.server.state.cart(3).get(0);
            assertEquals(102, line.goodsId);
        }
    }
}
