/*
 * Tests the coupon package shop, and paying a package on the coupon pay screen through the FUPay
 * SDK, whose next result the test sets. Before each test the server's orders are cleared and FUPay
 * is set to fail, so AssetSteps.order(0) is the test's own order and payments are declined unless
 * a test turns them on. After each test every driver is closed. The pay test relies on the screen
 * judging the time spent away: a long absence ends the screen with nothing paid, while a short one
 * after the provider's notice reaches the finish screen and grants the package's coupons.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_min.coupon_shop.CouponShopActivity;
import com.fendenix.yaohs.main.page_min.coupon_shop.coupon_pay.CouponPayActivity;
import com.fendenix.yaohs.main.page_min.coupon_shop.coupon_pay.CouponPayFinishActivity;
import com.fendenix.yaohs.module.pay_new.CashRegisterPayActivity;
import com.talvatia.pay.sdk.FUPaySDK;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.codec.ActionRouter;

/** Coupon packages: the shop shows the package and orders it; the coupon pay screen pays it through FUPay. */
@RunWith(RobolectricTestRunner.class)
public class CouponShopTest {
    /**
     * User id of the seeded store, used for setup requests and for counting its coupons.
     */
    private static final int STORE = 1;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Before
    public void noOrders() {
        // Clears under the state's lock, like every other access, so index 0 in later reads is
        // this test's order.
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.orders.clear();
        }
        // Makes the next FUPay answer a failure; a test that wants success sets true before
        // paying.
        FUPaySDK.setNextResultForTest(false);
    }

    static void toShop(AppDriver driver) {
        ActionRouter.jumpByUrl(driver.current(), "/couponPackage");       // the app's route for the package shop
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CouponShopActivity
                && driver.screen().contains("满300减40"), 10000));
    }

    static String buyButton(AppDriver driver) {
        // The buy button's label changes with the package's state: it shows the buy words with the
        // price before buying and the bought label after.
        return ((TextView) driver.find("coupons_list_ok")).getText().toString();
    }

    @After
    public void closeScreens() {
        AppDriver.closeAllDrivers();
    }

    @Test
    public void shopShowsThePackageAndOrdersIt() {
        AppDriver driver = AppDriver.loginAsStore();
        toShop(driver);
        String screen = driver.screen();
        assertTrue(screen, screen.contains("开业大礼包"));
        assertTrue(screen, screen.contains("coush_name 满100减10"));
        // The label is filled in after the package loads, so the test waits for it instead of
        // reading it once. It must show the buy words and the price 99.
        assertTrue(screen, driver.settleUntil(() -> buyButton(driver).contains("立即抢购") && buyButton(driver).contains("99"), 5000));

        driver.click("coupons_list_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashRegisterPayActivity
                && driver.find("dpay_name") != null, 10000));
        // Orders were cleared before the test, so index 0 is the order the buy button made. It
        // must have orderType 4, packageId 1 and status 0, meaning not yet paid.
        JSONObject order = AssetSteps.order(0);
        assertEquals(4, order.getIntValue("orderType"));
        assertEquals(1, order.getIntValue("packageId"));
        assertEquals(0, order.getIntValue("status"));
        assertTrue(driver.screen(), driver.screen().contains("99.00"));
    }

    static CouponPayActivity payWithFuPay(AppDriver driver, JSONObject order) {
        // Builds the extras the pay screen reads: orderType 4 and type 24, together with the
        // order's id, its number, and its payable amount as a double.
        Intent intent = new Intent(driver.current(), CouponPayActivity.class)
                .putExtra("orderType", 4).putExtra("type", 24)
                .putExtra("orderId", order.getString("order_id"))
                .putExtra("orderNumber", order.getString("order_number"))
                .putExtra("payAmount", order.getDoubleValue("payableAmount"));
        CouponPayActivity pay = driver.launch(CouponPayActivity.class, intent);
        // The server records a payType once the screen has started the payment, so waiting for it
        // shows the request went out.
        assertTrue(driver.screen(), driver.settleUntil(() -> AssetSteps.order(0).getString("payType") != null, 5000));
        driver.settle(200);                                               // the FUPay stand-in answers
        return pay;
    }

    /** The person leaves for the pay app and comes back after that many milliseconds (the app reads the wall clock). */
    static void awayAndBack(Activity a, long millis) throws InterruptedException {
        // Pauses and then resumes through instrumentation with a real sleep in between, because
        // the screen measures the absence by wall clock. The test really waits that long.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        Thread.sleep(millis);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    @Test
    public void fuPayCancelledClosesAndPaidHandsOutTheCoupons() throws Exception {
        AppDriver driver = AppDriver.loginAsStore();
        int before = AppDriver.server.state.userCoupons(STORE).size();
        JSONObject order = AssetSteps.post(STORE, "couponPackage/order", "{\"id\":1}");

        CouponPayActivity unpaid = payWithFuPay(driver, order);          // the stand-in answers cancelled
        // 4100 ms is just over the 4 s the screen allows, so the screen gives up and finishes.
        awayAndBack(unpaid, 4100);                                     // away over 4 s: given up
        assertTrue(driver.screen(), driver.settleUntil(unpaid::isFinishing, 8000));
        assertFalse(driver.current() instanceof CouponPayFinishActivity);
        // No notice came, so the server still holds the order at status 0.
        assertEquals(0, AssetSteps.order(0).getIntValue("status"));

        FUPaySDK.setNextResultForTest(true);
        CouponPayActivity paid = payWithFuPay(driver, order);
        // The notice arrives before the resume, so the order is already paid on the server when
        // the screen checks on coming back.
        AssetSteps.providerNotice(order.getString("order_number"), "99");  // the provider tells the server
        awayAndBack(paid, 100);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CouponPayFinishActivity, 8000));
        assertTrue(driver.screen(), driver.screen().contains("购买成功"));
        // Paying the package adds two coupons to the store's coupons on the server.
        assertEquals(before + 2, AppDriver.server.state.userCoupons(STORE).size());
    }

    @Test
    public void boughtPackageCannotBeBoughtAgain() throws Exception {
        AppDriver driver = AppDriver.loginAsStore();
        JSONObject order = AssetSteps.post(STORE, "couponPackage/order", "{\"id\":1}");
        // Pays the package completely through server requests before the shop opens, so the shop
        // loads it as already bought.
        AssetSteps.post(STORE, "pay/aliPay", "{\"orderNumber\":\"" + order.getString("order_number") + "\",\"payableAmount\":99}");
        AssetSteps.providerNotice(order.getString("order_number"), "99");
        toShop(driver);
        assertTrue(driver.screen(), driver.settleUntil(() -> "已抢购".equals(buyButton(driver)), 5000));
        // The bought state also disables the button, so no second order can start from it.
        assertFalse(driver.find("coupons_list_ok").isEnabled());
    }
}
