/*
 * Robolectric test that puts a pack line straight into the stub server's cart 1, checks it out
 * through the cart and confirmation screens, then follows the resulting order into its detail and
 * buys it again. It borrows CheckoutTest's helpers for ids, text, choosing the pay way and reading
 * the order. It keeps its own shownTab, which resolves ids through CheckoutTest. The test has no
 * per-test setup or teardown beyond the reset at its start and the closeAll at its end.
 */
package com.fendenix.yaohs.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.base.xx_tabs.XXTabsPagerView;
import com.fendenix.yaohs.module.order.OrderDetailActivity;
import com.fendenix.yaohs.module.order.OrderMangerActivity;
import com.fendenix.yaohs.module.order.fragment.OrderGroupFragment;
import com.fendenix.yaohs.module.pay_new.CashRegisterPayActivity;
import com.fendenix.yaohs.module.place.OrderSureActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import stubserver.StubState;

/** Checkout of a pack (组合包, basket type 9) from the cart: confirmation, order, the order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PackCheckoutTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Test
    public void packInTheCartIsSettledAndOrdered() {
        AppDriver driver = AppDriver.loginAsStore();
        StubState.CartLine pack = new StubState.CartLine();   // setup: 3 x the seed pack 感冒组合装 (19.80; goods 101, 102)
        pack.id = 9001;
        pack.goodsId = 1;
        pack.type = 9;
        pack.number = BigDecimal.valueOf(3);
        // Cart and orders are reset together under the state lock, leaving the pack as the cart's
        // only line.
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.orders.clear();   // the seed's orders aside: the one placed here is the only one
            AppDriver.server.state.cart(1).clear();
            AppDriver.server.state.cart(1).add(pack);
        }

        driver.click("view_bottombar_cart");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("cb_title") != null, 10000));
        driver.settle(500);
        driver.click("tv_btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof OrderSureActivity
                && ((OrderSureActivity) driver.current()).address != null, 10000));
        OrderSureActivity sure = (OrderSureActivity) driver.current();
        assertEquals(2, sure.placeData.getList().size());                  // the pack's goods, at their shares of 19.80
        // 11.62 + 8.18 = 19.80, the pack's price split across its two goods.
        assertEquals(11.62, sure.placeData.getList().get(0).price, 0.001);
        assertEquals(8.18, sure.placeData.getList().get(1).price, 0.001);
        assertTrue(driver.screen(), driver.screen().contains("共2件"));
        assertTrue(CheckoutTest.text(sure, "tv_pay_sum"), CheckoutTest.text(sure, "tv_pay_sum").contains("69.40"));   // 3 x 19.80 + 10

        // Picks the online pay way; the wait below confirms that paymentMethod became 1.
        CheckoutTest.clickPayWay(sure, "rv_pay_types", "ll_pay_ok", "在线");
        assertTrue(driver.screen(), driver.settleUntil(() -> sure.paymentMethod == 1, 5000));
        driver.click("tv_sure_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashRegisterPayActivity
                && driver.find("dpay_name") != null, 10000));
        assertTrue(driver.screen(), driver.screen().contains("69.40"));
        JSONObject order = CheckoutTest.order();
        // totalAmount holds the goods alone, 3 x 19.80 = 59.40, while the pay sum of 69.40 adds 10
        // of freight.
        assertEquals(59.40, order.getDoubleValue("totalAmount"), 0.001);
        assertEquals(2, order.getJSONArray("goods").size());
        // Checkout leaves cart 1 empty, which the re-order check at the end relies on.
        assertTrue(AppDriver.server.state.cart(1).isEmpty());

        // The order's detail (mine tab, all orders, its row) lists the pack's goods at their shares.
        driver.current().finish();
        driver.settle(500);
        driver.click("view_bottombar_mine");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("minn_order_all") != null, 5000));
        driver.click("minn_order_all");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof OrderMangerActivity
                && shownTab(driver).orderItems.size() > 0, 10000));
        RecyclerView rows = shownTab(driver).mRecyclerView;
        // The first row is this order, since the orders were cleared at the start.
        rows.getChildAt(0).findViewById(CheckoutTest.id("v_btn_scan")).performClick();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof OrderDetailActivity
                && ((OrderDetailActivity) driver.current()).goodsLoaded, 10000));
        driver.click("tv_btn_open");
        // Each of the pack's goods shows at its share, with the pack count of 3 as the ordered
        // number.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("结算价: 11.62")
                && driver.screen().contains("结算价: 8.18") && driver.screen().contains("下单数: 3"), 5000));

        // 再来一单: the pack goes into the cart again, as the pack.
        ViewGroup bar = driver.current().findViewById(CheckoutTest.id("ll_root"));
        // Every child labelled 再来一单 is clicked; the loop does not stop at the first match.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("再来一单".equals(((TextView) bar.getChildAt(i)).getText().toString())) bar.getChildAt(i).performClick();
        }
        // Because checkout emptied the cart, a single line means the re-order added it.
        assertTrue(driver.screen(), driver.settleUntil(() -> AppDriver.server.state.cart(1).size() == 1, 5000));
        StubState.CartLine again = AppDriver.server.state.cart(1).get(0);
        // The line comes back as the pack itself (type 9, goodsId 1, quantity 3), not as its two
        // goods.
        assertTrue(again.type == 9 && again.goodsId == 1 && again.number.intValue() == 3);
        driver.closeAll();
    }

    /**
     * Same lookup as OrderTest.shownTab: the pager's current index picks the fragment from the tab
     * view's list.
     */
    static OrderGroupFragment shownTab(AppDriver driver) {
        OrderMangerActivity a = (OrderMangerActivity) driver.current();
        androidx.viewpager.widget.ViewPager pager = a.findViewById(CheckoutTest.id("view_tabs_pager"));
        XXTabsPagerView tabs = a.findViewById(CheckoutTest.id("order_list_pager"));
        return (OrderGroupFragment) tabs.getFragmentList().get(pager.getCurrentItem());
    }
}
