package com.fendenix.yaohs.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.module.pay_new.CashRegisterPayActivity;
import com.fendenix.yaohs.module.pay_new.cash_finish.CashPayFinishActivity;
import com.fendenix.yaohs.module.place.OrderSureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;


/** Checkout: the cart's settle opens the order confirmation; submitting makes the order; the cash register pays it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CheckoutTest {

    private static final int STORE = 1;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Before
    public void emptyCartAndOrders() {
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.cart(STORE).clear();
            AppDriver.server.state.orders.clear();
        }
    }

    private static AppDriver last;

    @After
    public void closeScreens() {
        if (last == null) return;
        last.settle(300);
        last.closeAll();
        last = null;
    }

    /** From the main screen: the cart tab, then its settle button, to the order confirmation with the address shown. */
    static OrderSureActivity settle(AppDriver driver) {
        driver.click("view_bottombar_cart");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("tv_name") != null, 10000));
        driver.settle(500);
        driver.click("tv_btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof OrderSureActivity
                && ((OrderSureActivity) driver.current()).address != null, 10000));
        return (OrderSureActivity) driver.current();
    }

    static String text(Activity a, String idName) {
        return ((TextView) a.findViewById(id(idName))).getText().toString();
    }

    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Clicks the pay-way row whose name shows the text, in the list of that id. */
    static void clickPayWay(Activity a, String listId, String rowId, String name) {
        ViewGroup list = a.findViewById(id(listId));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView tv = row.findViewById(id("tv_name"));
            if (tv != null && tv.getText().toString().contains(name)) {
                row.findViewById(id(rowId)).performClick();
                return;
            }
        }
        throw new AssertionError("no pay way " + name);
    }

    @Test
    public void orderConfirmationShowsAddressGoodsAndTotal() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 101, 4);                    // 4 x 12.50, below free shipping: + 10 freight
        OrderSureActivity sure = settle(driver);
        assertTrue(text(sure, "tv_name"), text(sure, "tv_name").contains("张店长"));
        assertTrue(text(sure, "tv_address"), text(sure, "tv_address").contains("人民路88号"));
        assertEquals(1, sure.placeData.getList().size());
        assertEquals(12.5, sure.placeData.getList().get(0).price, 0.001);
        assertTrue(driver.screen(), driver.screen().contains("共1件"));
        assertTrue(text(sure, "tv_pay_sum"), text(sure, "tv_pay_sum").contains("60.00"));
    }

    @Test
    public void submitMakesTheOrderAndEmptiesThoseCartLines() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 101, 4);
        OrderSureActivity sure = settle(driver);

        driver.click("tv_sure_submit");                                   // no pay way chosen yet
        assertTrue(ShadowToast.showedToast("请选择支付方式"));
        assertTrue(AppDriver.server.state.orders.isEmpty());

        clickPayWay(sure, "rv_pay_types", "ll_pay_ok", "在线");
        assertTrue(driver.screen(), driver.settleUntil(() -> sure.paymentMethod == 1, 5000));
        driver.click("tv_sure_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> !AppDriver.server.state.orders.isEmpty(), 5000));
        JSONObject order = AppDriver.server.state.orders.get(0);
        assertEquals(50.0, order.getDoubleValue("totalAmount"), 0.001);
        assertTrue(AppDriver.server.state.cart(STORE).isEmpty());
    }

    /** Settles 4 x 12.50, picks online pay and submits: the app opens the cash register for the new order. */
    static CashRegisterPayActivity toCashRegister(AppDriver driver) throws Exception {
        AppDriver.addToCart(STORE, 101, 4);
        OrderSureActivity sure = settle(driver);
        clickPayWay(sure, "rv_pay_types", "ll_pay_ok", "在线");
        assertTrue(driver.screen(), driver.settleUntil(() -> sure.paymentMethod == 1, 5000));
        driver.click("tv_sure_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashRegisterPayActivity
                && driver.find("dpay_name") != null, 10000));
        return (CashRegisterPayActivity) driver.current();
    }

    /** The person comes back from the pay app to the cash register. */
    static void backFromPayApp(Activity a) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(a);
    }

    static JSONObject order() {
        synchronized (AppDriver.server.state) {
            return AppDriver.server.state.orders.get(0);
        }
    }

    /** Setup only: the pay provider tells the server that the order's payment went through. */
    static String providerNotice(String orderNumber, String amount) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(AppDriver.server.baseUrl() + "/api/pay/notify"))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"orderNumber\":\"" + orderNumber + "\",\"amount\":" + amount + "}"))
                .build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    public void cashRegisterOffersTheServersPayWays() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        toCashRegister(driver);
        String screen = driver.screen();
        assertTrue(screen, screen.contains("支付宝支付"));
        assertTrue(screen, screen.contains("微信扫码支付"));
        assertTrue(screen, screen.contains("60.00"));                     // 4 x 12.50 + 10 freight
    }

    @Test
    public void unpaidPaymentStaysOnTheCashRegisterAndAsks() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        CashRegisterPayActivity cash = toCashRegister(driver);
        driver.click("osur_ok");                                          // 支付宝支付, preselected
        assertTrue(driver.screen(), driver.settleUntil(() -> cash.awaitingPayment, 5000));
        assertEquals("6", order().getString("payType"));

        backFromPayApp(cash);                                             // the provider sent no notice
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("是否已完成支付"), 10000));
        assertTrue(driver.current() instanceof CashRegisterPayActivity);
        assertEquals(0, order().getIntValue("status"));
    }

    @Test
    public void paidPaymentShowsTheFinishScreenThatLeadsToTheOrders() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        CashRegisterPayActivity cash = toCashRegister(driver);
        String number = order().getString("orderNumber");
        assertTrue(providerNotice(number, "60").contains("未发起支付"));   // no payment started yet
        driver.click("osur_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> cash.awaitingPayment, 5000));

        assertTrue(providerNotice(number, "60").contains("\"code\":200"));
        backFromPayApp(cash);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashPayFinishActivity, 10000));
        assertTrue(driver.screen(), driver.screen().contains("支付成功"));
        assertEquals(1, order().getIntValue("status"));

        driver.click("tv_btn_order");                                     // the store's own order list, not the salesman's
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof com.fendenix.yaohs.module.order.OrderMangerActivity, 5000));
    }
}
