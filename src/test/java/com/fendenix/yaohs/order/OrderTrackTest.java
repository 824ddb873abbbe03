/*
 * Robolectric tests that open delivery screens directly by intent, with the order number as an
 * extra, and check what they show for shipped, unshipped and newly placed orders. Orders are
 * seeded through OrderTest's static helpers, and setup and teardown reuse OrderTest's instance
 * methods, so both classes share one server state and the static OrderTest.last driver.
 */
package com.fendenix.yaohs.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.module.order.OrderXluActivity;
import com.fendenix.yaohs.module.order.express.qs_express.ExpQsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The delivery screens that no button of the seed leads to: shipping by delivery, and the expected delivery day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OrderTrackTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Before
    public void emptyCartAndOrders() {
        // A fresh OrderTest instance is enough, because the method touches only the shared server
        // state.
        new OrderTest().emptyCartAndOrders();
    }

    @After
    public void closeScreens() {
        // All drivers are closed first; OrderTest's teardown then settles and clears
        // OrderTest.last.
        AppDriver.closeAllDrivers();
        new OrderTest().closeScreens();
    }

    @Test
    public void shippingScreenShowsEachDeliveryAndItsLog() throws Exception {
        AppDriver driver = OrderTest.last = AppDriver.loginAsStore();
        String number = OrderTest.placeOrder(102, 3, 1);
        OrderTest.payAndShip(number, true);
        Intent intent = new Intent(driver.current(), ExpQsActivity.class);
        // ExpQsActivity is given the number under the extra name orderId, while OrderXluActivity
        // below gets it under orderNo.
        intent.putExtra("orderId", number);
        driver.launch(ExpQsActivity.class, intent);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("已揽收"), 10000));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("订单编号：" + number));
        assertTrue(screen, screen.contains("顺丰速运：SF123456"));
        // The goods count of 3 matches the quantity that was ordered and shipped.
        assertTrue(screen, screen.contains("货物数量：3"));
    }

    @Test
    public void unshippedOrderHasNoDelivery() throws Exception {
        AppDriver driver = OrderTest.last = AppDriver.loginAsStore();
        String number = OrderTest.placeOrder(102, 3, 1);
        Intent intent = new Intent(driver.current(), ExpQsActivity.class);
        intent.putExtra("orderId", number);
        ExpQsActivity qs = driver.launch(ExpQsActivity.class, intent);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("订单编号：" + number), 10000));
        // Without a shipment, no goods count shows and the delivery list is empty.
        assertTrue(driver.screen(), !driver.screen().contains("货物数量"));
        assertEquals(0, qs.deliveryRecycler.getAdapter().getItemCount());
    }

    @Test
    public void expectedDeliveryShowsTheLineAndItsNextDay() throws Exception {
        AppDriver driver = OrderTest.last = AppDriver.loginAsStore();
        String number = OrderTest.placeOrder(101, 4, 1);
        Intent intent = new Intent(driver.current(), OrderXluActivity.class);
        intent.putExtra("orderNo", number);
        driver.launch(OrderXluActivity.class, intent);
        String placed = OrderTest.order(number).getString("createTime");
        // Seeing the creation time on screen means the activity has loaded the order.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains(placed), 10000));
        // The expected day is the day after the order was placed, moved forward to the first
        // Monday, Wednesday or Friday. For example, an order placed on a Friday steps through
        // Saturday and Sunday to Monday. createTime must begin with an ISO yyyy-MM-dd date for
        // this parse to work.
        java.time.LocalDate day = java.time.LocalDate.parse(placed.substring(0, 10)).plusDays(1);
        while (day.getDayOfWeek() != java.time.DayOfWeek.MONDAY && day.getDayOfWeek() != java.time.DayOfWeek.WEDNESDAY
                && day.getDayOfWeek() != java.time.DayOfWeek.FRIDAY) day = day.plusDays(1);
        String screen = driver.screen();
        assertTrue(screen, screen.contains(day.toString()));
        assertTrue(screen, screen.contains("星期一，星期三，星期五"));
    }
}
