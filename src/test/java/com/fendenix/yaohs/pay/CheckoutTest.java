/*
 * Covers checkout from cart to paid order. The cart's settle button opens the order confirmation,
 * submitting creates the order on the test server, and the cash register pays it by several ways,
 * some of which hand off to another app. Each test starts with store 1's cart and the order list
 * emptied, adds goods to the server cart, and walks the screens through settle and toCashRegister.
 * A payment counts as made only after providerNotice posts to the server; backFromPayApp then
 * makes the cash register check again. The running test's driver is kept in a static field so the
 * after-test hook can close its screens.
 */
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

    /**
     * The store whose cart every test clears and fills.
     */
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

    /**
     * Set by each test as it logs in. It is still null when a test failed before that, and then
     * the hook closes nothing.
     */
    private static AppDriver last;

    @After
    public void closeScreens() {
        if (last == null) return;
        // A 300 ms settle lets pending work finish before every screen is closed. The field is
        // then reset so a later test never closes a stale driver.
        last.settle(300);
        last.closeAll();
        last = null;
    }

    /** From the main screen: the cart tab, then its settle button, to the order confirmation with the address shown. */
    static OrderSureActivity settle(AppDriver driver) {
        driver.click("view_bottombar_cart");
        // The cart has loaded once a tv_name view exists. Another 500 ms pass before the settle
        // tap.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("tv_name") != null, 10000));
        driver.settle(500);
        driver.click("tv_btn_submit");
        // The confirmation counts as ready only once its address has loaded, not as soon as the
        // activity is current.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof OrderSureActivity
                && ((OrderSureActivity) driver.current()).address != null, 10000));
        return (OrderSureActivity) driver.current();
    }

    static String text(Activity a, String idName) {
        // Throws if the id names no TextView in that activity.
        return ((TextView) a.findViewById(id(idName))).getText().toString();
    }

    static int id(String name) {
        // Resolves an id name to its resource id in the application's package at run time. An
        // unknown name gives 0, and no view is found for it.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Clicks the pay-way row whose name shows the text, in the list of that id. */
    static void clickPayWay(Activity a, String listId, String rowId, String name) {
        ViewGroup list = a.findViewById(id(listId));
        // Only rows present as the list's children are searched. The first row whose tv_name
        // contains the text has its rowId view clicked, and no match throws an AssertionError that
        // names the way.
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
        // There is a single goods line priced 12.50, and tv_pay_sum shows 60.00, that is 4 × 12.50
        // = 50.00 plus 10 freight.
        assertEquals(1, sure.placeData.getList().size());
        assertEquals(12.5, sure.placeData.getList().get(0).price, 0.001);
        assertTrue(driver.screen(), driver.screen().contains("共1件"));
        assertTrue(text(sure, "tv_pay_sum"), text(sure, "tv_pay_sum").contains("60.00"));
        driver.click("tv_btn_open");                                      // 展开: the goods rows
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("regmn_name 感冒灵颗粒"), 5000));
        assertTrue(driver.screen(), driver.screen().contains("规格: 10g*9袋") && driver.screen().contains("华润三九医药股份有限公司"));
    }

    @Test
    public void submitMakesTheOrderAndEmptiesThoseCartLines() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 101, 4);
        OrderSureActivity sure = settle(driver);

        // Submitting with no pay way must give a toast and create no order.
        driver.click("tv_sure_submit");                                   // no pay way chosen yet
        assertTrue(ShadowToast.showedToast("请选择支付方式"));
        assertTrue(AppDriver.server.state.orders.isEmpty());

        driver.click("tv_invoice");                                       // the served invoice types; the second chosen
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("增值税电子普通发票"), 5000));
        ((ViewGroup) driver.find("pop_xx_re")).getChildAt(1).performClick();
        // Picking the second row of the invoice popup sets the text shown on the confirmation.
        assertEquals("增值税专用发票", text(sure, "tv_invoice"));
        clickPayWay(sure, "rv_pay_types", "ll_pay_ok", "在线");
        // Choosing online pay sets paymentMethod to 1, and the submit must wait for it.
        assertTrue(driver.screen(), driver.settleUntil(() -> sure.paymentMethod == 1, 5000));
        driver.click("tv_sure_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> !AppDriver.server.state.orders.isEmpty(), 5000));
        JSONObject order = AppDriver.server.state.orders.get(0);
        // totalAmount is the goods' 50.00 without the freight. electronicInvoice 2 follows the
        // second invoice choice, and the cart lines just bought must be gone.
        assertEquals(50.0, order.getDoubleValue("totalAmount"), 0.001);
        assertEquals(2, order.getIntValue("electronicInvoice"));
        assertTrue(AppDriver.server.state.cart(STORE).isEmpty());
    }

    /** Settles 4 x 12.50, picks online pay and submits: the app opens the cash register for the new order. */
    static CashRegisterPayActivity toCashRegister(AppDriver driver) throws Exception {
        // Adds 4 of goods 101 on top of whatever is already in the cart, so a test that adds goods
        // first pays for both.
        AppDriver.addToCart(STORE, 101, 4);
        OrderSureActivity sure = settle(driver);
        clickPayWay(sure, "rv_pay_types", "ll_pay_ok", "在线");
        assertTrue(driver.screen(), driver.settleUntil(() -> sure.paymentMethod == 1, 5000));
        driver.click("tv_sure_submit");
        // The cash register counts as ready once its pay-way names are laid out.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashRegisterPayActivity
                && driver.find("dpay_name") != null, 10000));
        return (CashRegisterPayActivity) driver.current();
    }

    /** The person comes back from the pay app to the cash register. */
    static void backFromPayApp(Activity a) {
        // Only onRestart is called, which is what an activity gets when the person returns from
        // another app. The tests then wait for what the cash register does next.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(a);
    }

    static JSONObject order() {
        // Returns the first order under the state's monitor. Callers use it after toCashRegister,
        // so an order exists.
        synchronized (AppDriver.server.state) {
            return AppDriver.server.state.orders.get(0);
        }
    }

    /** Setup only: the pay provider tells the server that the order's payment went through. */
    static String providerNotice(String orderNumber, String amount) throws Exception {
        // Posts a JSON body of orderNumber and amount to the test server's pay notify path. The
        // amount is inserted without quotes, as a JSON number, and the raw response body is
        // returned for the test to check its code or message.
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
        // awaitingPayment becomes true once the app has handed the payment off.
        assertTrue(driver.screen(), driver.settleUntil(() -> cash.awaitingPayment, 5000));
        // The preselected way gives the order payType "6".
        assertEquals("6", order().getString("payType"));

        backFromPayApp(cash);                                             // the provider sent no notice
        // With no notice, the cash register asks whether the payment was made and stays current,
        // and the order stays at status 0.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("是否已完成支付"), 10000));
        assertTrue(driver.current() instanceof CashRegisterPayActivity);
        assertEquals(0, order().getIntValue("status"));
    }

    @Test
    public void leavingTheCashRegisterWhileUnpaidStopsAskingTheServer() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        CashRegisterPayActivity cash = toCashRegister(driver);
        driver.click("osur_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> cash.awaitingPayment, 5000));
        // paymentStatus requests are counted before the return, so the next wait proves that the
        // restart asked the server.
        int before = AppDriver.requests("pay/paymentStatus");
        backFromPayApp(cash);                                             // the provider sent no notice
        assertTrue(driver.settleUntil(() -> AppDriver.requests("pay/paymentStatus") > before, 5000));
        driver.back();
        // Back must destroy the cash register. 500 ms then let any request already under way
        // finish before the count is taken.
        assertTrue(driver.screen(), driver.settleUntil(cash::isDestroyed, 5000));
        driver.settle(500);
        int asked = AppDriver.requests("pay/paymentStatus");
        // An unchanged count after 4 s more shows that no checking continues once the activity is
        // gone.
        driver.settle(4000);
        assertEquals(asked, AppDriver.requests("pay/paymentStatus"));
    }

    @Test
    public void paidPaymentShowsTheFinishScreenThatLeadsToTheOrders() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        CashRegisterPayActivity cash = toCashRegister(driver);
        com.fendenix.yaohs.base.HostImages.install(cash);
        String number = order().getString("orderNumber");
        assertTrue(providerNotice(number, "60").contains("未发起支付"));   // no payment started yet
        driver.click("osur_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> cash.awaitingPayment, 5000));

        // Once the payment has started, the same notice is accepted with code 200.
        assertTrue(providerNotice(number, "60").contains("\"code\":200"));
        backFromPayApp(cash);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashPayFinishActivity, 10000));
        assertTrue(driver.screen(), driver.screen().contains("支付成功"));
        // The finish screen must show success and the order must be at status 1.
        assertEquals(1, order().getIntValue("status"));

        // One second is given for a draw popup to appear before asserting that there is none.
        driver.settle(1000);
        assertTrue(driver.screen(), driver.find("pop_adv_img") == null);  // 60.00 earns no draw
        driver.click("tv_btn_order");                                     // the store's own order list, not the salesman's
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof com.fendenix.yaohs.module.order.OrderMangerActivity, 5000));
    }

    /** Taps the cash register's pay way of that name, as a person taps its row. */
    static void choosePayWay(CashRegisterPayActivity cash, String name) {
        ViewGroup list = cash.findViewById(id("osur_play_re"));
        for (int i = 0; i < list.getChildCount(); i++) {
            // Unlike clickPayWay, the name must equal the row's text exactly, and the whole row is
            // clicked.
            TextView tv = list.getChildAt(i).findViewById(id("dpay_name"));
            if (tv != null && tv.getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no pay way " + name);
    }

    /** The store's bank cards: the cash register's card way lists them, the first one chosen. */
    static void toCards(AppDriver driver) {
        driver.click("dpay_lyout");                                       // 银行卡快捷支付
        // The card way counts as ready once the store's first card row is shown.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("中国工商银行(0123)"), 10000));
    }

    @Test
    public void creditCardIsBoundSendingItsExpiryAsMMyyInBothSteps() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        toCashRegister(driver);
        toCards(driver);
        driver.click("ll_add_card");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("tv_tab_credit") != null, 5000));
        driver.click("tv_tab_credit");
        driver.type("et_card_no", "6259650000001234");
        driver.type("et_name", "张店长");
        driver.type("et_id_card", "330106198001011234");
        driver.type("et_phone", "13800000001");
        driver.type("et_cvv", "123");
        driver.click("tv_valid_date");
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so index 2 is the third month, shown as 03. The
        // stored validdate must put that month before the year's last two digits.
        picker.updateDate(2030, 2, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("tv_valid_date 2030-03"), 5000));
        driver.click("tv_get_code");
        assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.showedToast("发送成功"), 5000));
        // The server's current text code for the phone is read so a wrong one can be typed first.
        String code = AppDriver.server.state.smsCode("13800000001");
        // The typed code always differs from the real one: 000000, or 111111 when 000000 is the
        // real code.
        driver.type("et_code", code.equals("000000") ? "111111" : "000000");
        driver.click("btn_bind");                                         // a wrong code binds nothing, and says so
        assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.showedToast("验证码错误"), 10000));
        // 600 ms pass before the code is typed again and bind is tapped.
        driver.settle(600);
        driver.type("et_code", code);
        driver.click("btn_bind");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("中国工商银行信用卡(1234)"), 10000));
        // The new card is the second entry, after the store's existing one, and must have accttype
        // "02".
        JSONObject card = AppDriver.server.state.pay.getJSONArray("cards").getJSONObject(1);
        assertEquals("0330", card.getString("validdate"));
        assertEquals("02", card.getString("accttype"));
    }

    @Test
    public void cardPayTakesTheOrderOnlyWithTheTextedCode() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        toCashRegister(driver);
        toCards(driver);
        driver.click("osur_ok");
        // Ready means three things at once: the submit button exists, the server has recorded
        // exactly one card pay, and the resend countdown shows.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("btn_submit") != null
                && AppDriver.server.state.pay.getJSONArray("card_pays").size() == 1
                && driver.screen().contains("重新发送("), 10000));             // the code's answer reached the app
        String code = AppDriver.server.state.pay.getJSONArray("card_pays").getJSONObject(0).getString("code");
        driver.type("et_code", code.equals("000000") ? "111111" : "000000");
        driver.click("btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("tv_error_tips 验证码错误"), 10000));
        // A wrong code leaves payment at 0. The right one must set it to 1 with payType "111".
        assertEquals(0, order().getIntValue("payment"));

        driver.settle(600);                                               // past the button's double-tap time
        driver.type("et_code", code);
        driver.click("btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashPayFinishActivity, 10000));
        assertEquals(1, order().getIntValue("payment"));
        assertEquals("111", order().getString("payType"));
    }

    @Test
    public void qrPayShowsTheCodeForAnotherPayerAndFinishesOncePaid() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        CashRegisterPayActivity cash = toCashRegister(driver);
        choosePayWay(cash, "扫码代付");
        driver.click("osur_ok");
        // The QR image shows for the other payer, and the order's payType becomes "11".
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("iv_qr") != null, 10000));
        assertEquals("11", order().getString("payType"));
        assertTrue(providerNotice(order().getString("orderNumber"), "60").contains("\"code\":200"));   // the other person paid
        driver.click("tv_btn_ok");                                        // closing the code asks the server
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashPayFinishActivity, 10000));
    }

    @Test
    public void payAppsGetTheSignedOrderForTheirMiniProgramAndItIsPaidOnTheNotice() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        CashRegisterPayActivity cash = toCashRegister(driver);
        String number = order().getString("orderNumber");
        choosePayWay(cash, "微信小程序支付");
        driver.click("osur_ok");                                          // WeChat is not on this device
        // This way fails with a toast yet has already set payType "201" on the order.
        assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.showedToast("打开微信失败"), 10000));
        assertEquals("201", order().getString("payType"));

        driver.settle(600);
        choosePayWay(cash, "支付宝小程序支付");
        driver.click("osur_ok");
        // The next way opens another app, and otherApps records the intent sent out.
        assertTrue(driver.screen(), driver.settleUntil(() -> !driver.otherApps.isEmpty(), 10000));
        // The link is decoded twice, so the order number and the amount can be matched as plain
        // JSON text. An amount of 60.00 appears as "6000", a hundredfold.
        String link = android.net.Uri.decode(android.net.Uri.decode(driver.otherApps.get(0).getDataString()));
        assertTrue(link, link.startsWith("alipays://") && link.contains("\"mchOrderNo\":\"" + number + "\"") && link.contains("\"amount\":\"6000\""));
        assertTrue(providerNotice(number, "60").contains("\"code\":200"));
        backFromPayApp(cash);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashPayFinishActivity, 10000));
    }

    @Test
    public void cmbChannelsOpenAlipaysPageAndOfferNoWechatPay() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        CashRegisterPayActivity cash = toCashRegister(driver);
        choosePayWay(cash, "招行微信支付");
        driver.click("osur_ok");
        // The first of these two ways only shows a toast that the payment is unavailable.
        assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.showedToast("暂无微信支付"), 10000));

        driver.settle(600);
        choosePayWay(cash, "招行支付宝支付");
        driver.click("osur_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> !driver.otherApps.isEmpty() && cash.awaitingPayment, 10000));
        // The second opens a provider page whose query carries the order number and the amount
        // with two decimals.
        assertEquals("https://pay.example/cmb/alipay?orderNumber=" + order().getString("orderNumber") + "&amount=60.00",
                driver.otherApps.get(0).getDataString());
        backFromPayApp(cash);                                             // no notice: still unpaid
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("是否已完成支付"), 10000));
        assertEquals(0, order().getIntValue("payment"));
    }

    @Test
    public void anOrderOfEightyEarnsTheDrawThatLeadsToTheWheel() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 102, 4);                               // 4 x 8.80 with toCashRegister's 50.00: 95.20 to pay
        CashRegisterPayActivity cash = toCashRegister(driver);
        com.fendenix.yaohs.base.HostImages.install(cash);                 // the draw's picture comes from the app's host
        driver.click("osur_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> cash.awaitingPayment, 5000));
        assertTrue(providerNotice(order().getString("orderNumber"), "95.20").contains("\"code\":200"));
        backFromPayApp(cash);
        // A 95.20 payment earns the draw popup, and tapping its image leads to the wheel. The
        // 60.00 order above earned none.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("pop_adv_img") != null, 10000));
        driver.click("pop_adv_img");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof com.fendenix.yaohs.main.page_home.wheel.WheelActivity, 5000));
    }
}
