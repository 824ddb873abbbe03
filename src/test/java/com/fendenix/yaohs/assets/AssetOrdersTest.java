/*
 * Checks the two order screens against orders set up straight on the local server. Recharge orders
 * are created, and one of them is paid and confirmed, through AssetSteps requests before the list
 * opens. A coupon package order's pay button leads to the cash register. The server starts once
 * per class, and each test logs in again as the seeded store. After each test every driver is
 * closed, so one test's screens are not left open for the next. The checks look for the order
 * numbers these requests return, so they do not depend on how many other orders the server holds.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_min.chongz_order.ChongzOrderActivity;
import com.fendenix.yaohs.main.page_min.coupon_order.CouponOrderActivity;
import com.fendenix.yaohs.module.pay_new.CashRegisterPayActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.codec.ActionRouter;

/** The recharge and coupon package order lists show the server's orders with their pay state; an unpaid one can be paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AssetOrdersTest {
    /**
     * User id of the seeded store. AssetSteps.post uses it to find that user's session token, so
     * loginAsStore must run before any post.
     */
    private static final int STORE = 1;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void closeScreens() {
        AppDriver.closeAllDrivers();
    }

    @Test
    public void rechargeOrdersShowTheirPayState() throws Exception {
        AppDriver driver = AppDriver.loginAsStore();
        JSONObject paid = AssetSteps.post(STORE, "recharge/order", "{\"recharge_amount\":300}");
        // Starts a payment for the 300 order on the server, and the provider notice that follows
        // marks it paid. The 150 order gets neither, so it stays unpaid and the list shows both
        // pay states.
        AssetSteps.post(STORE, "pay/aliPay", "{\"orderNumber\":\"" + paid.getString("order_number") + "\",\"payableAmount\":300}");
        AssetSteps.providerNotice(paid.getString("order_number"), "300");
        JSONObject unpaid = AssetSteps.post(STORE, "recharge/order", "{\"recharge_amount\":150}");

        driver.launch(ChongzOrderActivity.class, new Intent(driver.current(), ChongzOrderActivity.class));
        // Waits for the newest order's number to appear instead of sleeping a fixed time, since
        // the list loads asynchronously. The timeout is 10000 ms, and the screen dump is the
        // failure message.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains(unpaid.getString("order_number")), 10000));
        String screen = driver.screen();
        assertTrue(screen, screen.contains(paid.getString("order_number")));
        assertTrue(screen, screen.contains("未支付"));
        assertTrue(screen, screen.contains("已支付"));
        // Amounts are shown with two decimals, so the 150 and 300 orders appear as 150.00 and
        // 300.00.
        assertTrue(screen, screen.contains("150.00") && screen.contains("300.00"));
    }

    @Test
    public void unpaidPackageOrderOpensTheCashRegister() throws Exception {
        AppDriver driver = AppDriver.loginAsStore();
        JSONObject order = AssetSteps.post(STORE, "couponPackage/order", "{\"id\":1}");
        // Opens the package order list through the app's own route rather than by intent.
        ActionRouter.jumpByUrl(driver.current(), "/couponPackageOrder");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CouponOrderActivity
                && driver.screen().contains(order.getString("order_number")), 10000));
        // Package 1 costs 99, which shows as 99.00 both on its order row and later on the cash
        // register.
        assertTrue(driver.screen(), driver.screen().contains("99.00"));
        driver.click("re_cpor_zhifu");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashRegisterPayActivity
                && driver.find("dpay_name") != null, 10000));
        assertTrue(driver.screen(), driver.screen().contains("99.00"));
    }
}
