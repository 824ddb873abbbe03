/*
 * Drives the app's mine tab through AppDriver, one test per screen the tab reaches: the user card
 * and asset tiles, the red-packet and coupon lists, orders and invoicing, the history, order and
 * favourite counts, the address, messages and feedback. Tests seed and read the server's data
 * directly through AppDriver.server.state. They log in as the store, navigate by view id names and
 * poll with settleUntil. Its boolean goes into assertTrue with the screen dump as the failure
 * message, and closeScreens runs after every test.
 */
package com.fendenix.yaohs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_min.feed.NewFeedbackActivity;
import com.fendenix.yaohs.main.page_min.msg.MsgActivity;
import com.fendenix.yaohs.main.page_min.msg.detail.DemandDetailActivity;
import com.fendenix.yaohs.main.page_min.msg.detail.FeedbackDetailActivity;
import com.fendenix.yaohs.main.page_min.msg.detail.NoticeDetailActivity;
import com.fendenix.yaohs.main.page_min.msg_user.UserMsgListActivity;
import com.fendenix.yaohs.main.page_min.set.SetActivity;
import com.fendenix.yaohs.module.order.OrderMangerActivity;
import com.fendenix.yaohs.module.pay_new.CashRegisterPayActivity;
import com.fendenix.yaohs.ui.activits.AddressActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab and the screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    /** Logs in as the seeded store user and opens the mine tab. */
    static AppDriver toMine() {
        AppDriver driver = AppDriver.loginAsStore();
        driver.click("view_bottombar_mine");
        // The settings gear is looked for as the sign that the mine tab has loaded. On timeout the
        // assertion fails and shows the screen dump.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("minn_top_set") != null, 5000));
        return driver;
    }

    /**
     * Returns null instead of throwing when the id is missing or names a view without text, so a
     * poll comparing with equals simply keeps waiting.
     */
    private static String text(AppDriver driver, String id) {
        View view = driver.find(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /**
     * JUnit runs this after every test, even one that failed.
     */
    @After
    public void closeScreens() {
        AppDriver.closeAllDrivers();
    }

    @Test
    public void mineTabShowsServerUserCardAndAssets() {
        AppDriver driver = toMine();
        // Polls until the name, the points tile and the salesman phone are all shown, so the
        // assertions that follow read one complete dump.
        assertTrue(driver.screen(), driver.settleUntil(() -> "store01".equals(text(driver, "minn_top_name"))
                && driver.screen().contains("min_zc_msg 120") && driver.screen().contains("kefu2_phone 13800000002"), 5000));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("minn_top_gs KH10001"));
        // The dump puts a tile's value on the next line, indented two spaces, so each name and
        // value are matched as a pair.
        assertTrue(screen, screen.contains("min_zc_name 余额\n  min_zc_msg 500"));
        assertTrue(screen, screen.contains("min_zc_name 积分\n  min_zc_msg 120"));
        assertTrue(screen, screen.contains("kefu2_phone 13800000002"));   // the store's salesman
    }

    /** The 红包 and 优惠券 tiles count what their lists show usable: neither an expired packet nor the seeded expired coupon 满200减25. */
    @Test
    public void redPacketAndCouponTilesCountTheUsableRowsOfTheirLists() {
        // A packet whose end time has passed, so the tile must leave it out of its count.
        JSONObject expired = JSONObject.parseObject("{\"user\":1,\"id\":96,\"oriMoney\":\"8.00\",\"money\":\"8.00\","
                + "\"startTime\":\"2024-01-01 00:00:00\",\"endTime\":\"2024-03-31 23:59:59\",\"status\":2,\"isEnabled\":1}");
        // Written under the state's monitor, like the other writes to the state in these tests.
        synchronized (AppDriver.server.state) {   // setup: an expired packet beside the seeded usable 15.00
            AppDriver.server.state.assets.getJSONArray("red_packets").add(expired);
        }
        try {
            AppDriver driver = toMine();
            // The trailing newline makes 15 match a whole value: 15.00 or 150 would not pass. The
            // tile must read 15, the usable packet alone, not 23 with the expired 8 added.
            assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("min_zc_name 红包\n  min_zc_msg 15\n"), 5000));
            // A count of 1 means the expired coupon is not counted.
            assertTrue(driver.screen(), driver.screen().contains("min_zc_name 优惠券\n  min_zc_msg 1\n"));
            // Finds the 红包 row, then the clickable tile layout inside it, using the id number of
            // the first such layout on screen.
            row(driver, "min_zc_name", "红包").findViewById(driver.find("minn_zc_lyout").getId()).performClick();
            // The list shows both packets, the expired 8.00 included, while the tv_num total shows
            // only the usable 15.00.
            assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("剩余可用金额：8.00")
                    && driver.screen().contains("剩余可用金额：15.00") && "15.00".equals(text(driver, "tv_num")), 10000));
            driver.back();
            assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity, 5000));
            row(driver, "min_zc_name", "优惠券").findViewById(driver.find("minn_zc_lyout").getId()).performClick();
            // The expected joined row text holds the single coupon 满50减5, so the expired coupon is
            // not listed.
            assertTrue(driver.screen(), driver.settleUntil(() -> "满50减5|".equals(QualTest.rows(driver, "tv_coupon_title")), 10000));
        } finally {
            // Runs even when an assertion fails, so the expired packet does not change the tile
            // counts of later tests.
            synchronized (AppDriver.server.state) {
                AppDriver.server.state.assets.getJSONArray("red_packets").remove(expired);
            }
        }
    }

    @Test
    public void allOrdersShortcutOpensOrdersScreen() {
        AppDriver driver = toMine();
        driver.click("minn_order_all");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof OrderMangerActivity, 5000));
        // The shortcut is expected to send an icount of 0. A result of -1 would mean the extra is
        // missing.
        assertEquals(0, driver.current().getIntent().getIntExtra("icount", -1));
    }

    /** Orders: a delivered order, ticked, goes for an invoice with the saved invoicing details. */
    @Test
    public void deliveredOrderIsSentForInvoicing() {
        // The test later reads invoiceStatus on this same object, so the request must update the
        // stored order in place.
        JSONObject order = JSONObject.parseObject("{\"id\":\"9001\",\"orderNumber\":\"DD9001\",\"userId\":1,\"status\":4,"
                + "\"payment\":1,\"paymentMethod\":1,\"payableAmount\":25,\"createTime\":\"2024-06-01 10:00:00\",\"goods\":[{\"goodsId\":101}]}");
        synchronized (AppDriver.server.state) {   // setup: a delivered order and the store's invoicing details
            AppDriver.server.state.orders.add(order);
            // Invoicing details keyed by user 1. The invoice popup is expected to show them as its
            // title.
            AppDriver.server.state.invoices.put(1, JSONObject.parseObject("{\"header\":\"张氏大药房\",\"tax_num\":\"91330100MA2XXXXX1\",\"type\":1}"));
        }
        AppDriver driver = toMine();
        driver.click("minn_order_all");
        assertTrue(driver.screen(), driver.settleUntil(() -> "DD9001".equals(text(driver, "tv_order")), 5000));
        driver.click("order_check");
        driver.click("order_hb_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> "张氏大药房".equals(text(driver, "invo_pop_tt")), 5000));
        // Counts list requests before confirming, so the later poll can tell a reload from the
        // first load.
        int lists = AppDriver.requests("user/transaction/getGoodsOrderList");
        driver.click("invo_pop_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("批量开票成功"), 5000));
        // A value of 1 is read from the object added above, as updated by the server.
        assertEquals(1, order.getIntValue("invoiceStatus"));
        // the list reloads: the order, applied for, can't be ticked again
        assertTrue(driver.settleUntil(() -> AppDriver.requests("user/transaction/getGoodsOrderList") > lists, 5000));
        // After the reload, ticking the same order again must leave the ticked count at 0, because
        // an order already applied for can't be selected.
        driver.settle(500);
        driver.click("order_check");
        assertEquals("0", text(driver, "order_hb_num"));
    }

    /** The goods detail of the first goods on home (感冒灵颗粒), opened as a person does. */
    private static void openFirstGoods(AppDriver driver) {
        // The home list loads after login, so the first goods row is polled for up to 10 s before
        // it is tapped.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("regmn_lyout") != null, 10000));
        driver.click("regmn_lyout");
        assertTrue(driver.screen(), driver.settleUntil(() -> "感冒灵颗粒".equals(text(driver, "tv_name")), 10000));
    }

    /**
     * Fails if, after back, another screen stays on top instead of the main activity.
     */
    private static void backToMain(AppDriver driver) {
        driver.back();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity, 5000));
    }

    /** The store views 感冒灵颗粒 twice, favourites and buys it: each count of the mine tab is the length of its list. */
    @Test
    public void countsMatchTheListsTheyOpen() {
        // The goods are opened twice, yet the history count checked below must read 1, so a repeat
        // view adds no entry.
        AppDriver driver = AppDriver.loginAsStore();
        openFirstGoods(driver);
        backToMain(driver);
        openFirstGoods(driver);
        driver.click("tv_collect");
        assertTrue(driver.screen(), driver.settleUntil(() -> "已收藏".equals(text(driver, "tv_collect")), 5000));
        driver.click("gdel_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("adp_num") != null, 3000));
        driver.type("adp_num", "4");
        driver.click("adp_ok");
        // Also waits for the quantity dialog to close, so later taps reach the detail screen, not
        // the dialog.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("添加成功") && driver.find("adp_ok") == null, 5000));
        backToMain(driver);
        driver.click("view_bottombar_cart");
        assertTrue(driver.screen(), driver.settleUntil(() -> "感冒灵颗粒".equals(text(driver, "tv_name")), 10000));
        driver.settle(500);
        driver.click("tv_btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("ll_pay_ok") != null, 10000));
        driver.click("ll_pay_ok");   // 在线支付
        driver.settle(500);
        driver.click("tv_sure_submit");
        // The payment screen is left without paying before the counts are checked.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashRegisterPayActivity, 10000));
        backToMain(driver);
        driver.click("view_bottombar_mine");
        // The jl, cg and sc counts must each read 1, despite the two views.
        assertTrue(driver.screen(), driver.settleUntil(() -> "1".equals(text(driver, "minn_order_jl_num"))
                && "1".equals(text(driver, "minn_order_cg_num")) && "1".equals(text(driver, "minn_order_sc_num")), 5000));
        // Each pair is a count's entry id and the id of the name view in the list it opens. The
        // history list names its rows with regmn_name, the other two with tv_name.
        for (String[] list : new String[][]{{"minn_order_jl", "regmn_name"}, {"minn_order_cg", "tv_name"}, {"minn_order_sc", "tv_name"}}) {
            driver.click(list[0]);
            // The joined text must be exactly one row with the goods, matching its count of 1.
            assertTrue(driver.screen(), driver.settleUntil(() -> "感冒灵颗粒|".equals(QualTest.rows(driver, list[1])), 5000));
            backToMain(driver);
        }
    }

    @Test
    public void addressScreenShowsServerAddress() {
        AppDriver driver = toMine();
        driver.click("minn_top_set");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof SetActivity, 5000));
        driver.click("set_qindan_lyout");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof UserMsgListActivity, 5000));
        driver.click("msg_user_dzhi");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof AddressActivity, 5000));
        // The address list loads after the screen opens, so the name is polled, then phone and
        // address are read once.
        assertTrue(driver.screen(), driver.settleUntil(() -> "张店长".equals(text(driver, "tv_name")), 5000));
        assertEquals("13800000001", text(driver, "tv_phone"));
        assertEquals("浙江省杭州市西湖区 人民路88号", text(driver, "tv_address"));
    }

    @Test
    public void messagesListAndDetail() {
        AppDriver driver = toMine();
        driver.click("minn_top_msg");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MsgActivity, 5000));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("欢迎使用药店采购"), 5000));
        driver.click("msg_xt_lyout");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("tv_btn_scan") != null, 5000));
        assertTrue(driver.screen(), driver.screen().contains("资质审核已通过"));
        driver.click("tv_btn_scan");
        // The notice detail must show the full title and content of the seeded notice.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof NoticeDetailActivity, 5000));
        assertEquals("欢迎使用药店采购", text(driver, "tv_title"));
        assertEquals("资质审核已通过，欢迎采购。", text(driver, "tv_content"));
    }

    /** The row of a shown list whose view idName reads text (a tap on it lands on the row). */
    static View row(AppDriver driver, String idName, String text) {
        // Climbs from the first view with this id to the ancestor whose parent is a RecyclerView,
        // which gives the list to search.
        View v = driver.find(idName);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        RecyclerView list = (RecyclerView) v.getParent();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row's copy of the view shares one id, so each row is searched with the id
            // number of the first match. contentEquals compares with the CharSequence the TextView
            // holds.
            TextView t = list.getChildAt(i).findViewById(driver.find(idName).getId());
            if (t != null && text.contentEquals(t.getText())) return list.getChildAt(i);
        }
        // No shown row has the text, so the test fails with the screen dump.
        throw new AssertionError(driver.screen());
    }

    @Test
    public void feedbackMessageOpensItsReplyAndMarksItRead() {
        AppDriver driver = toMine();
        driver.click("minn_top_msg");
        // The feedback badge must read 1 before the list is opened.
        assertTrue(driver.screen(), driver.settleUntil(() -> "1".equals(text(driver, "msg_fk_num")), 5000));
        driver.click("msg_fk_lyout");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("已修复，更新到最新版本即可。"), 5000));
        row(driver, "tv_title", "搜索框偶尔无法输入").performClick();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof FeedbackDetailActivity, 5000));
        assertEquals("功能异常", text(driver, "tv_type"));
        assertEquals("搜索框偶尔无法输入", text(driver, "tv_content"));
        assertEquals("已修复，更新到最新版本即可。", text(driver, "tv_reply"));
        // The read mark is sent after the detail opens, so the request count is polled instead of
        // read at once.
        assertTrue(driver.settleUntil(() -> AppDriver.requests("readFeedbackMessage") == 1, 5000));
        // messages index 1 is the feedback reply. Its read flag, set on the server, shows that the
        // request was handled.
        assertEquals(true, ((JSONObject) AppDriver.server.state.messages.get(1)).getBooleanValue("read"));
    }

    @Test
    public void proposalMessageOpensTheRequestWithItsReplyAndMarksItRead() {
        AppDriver driver = toMine();
        driver.click("minn_top_msg");
        assertTrue(driver.screen(), driver.settleUntil(() -> "1".equals(text(driver, "msg_qg_num")), 5000));
        driver.click("msg_qg_lyout");
        assertTrue(driver.screen(), driver.settleUntil(() -> "阿莫西林胶囊".equals(text(driver, "tv_content")), 5000));
        assertEquals("康民大药房", text(driver, "tv_name"));
        driver.click("tv_offer");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof DemandDetailActivity, 5000));
        assertEquals("华北制药", text(driver, "tv_company"));
        assertEquals("已为您找到货源，报价12.50元/盒，三日内发货。", text(driver, "tv_reply"));
        assertTrue(driver.settleUntil(() -> AppDriver.requests("readProposalMessage") == 1, 5000));
        // messages index 2 is the request reply, now marked read by the server.
        assertEquals(true, ((JSONObject) AppDriver.server.state.messages.get(2)).getBooleanValue("read"));
    }

    @Test
    public void feedbackIsSentAndRecorded() {
        AppDriver driver = toMine();
        // Launched directly, not from the mine tab. The returned activity is kept so its type
        // callback can be called.
        NewFeedbackActivity feed = driver.launch(NewFeedbackActivity.class, new Intent(driver.current(), NewFeedbackActivity.class));
        driver.type("et_phone", "13800000001");
        driver.type("et_content", "希望增加夜间配送");
        driver.click("tv_btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("请选择反馈类型"), 3000));
        // Chooses the feedback type by calling the screen's callback directly, with index 1. The
        // first submit without a type was refused.
        feed.onCallback(12121, "功能建议", 1);
        driver.settle(600);   // the button ignores a second tap within 500 ms
        driver.click("tv_btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("反馈发送成功"), 5000));
        // The new feedback must be the last message in the server list, holding kind, content,
        // user 1 and type 1.
        JSONObject last = (JSONObject) AppDriver.server.state.messages.get(AppDriver.server.state.messages.size() - 1);
        assertEquals("feedback", last.getString("kind"));
        assertEquals("希望增加夜间配送", last.getString("content"));
        assertEquals(1, last.getIntValue("user"));
        assertEquals(1, last.getIntValue("type"));
    }
}
