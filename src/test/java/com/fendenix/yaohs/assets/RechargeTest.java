/*
 * Tests the recharge screen and the recharge pay screen against the local server, with the Alipay
 * SDK's next result chosen by the test. Each test starts with no orders on the server and Alipay
 * set to cancel, so order(0) is the test's own order. After each test every driver is closed. The
 * first test goes from the mine tab to the recharge screen and orders a quick amount. The others
 * make a recharge order by server request and open the pay screen with it, to see a cancel, a
 * success, and a refused amount mismatch.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_min.recharge.RechargeActivity;
import com.fendenix.yaohs.main.page_min.recharge.rec_pay.RecPayActivity;
import com.fendenix.yaohs.main.page_min.recharge.rec_pay.RecPayFinishActivity;
import com.fendenix.yaohs.module.pay_new.CashRegisterPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recharge: the offers and the order from the recharge screen; paying it on the recharge pay screen. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Before
    public void noOrders() {
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.orders.clear();
        }
        // Alipay answers cancelled unless a test sets true before paying.
        PayTask.setNextResultForTest(false);
    }

    @After
    public void closeScreens() {
        AppDriver.closeAllDrivers();
    }

    @Test
    public void rechargeScreenShowsOffersAndOrdersTheAmount() {
        AppDriver driver = AssetSteps.toMine();
        // Clicks the recharge button that sits in the same asset row as that name label.
        AssetSteps.clickRow(driver, "minn_zc_cz", "min_zc_name", "余额");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof RechargeActivity
                && driver.find("re_rec_price") != null, 10000));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("rec_title 充值有礼"));
        assertTrue(screen, screen.contains("rec_mprice") && screen.contains("500.00"));
        assertTrue(screen, screen.contains("rec_mtype 叠加赠送积分"));
        assertTrue(screen, screen.contains("rec_mtype 叠加赠送优惠券"));

        driver.click("rec_ok");                                       // no amount yet: nothing is ordered
        driver.settle(300);
        // The empty tap must not have sent any recharge/order request.
        assertEquals(0, AppDriver.requests("recharge/order"));

        // Matches the quick amount item by its price text 200 and clicks the row itself.
        AssetSteps.clickItem(driver, "re_rec_price", "200");   // the first quick amount
        driver.settle(700);                                           // the input is read 500 ms after typing
        driver.click("rec_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashRegisterPayActivity
                && driver.find("dpay_name") != null, 10000));
        JSONObject order = AssetSteps.order(0);
        assertEquals(2, order.getIntValue("orderType"));
        // compareTo ignores scale, so 200, 200.0 and 200.00 all count as the 200 that was ordered.
        assertEquals(0, order.getBigDecimal("payableAmount").compareTo(new java.math.BigDecimal("200")));
        assertTrue(driver.screen(), driver.screen().contains("200.00"));
    }

    static RecPayActivity payOnRecPay(AppDriver driver, JSONObject order, int type) {
        // The extras carry orderType 2, the recharge order type seen in the first test, and the
        // payment type the caller picks (1 in these tests). payAmount is what the screen will pay,
        // and it may differ from the order.
        Intent intent = new Intent(driver.current(), RecPayActivity.class)
                .putExtra("orderType", 2).putExtra("type", type)
                .putExtra("orderId", order.getString("order_id"))
                .putExtra("orderNumber", order.getString("order_number"))
                .putExtra("payAmount", order.getDoubleValue("payableAmount"));
        return driver.launch(RecPayActivity.class, intent);
    }

    @Test
    public void alipayCancelledClosesAndPaidShowsTheFinishScreen() throws Exception {
        AppDriver driver = AppDriver.loginAsStore();
        JSONObject order = AssetSteps.post(1, "recharge/order", "{\"recharge_amount\":200}");

        RecPayActivity unpaid = payOnRecPay(driver, order, 1);        // the Alipay stand-in answers cancelled
        assertTrue(driver.screen(), driver.settleUntil(unpaid::isFinishing, 10000));
        assertTrue(driver.screen(), ShadowToast.showedToast("支付已被取消"));
        assertEquals("1", AssetSteps.order(0).getString("payType"));   // the payment was started on the server
        assertEquals(0, AssetSteps.order(0).getIntValue("status"));

        PayTask.setNextResultForTest(true);
        RecPayActivity paid = payOnRecPay(driver, order, 1);
        // A success moves on to the finish screen and also ends the pay screen.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof RecPayFinishActivity, 10000));
        assertTrue(paid.isFinishing());
        assertTrue(driver.screen(), driver.screen().contains("充值成功"));
    }

    @Test
    public void payingAnAmountOtherThanTheOrdersIsRefused() throws Exception {
        AppDriver driver = AppDriver.loginAsStore();
        JSONObject order = AssetSteps.post(1, "recharge/order", "{\"recharge_amount\":200}");
        // Only the local copy changes: the server's order still expects 200, while the screen is
        // sent 2.0.
        order.put("payableAmount", 2.0);
        PayTask.setNextResultForTest(true);
        RecPayActivity pay = payOnRecPay(driver, order, 1);
        assertTrue(driver.screen(), driver.settleUntil(pay::isFinishing, 10000));
        assertTrue(ShadowToast.showedToast("支付金额不符"));
        assertTrue(!(driver.current() instanceof RecPayFinishActivity));
        // No payType was recorded, so the mismatch stopped the payment before the server saw it.
        assertEquals(null, AssetSteps.order(0).getString("payType"));
    }
}
