/*
 * Robolectric tests that drive the store app's order list and order detail screens against the
 * stub server, logged in as the store whose user id is STORE. Each test seeds orders through the
 * server's own HTTP endpoints (post, placeOrder, payAndShip), then moves through the UI with an
 * AppDriver. It checks both what the screen shows and the order records held in the server's
 * state. That state is shared by all tests, so the cart and order list are emptied before each
 * test under the state's lock, and the driver kept in the static field last is closed after each
 * one. The helpers are static so OrderTrackTest reuses them.
 */
package com.fendenix.yaohs.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.base.xx_tabs.XXTabsPagerView;
import com.fendenix.yaohs.module.order.OrderDetailActivity;
import com.fendenix.yaohs.module.order.OrderMangerActivity;
import com.fendenix.yaohs.module.order.fragment.OrderGroupFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import stubserver.StubState;

/** The orders screens: the list by state with paging, and the detail with its actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OrderTest {

    /**
     * User id of the logged-in store: post picks its session token by this id, and the cart
     * helpers key the cart by it.
     */
    static final int STORE = 1;

    @BeforeClass
    public static void startServer() {
        // Runs once before the class's tests, so all of them share one server and its state.
        AppDriver.startServer();
    }

    @Before
    public void emptyCartAndOrders() {
        // Holds the same monitor that post and order take while reading the state, so the two
        // clears happen together.
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.cart(STORE).clear();
            AppDriver.server.state.orders.clear();
        }
    }

    /**
     * Driver of the running test, set by each test (and by OrderTrackTest's tests) so that
     * closeScreens can close its screens. It is static because OrderTrackTest reaches it through
     * fresh OrderTest instances.
     */
    static AppDriver last;

    @After
    public void closeScreens() {
        // A test that never set a driver leaves nothing to close.
        if (last == null) return;
        // settle(300) runs before closeAll, and the field is then cleared so the next test cannot
        // see a stale driver.
        last.settle(300);
        last.closeAll();
        last = null;
    }

    /** Setup only: a request to the server's own endpoint, as the logged-in store. */
    static String post(String path, String json) throws Exception {
        // Scans every session and keeps the token of the last one whose user is STORE; with no
        // such session the request goes out without a token header.
        String token = null;
        synchronized (AppDriver.server.state) {
            for (StubState.Session s : AppDriver.server.state.sessions.values()) {
                if (s.user.id == STORE) token = s.token;
            }
        }
        // Always a JSON POST to the stub server's base URL under /api/.
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(AppDriver.server.baseUrl() + "/api/" + path))
                .header("Content-Type", "application/json");
        if (token != null) b.header("token", token);
        String body = HttpClient.newHttpClient().send(b.POST(HttpRequest.BodyPublishers.ofString(json)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        // Any reply whose body lacks code 200 stops the test during setup, with the body as the
        // message, so later steps never run on a half-made order.
        assertTrue(body, body.contains("\"code\":200"));
        return body;
    }

    /** Setup only: the store orders n of the goods (pay method 0 transfer, 1 online) through the server's checkout; the order number. */
    static String placeOrder(int goodsId, int n, int method) throws Exception {
        // The cart line must exist before submitting: the request below names only goodsId with
        // type 0 and carries no quantity, so n reaches the order through the cart.
        AppDriver.addToCart(STORE, goodsId, n);
        String body = post("user/order/submitOrder", "{\"cartParams\":[{\"goodsId\":" + goodsId + ",\"type\":0}],\"paymentMethod\":" + method + "}");
        // The new order's number is read from content.orderNumber in the reply.
        return JSONObject.parseObject(body).getJSONObject("content").getString("orderNumber");
    }

    /** Setup only: the order is paid online (the pay provider's notice) and, if asked, shipped by the back office. */
    static void payAndShip(String number, boolean ship) throws Exception {
        // The order is looked up first so the notice carries its own payableAmount, for example
        // 60.00 for 4 of goods 101; an unknown number stops here with an AssertionError.
        JSONObject order = order(number);
        // Both the pay request and the notice go through post, so each must answer code 200.
        post("pay/payOrder", "{\"orderNumber\":\"" + number + "\",\"payType\":\"6\"}");
        post("pay/notify", "{\"orderNumber\":\"" + number + "\",\"amount\":" + order.getBigDecimal("payableAmount") + "}");
        // Shipping uses a fixed courier and the tracking number SF123456, which the shipped-order
        // tests then look for on screen.
        if (ship) post("admin/order/ship", "{\"orderNumber\":\"" + number + "\",\"company\":\"顺丰速运\",\"sn\":\"SF123456\"}");
    }

    /**
     * Returns the JSONObject held in the server's order list itself, found by orderNumber under
     * the state lock; tests read its status through this after UI actions.
     */
    static JSONObject order(String number) {
        synchronized (AppDriver.server.state) {
            for (JSONObject o : AppDriver.server.state.orders) {
                if (o.getString("orderNumber").equals(number)) return o;
            }
        }
        throw new AssertionError("no order " + number);
    }

    /**
     * Resolves a view id from its resource name at run time. getIdentifier returns 0 for an
     * unknown name, so a wrong name shows up later as a missing view.
     */
    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    static String text(Activity a, String idName) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) a.findViewById(id(idName))).getText().toString();
    }

    /** The order list page now shown. */
    static OrderGroupFragment shownTab(AppDriver driver) {
        // The cast throws unless the orders screen is in front.
        OrderMangerActivity a = (OrderMangerActivity) driver.current();
        androidx.viewpager.widget.ViewPager pager = a.findViewById(id("view_tabs_pager"));
        XXTabsPagerView tabs = a.findViewById(id("order_list_pager"));
        // The pager's current index picks the fragment, so the tab view's fragment list must
        // follow the pager's page order.
        return (OrderGroupFragment) tabs.getFragmentList().get(pager.getCurrentItem());
    }

    /** From the mine tab's "all orders" to the orders screen. */
    static OrderMangerActivity toOrders(AppDriver driver) {
        driver.click("view_bottombar_mine");
        // Each step waits for what it needs: the mine tab's entry must exist before it is clicked,
        // and the orders screen must be current before it is cast and returned.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("minn_order_all") != null, 5000));
        driver.click("minn_order_all");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof OrderMangerActivity, 5000));
        return (OrderMangerActivity) driver.current();
    }

    /** Taps the tab with that title in the order screen's title strip. */
    static void clickTab(AppDriver driver, String title) {
        // Only the strip's laid-out children are searched, so a tab scrolled out of view is not
        // found.
        RecyclerView strip = driver.current().findViewById(id("view_tabs_re"));
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Matching uses contains on all texts inside the tab, so the first tab whose text
            // includes the title wins.
            if (AppDriver_texts(tab).contains(title)) {
                tab.performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + title + " in [" + AppDriver_texts(strip) + "] " + strip.getChildCount());
    }

    /**
     * Joins the text of every TextView under v, depth first, with each child's part followed by
     * one space. A lone TextView gives its text with no space, and any other view gives an empty
     * string. A bar with a single button labelled X therefore yields "X ".
     */
    static String AppDriver_texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(AppDriver_texts(((ViewGroup) v).getChildAt(i))).append(' ');
        }
        return b.toString();
    }

    /** Clicks the order action button with that label on the detail screen (in the bar or its "more" popup). */
    static void clickAction(AppDriver driver, String label) {
        // Only the direct children of ll_root are searched; each is cast to TextView, and the
        // label must match exactly.
        ViewGroup bar = driver.current().findViewById(id("ll_root"));
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (((TextView) bar.getChildAt(i)).getText().toString().equals(label)) {
                bar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no action " + label + "\n" + driver.screen());
    }

    @Test
    public void ordersScreenListsEachStateAndPages() throws Exception {
        // Assigning last first lets closeScreens close this driver even when an assertion below
        // fails.
        AppDriver driver = last = AppDriver.loginAsStore();
        // This order is placed first and is paid but not shipped, so it is the oldest of the 41
        // orders and the only one in the pending tab.
        String paid = placeOrder(102, 2, 1);
        payAndShip(paid, false);
        // Forty more orders of goods 101 make the first page, which the wait below expects to hold
        // exactly 40 rows.
        for (int i = 0; i < 40; i++) placeOrder(101, 1, 1);

        toOrders(driver);
        assertTrue(driver.screen(), driver.settleUntil(() -> shownTab(driver).orderItems.size() == 40, 10000));
        OrderGroupFragment all = shownTab(driver);
        all.refreshLayout.autoLoadMore();                                       // the person pulls up for the next page
        // Loading more brings the one remaining order: 40 + 1 = 41 rows.
        assertTrue(driver.screen(), driver.settleUntil(() -> all.orderItems.size() == 41, 10000));
        assertEquals(paid, all.orderItems.get(40).getOrderNumber());            // oldest last

        clickTab(driver, "待完成");
        // Checking type 2 makes sure the size check reads the new tab's fragment and not a
        // leftover list.
        assertTrue(driver.screen(), driver.settleUntil(() -> shownTab(driver).type == 2 && shownTab(driver).orderItems.size() == 1, 10000));
        assertEquals(paid, shownTab(driver).orderItems.get(0).getOrderNumber());
        String screen = driver.screen();
        assertTrue(screen, screen.contains("tv_status 已开单"));
        assertTrue(screen, screen.contains("27.60"));

        clickTab(driver, "全部");
        driver.type("cop_sear_edt", "板蓝根");                                   // a goods' name finds its orders
        driver.click("cop_sear_ok");
        // Back on the all tab (type 0), the search narrows the 41 orders to the one holding goods
        // 102.
        assertTrue(driver.screen(), driver.settleUntil(() -> shownTab(driver).type == 0 && shownTab(driver).orderItems.size() == 1, 10000));
        assertEquals(paid, shownTab(driver).orderItems.get(0).getOrderNumber());
    }

    /** From the orders screen, the shown row of that order opens its detail. */
    static OrderDetailActivity openDetail(AppDriver driver, String number) {
        // Waits for rows, then scans only the laid-out rows for an exact order-number match.
        assertTrue(driver.screen(), driver.settleUntil(() -> shownTab(driver).orderItems.size() > 0, 10000));
        RecyclerView rows = shownTab(driver).mRecyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(id("tv_order"))).getText().toString().equals(number)) {
                // The row's v_btn_scan opens the detail. The wait also requires goodsLoaded, so
                // callers read the detail only after its goods have arrived.
                row.findViewById(id("v_btn_scan")).performClick();
                assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof OrderDetailActivity
                        && ((OrderDetailActivity) driver.current()).goodsLoaded, 10000));
                return (OrderDetailActivity) driver.current();
            }
        }
        throw new AssertionError("no row " + number + "\n" + driver.screen());
    }

    @Test
    public void detailShowsTheOrderPaysAndCancels() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        String number = placeOrder(101, 4, 1);                                  // 4 x 12.50 + 10 freight
        toOrders(driver);
        OrderDetailActivity detail = openDetail(driver, number);
        // A newly placed online order opens unpaid; the server keeps it at status 0, as checked
        // again before cancelling.
        assertEquals("订单待付款", text(detail, "tv_status"));
        assertEquals(number, text(detail, "tv_order"));
        assertEquals("张店长 13800000001", text(detail, "tv_name"));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("商品总价"));
        // The freight line is accepted with or without the currency sign.
        assertTrue(screen, screen.contains("+ ¥10.00") || screen.contains("+ 10.00"));
        assertTrue(screen, screen.contains("60.00"));
        driver.click("tv_btn_open");                                            // 展开: the goods show
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("下单数: 4"), 5000));
        assertTrue(driver.screen(), driver.screen().contains("regmn_name 感冒灵颗粒") && driver.screen().contains("规格: 10g*9袋"));

        clickAction(driver, "在线支付");                                          // pay now: the cash register for this order
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof com.fendenix.yaohs.module.pay_new.CashRegisterPayActivity
                && driver.find("dpay_name") != null, 10000));
        assertTrue(driver.screen(), driver.screen().contains("60.00"));
        // Closing the cash register must lead back to the same detail instance, which the later
        // steps and text reads still use.
        driver.current().finish();
        assertTrue(driver.settleUntil(() -> driver.current() == detail, 5000));

        clickAction(driver, "取消订单");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("simple_dlg_ok") != null, 5000));
        assertEquals(0, order(number).getIntValue("status"));                   // nothing until confirmed
        driver.click("simple_dlg_ok");
        // After confirmation the status text changes and the server's status goes from 0 to -1.
        assertTrue(driver.screen(), driver.settleUntil(() -> "订单已取消".equals(text(detail, "tv_status")), 10000));
        assertEquals(-1, order(number).getIntValue("status"));
        // AppDriver_texts gives one label plus a trailing space, so exactly one button remains in
        // the bar.
        assertEquals("再来一单 ", AppDriver_texts(detail.findViewById(id("ll_root"))));   // no pay or cancel any more
    }

    @Test
    public void shippedOrderIsReceivedTrackedAndBoughtAgain() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        // Three of goods 102, paid and shipped, so the detail opens in the shipped state showing
        // the SF tracking number.
        String number = placeOrder(102, 3, 1);
        payAndShip(number, true);
        toOrders(driver);
        OrderDetailActivity detail = openDetail(driver, number);
        assertEquals("订单已出库", text(detail, "tv_status"));
        assertTrue(driver.screen(), driver.screen().contains("SF123456"));

        clickAction(driver, "物流信息");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof com.fendenix.yaohs.module.order.express.ExpressActivity
                && driver.screen().contains("已揽收"), 10000));
        assertTrue(driver.screen(), driver.screen().contains("顺丰速运 SF123456"));
        // Going back must return to the same detail instance.
        driver.back();
        assertTrue(driver.settleUntil(() -> driver.current() == detail, 5000));

        clickAction(driver, "再来一单");
        assertTrue(driver.screen(), driver.settleUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("已添加到购物车"), 5000));
        // The single cart line carries the ordered quantity of 3, not a fixed 1.
        assertEquals(1, AppDriver.server.state.cart(STORE).size());
        assertEquals(3, AppDriver.server.state.cart(STORE).get(0).number.intValue());

        clickAction(driver, "确认收货");
        assertTrue(driver.screen(), driver.settleUntil(() -> "订单已完成".equals(text(detail, "tv_status")), 10000));
        // Confirming receipt moves the server's status to 5.
        assertEquals(5, order(number).getIntValue("status"));
    }

    @Test
    public void shipmentsOfAnOrderAreNumberedFromOne() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        String number = placeOrder(102, 3, 1);
        payAndShip(number, true);
        // A second shipment of the same order gives two logistics blocks, numbered 1 and 2 and
        // never 0.
        post("admin/order/ship", "{\"orderNumber\":\"" + number + "\",\"company\":\"中通快递\",\"sn\":\"ZT654321\"}");
        toOrders(driver);
        openDetail(driver, number);
        String screen = driver.screen();
        assertTrue(screen, screen.contains("wl_title 物流信息1") && screen.contains("wl_title 物流信息2"));
        assertTrue(screen, !screen.contains("物流信息0") && screen.contains("ZT654321"));
    }

    @Test
    public void buyAgainBeyondTheStockChangesNoCartLine() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        String number = placeOrder(106, 6, 1);                                  // 6 of 10 in stock
        AppDriver.addToCart(STORE, 106, 6);                                     // the cart holds 6 again
        toOrders(driver);
        openDetail(driver, number);
        clickAction(driver, "再来一单");                                          // 12 would exceed the stock
        assertTrue(driver.screen(), driver.settleUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("库存不足，最多可购买10台"), 5000));
        // The rejected re-order leaves the existing line at 6.
        assertEquals(6, AppDriver.server.state.cart(STORE).get(0).number.intValue());
    }
}
