/*
 * Checks the order list the salesman sees for his client stores, opened from a named entry of the
 * mine tab's menu. The list's count label is polled as the sign that loading finished, and then
 * rows are checked by their text. One case opens an order's detail and expands its goods. Another
 * places an order through the stub server's HTTP API, with a token for the salesman acting for a
 * store, and removes it afterwards. The class runs on a tall screen so every row of these short
 * lists is laid out and can be found.
 */
package com.fendenix.yaohs.ywy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy.OrderYwyActivity;
import com.fendenix.yaohs.module.order.OrderDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** The orders of the salesman's client stores (订单列表), from the mine tab's order menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")   // a tall screen: the search form above leaves the list room for every row
public class OrderYwyActivityTest {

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
        AppDriver.closeAllDrivers();
    }

    private static String text(AppDriver driver, String id) {
        TextView view = (TextView) driver.find(id);
        return view == null ? null : String.valueOf(view.getText());
    }

    private static AppDriver openOrders(String menu) {
        AppDriver driver = YwyDriver.loginAsYwy();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("con_refresh") != null, 3000));
        driver.click("view_butywy_mine");
        // The menu entry's text is waited for because the mine tab lays out its menu after the tab
        // switch.
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, menu) != null, 3000));
        YwyDriver.clickRow(driver, menu);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof OrderYwyActivity, 3000));
        return driver;
    }

    /** Taps the order row that shows that text. */
    private static void tapRow(AppDriver driver, String text) {
        View row = YwyDriver.findText(driver, text);
        assertNotNull(driver.screen(), row);
        while (row.getId() != R.id.ory_lyout) row = (View) row.getParent();
        // The text must sit inside a row layout with that id; the loop above climbs from the
        // matched text view to the row, so the row's own click runs.
        row.performClick();
    }

    /** The seeded sales: two orders of 仁和诊所 and one of 百姓大药房, all completed; a row opens its order. */
    @Test
    public void allOrdersOfTheClientStores() {
        AppDriver driver = this.driver = openOrders("全部订单");
        // The label reads 3单 once the two orders of one store and the one of the other are loaded.
        assertTrue(driver.screen(), driver.settleUntil(() -> "3单".equals(text(driver, "orbut_dan")), 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "仁和诊所"));
        tapRow(driver, "百姓大药房");
        // Also waits for the detail's goods flag, since the status can show before the goods are
        // in.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof OrderDetailActivity
                && ((OrderDetailActivity) driver.current()).goodsLoaded, 5000));
        assertEquals("订单已完成", text(driver, "tv_status"));
        driver.click("tv_btn_open");                                            // 展开: the goods show, 5 x 健胃消食片
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("下单数: 5"), 5000));
        // The settlement price is read from the same screen dump once the goods are expanded.
        assertTrue(driver.screen(), driver.screen().contains("结算价: 9.90"));
    }

    /** An order the salesman places while acting for 仁和诊所 shows among his unpaid orders. */
    @Test
    public void orderPlacedForAClientIsListed() throws Exception {
        String token;
        synchronized (AppDriver.server.state) {                                  // setup: acting for 仁和诊所, as choosing it does
            // The stub's login with store 3 and salesman 2 yields the token used to act as the
            // salesman for that store.
            token = AppDriver.server.state.login(AppDriver.server.state.user(3), AppDriver.server.state.user(2)).token;
        }
        // Puts goods 104 into store 3's cart; the submitted order names that goods id in its cart
        // params.
        AppDriver.addToCart(3, 104, 6);
        // Sent straight over HTTP with that token, so the order is created by the server with its
        // own order number.
        String body = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(AppDriver.server.baseUrl() + "/api/user/order/submitOrder"))
                .header("Content-Type", "application/json").header("token", token)
                .POST(HttpRequest.BodyPublishers.ofString("{\"cartParams\":[{\"goodsId\":104,\"type\":0}],\"paymentMethod\":1}")).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        // The order number from the response's content object is used to find the row and, in the
        // finally block, to remove the order.
        JSONObject order = JSON.parseObject(body).getJSONObject("content");
        try {
            AppDriver driver = this.driver = openOrders("待付款");
            // Only the new order is unpaid, so the unpaid tab counts one.
            assertTrue(driver.screen(), driver.settleUntil(() -> "1单".equals(text(driver, "orbut_dan")), 5000));
            assertNotNull(driver.screen(), YwyDriver.findText(driver, "订单号: " + order.getString("orderNumber")));
            assertNotNull(driver.screen(), YwyDriver.findText(driver, "仁和诊所"));
        } finally {
            synchronized (AppDriver.server.state) {                              // the other tests count the seeded orders only
                AppDriver.server.state.orders.removeIf(o -> o.getString("orderNumber").equals(order.getString("orderNumber")));
            }
        }
    }

    @Test
    public void unpaidTabHoldsNoneOfTheCompletedOrders() {
        AppDriver driver = this.driver = openOrders("待付款");
        // Every seeded order is completed, so the unpaid count is zero and no store row shows.
        assertTrue(driver.screen(), driver.settleUntil(() -> "0单".equals(text(driver, "orbut_dan")), 5000));
        assertNull(driver.screen(), YwyDriver.findText(driver, "百姓大药房"));
    }
}
