package com.fendenix.yaohs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.im.interaction.InProcessImEngine;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.bean.live_bean.XMsgBean;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_home.home.z_one_home.HomeFragment;
import com.fendenix.yaohs.main.page_home.live_2026.Live06ListActivity;
import com.fendenix.yaohs.main.page_home.live_2026.Live06PlayActivity;
import com.fendenix.yaohs.main.page_home.live_2026.live_landscape.Live06PlayLandscapeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubState;

/** The live list and a live room: room info, chat through the IM layer, goods to the cart, the prize. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")   // a common phone screen
public class LiveRoomTest {

    /**
     * Server user id whose cart and coupons are read; the app's actions after loginAsStore are
     * expected to land on this user.
     */
    private static final int STORE_USER = 1;
    /**
     * Kept so restore removes this same tile object and no other entry.
     */
    private JSONObject tile;
    /**
     * Chat count before the test, so restore trims only the lines the test added.
     */
    private int seededChats;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    /** The home menu grid holds a "直播" tile that routes to the live list (as the back office sets it). */
    @Before
    public void liveTile() {
        synchronized (AppDriver.server.state) {
            JSONObject index = AppDriver.server.state.home.getJSONObject("index");
            tile = new JSONObject();
            tile.put("name", "直播");
            tile.put("img", "https://img.shop.example/img/entry5.png");
            tile.put("targetType", 5);
            tile.put("url", "/nativeApp/LiveList");
            index.getJSONArray("app_entry").add(tile);
            index.put("app_entry_num", index.getJSONArray("app_entry").size());
            // Cleared before and after each test, so cart(...).get(0) below is the test's own
            // line.
            AppDriver.server.state.cart(STORE_USER).clear();
            seededChats = AppDriver.server.state.live.getJSONArray("chats").size();
        }
    }

    @After
    public void restore() {
        synchronized (AppDriver.server.state) {
            JSONObject index = AppDriver.server.state.home.getJSONObject("index");
            index.getJSONArray("app_entry").remove(tile);
            index.put("app_entry_num", index.getJSONArray("app_entry").size());
            AppDriver.server.state.cart(STORE_USER).clear();
            JSONArray chats = AppDriver.server.state.live.getJSONArray("chats");
            while (chats.size() > seededChats) chats.remove(chats.size() - 1);
        }
        // Drivers close after the state is put back.
        AppDriver.closeAllDrivers();
    }

    /** From home's "直播" tile to the live list; returns the driver on the list with its rows shown. */
    static AppDriver openLiveList() {
        AppDriver driver = AppDriver.loginAsStore();
        // Any text containing "直播" satisfies this wait; the cast assumes home is the screen after
        // login.
        until(driver, () -> driver.screen().contains("直播"), 8000);
        MainActivity main = (MainActivity) driver.current();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        // itemOf takes the first child whose text contains "直播", so a tile added earlier with that
        // text would win.
        itemOf(home.homeTabFragment.shortcutView.shortcutRecycler, "直播").performClick();
        until(driver, () -> driver.current() instanceof Live06ListActivity
                && driver.screen().contains("秋冬感冒用药专场"), 8000);
        return driver;
    }

    static View row(AppDriver driver, String text) {
        return itemOf(((Live06ListActivity) driver.current()).listView.getRecycler(), text);
    }

    @Test
    public void liveListOpensRoomWithInfoChatGoodsAndPrize() {
        AppDriver driver = openLiveList();
        String list = driver.screen();
        // The coming room is listed with its start time.
        assertTrue(list, list.contains("家用器械怎么选") && list.contains("开播时间:2026-12-20 19:30:00"));

        row(driver, "秋冬感冒用药专场").performClick();
        until(driver, () -> driver.current() instanceof Live06PlayActivity
                && driver.screen().contains("感冒灵颗粒"), 10000);
        Live06PlayActivity room = (Live06PlayActivity) driver.current();
        String screen = driver.screen();
        // "120" is the viewer count shown beside the title.
        assertTrue(screen, screen.contains("秋冬感冒用药专场") && screen.contains("120"));   // title, viewers
        assertTrue(screen, screen.contains("板蓝根颗粒"));                                 // the room's goods

        // The room's prize activity counts down, then draws the prize from the server.
        until(driver, () -> driver.screen().contains("立即领取"), 6000);
        driver.click("view_06live_dhb");
        until(driver, () -> driver.screen().contains("直播专享券"), 6000);
        synchronized (AppDriver.server.state) {
            // The drawn coupon must be recorded on the server for this user, not only shown.
            assertTrue(AppDriver.server.state.userCoupons(STORE_USER).toString().contains("直播专享券"));
        }
        driver.click("tv_ok_prize_close_ok");

        // Goods to the cart through the room's number popup.
        itemOf(room.goodsFragment.goodsListView.getRecycler(), "感冒灵颗粒").findViewById(com.fendenix.yaohs.R.id.ll_goods_ok).performClick();
        until(driver, () -> driver.find("et_goods_num") != null, 3000);
        driver.type("et_goods_num", "3");
        driver.click("tv_goods_ok");
        // The popup closing is the sign the add has finished, before the cart is read.
        until(driver, () -> driver.find("et_goods_num") == null, 5000);
        synchronized (AppDriver.server.state) {
            StubState.CartLine line = AppDriver.server.state.cart(STORE_USER).get(0);
            assertEquals(101, line.goodsId);
            assertEquals(3, line.number.intValue());
        }

        // Chat: the history, then a line sent goes to the server and comes back through the room's IM group.
        itemOf(room.tabView.tabList, "聊天互动").performClick();
        until(driver, () -> driver.screen().contains("主播好，感冒灵还有货吗？"), 5000);
        driver.type("tlive_edt", "请问板蓝根怎么用？");
        driver.click("tlive_edt_ok");
        until(driver, () -> driver.screen().contains("请问板蓝根怎么用？"), 5000);
        synchronized (AppDriver.server.state) {
            assertTrue(AppDriver.server.state.live.getJSONArray("chats").toString().contains("请问板蓝根怎么用？"));
        }
        // One history line seeded for room 8 plus the line just sent.
        assertEquals(2, room.chatFragment.msgView.adapter.getData().size());   // the history line and the new one
    }

    @Test
    public void comingRoomStaysShutPopupKeepsLimitsAndLandscapeChats() {
        AppDriver driver = openLiveList();
        // Request count taken before the tap, so the wait below sees this room's info request and
        // not an earlier one.
        int infos = AppDriver.requests("addons/live/live/info");
        row(driver, "家用器械怎么选").performClick();                 // a coming room: is_live 0
        driver.settleUntil(() -> AppDriver.requests("addons/live/live/info") > infos, 5000);
        // Gives any navigation after the info response time to happen before checking that the
        // list is still showing.
        driver.settle(500);
        assertTrue(driver.screen(), driver.current() instanceof Live06ListActivity);

        row(driver, "秋冬感冒用药专场").performClick();
        until(driver, () -> driver.current() instanceof Live06PlayActivity && driver.screen().contains("板蓝根颗粒"), 10000);
        Live06PlayActivity room = (Live06PlayActivity) driver.current();
        itemOf(room.goodsFragment.goodsListView.getRecycler(), "感冒灵颗粒").findViewById(com.fendenix.yaohs.R.id.ll_goods_ok).performClick();
        until(driver, () -> driver.find("et_goods_num") != null, 3000);
        // The popup starts at 1 and each button steps by one: 1 + 2 = 3, then 3 − 1 = 2.
        assertEquals("1", number(driver));
        driver.click("iv_goods_add");
        driver.click("iv_goods_add");
        assertEquals("3", number(driver));
        driver.click("iv_goods_min");
        assertEquals("2", number(driver));
        // More than the stock (200) is cut to it by the app and not sent.
        int adds = AppDriver.requests("addons/live/goods/addCart");
        driver.type("et_goods_num", "999");
        driver.click("tv_goods_ok");
        driver.settle(300);
        assertEquals("200", number(driver));
        assertEquals(adds, AppDriver.requests("addons/live/goods/addCart"));
        synchronized (AppDriver.server.state) {
            assertTrue(AppDriver.server.state.cart(STORE_USER).isEmpty());
        }

        // The switch button turns the room to landscape, with its chat over the video.
        driver.click("iv_close");
        driver.click("live_play_qh");
        until(driver, () -> driver.current() instanceof Live06PlayLandscapeActivity && driver.find("tlive_edt") != null, 8000);
        int chats = AppDriver.requests("addons/live/live/chat");
        driver.type("tlive_edt", "横屏发一条");
        driver.click("tlive_edt_ok");
        driver.settleUntil(() -> AppDriver.requests("addons/live/live/chat") > chats, 5000);
        synchronized (AppDriver.server.state) {
            assertTrue(AppDriver.server.state.live.getJSONArray("chats").toString().contains("横屏发一条"));
        }
        // Its goods button slides in the room's goods.
        assertTrue(driver.find("view_goods_panel") == null);
        driver.click("tlive_edt_shop");
        until(driver, () -> driver.find("view_goods_panel") != null && holds(driver.find("view_goods_panel"), "板蓝根颗粒"), 5000);
    }

    @Test
    public void roomThatEndsRefusesChatAndTheHostsEndNoticeClosesIt() {
        AppDriver driver = openLiveList();
        row(driver, "秋冬感冒用药专场").performClick();
        until(driver, () -> driver.current() instanceof Live06PlayActivity && driver.screen().contains("板蓝根颗粒"), 10000);
        Live06PlayActivity room = (Live06PlayActivity) driver.current();
        itemOf(room.tabView.tabList, "聊天互动").performClick();
        // Waits for the chat history to load while the room is still on air, before the server
        // state is changed.
        until(driver, () -> driver.find("tlive_edt") != null && AppDriver.requests("addons/live/live/chatLog") > 0, 5000);
        JSONObject seeded;
        synchronized (AppDriver.server.state) {
            // roomOnServer returns the stored object itself, so the put changes the server's room
            // and must run under the lock.
            seeded = LiveRoomTest.roomOnServer(8);
            seeded.put("is_live", 0);            // the host stops the broadcast
        }
        // The finally block puts is_live back to 1, so later tests find room 8 on air even when an
        // assertion here fails.
        try {
            // An empty line is not sent; a line to a room no longer on air is refused by the server.
            int chats = AppDriver.requests("addons/live/live/chat");
            driver.click("tlive_edt_ok");
            // Waits past the 500 ms window so the next tap is not swallowed.
            driver.settle(600);   // the button ignores a second tap within 500 ms
            assertEquals(chats, AppDriver.requests("addons/live/live/chat"));
            driver.type("tlive_edt", "还在吗？");
            driver.click("tlive_edt_ok");
            until(driver, () -> driver.screen().contains("直播未开始"), 5000);
            synchronized (AppDriver.server.state) {
                assertTrue(!AppDriver.server.state.live.getJSONArray("chats").toString().contains("还在吗？"));
            }

            // The room's IM group hears the host's end notice: the room says so and closes on "知道了".
            InProcessImEngine.pushGroupMessageForTest("live-room-8", 11, "{\"room_id\":8,\"is_live\":0}");
            until(driver, () -> driver.screen().contains("直播已结束"), 5000);
            clickText(driver, "知道了");
            until(driver, () -> driver.current() instanceof Live06ListActivity, 5000);
        } finally {
            synchronized (AppDriver.server.state) {
                seeded.put("is_live", 1);
            }
        }
    }

    @Test
    public void chatHeardBeforeTheChatTabShowsOnceAndNotAgainOnReload() {
        AppDriver driver = openLiveList();
        row(driver, "秋冬感冒用药专场").performClick();
        until(driver, () -> driver.current() instanceof Live06PlayActivity && driver.screen().contains("板蓝根颗粒"), 10000);
        Live06PlayActivity room = (Live06PlayActivity) driver.current();
        // Another store's line reaches the server and the room's IM group while the goods tab shows.
        String line = "{\"room_id\":8,\"business_name\":\"安康药店\",\"user_sn\":\"KH10020\",\"content\":\"早到的一句\"}";
        synchronized (AppDriver.server.state) {
            JSONObject chat = JSONObject.parseObject(line);
            chat.put("room", 8);
            AppDriver.server.state.live.getJSONArray("chats").add(chat);
        }
        InProcessImEngine.pushGroupMessageForTest("live-room-8", 1, line);
        // Lets the IM message arrive while the goods tab is still showing.
        driver.settle(300);
        itemOf(room.tabView.tabList, "聊天互动").performClick();
        until(driver, () -> driver.screen().contains("早到的一句"), 5000);

        // The host goes on air again: the room reloads, its chat from the server's newest line.
        int logs = AppDriver.requests("addons/live/live/chatLog");
        InProcessImEngine.pushGroupMessageForTest("live-room-8", 11, "{\"room_id\":8,\"is_live\":1}");
        // The reload is detected by a new chatLog request; the settle after it lets the reloaded
        // list render.
        driver.settleUntil(() -> AppDriver.requests("addons/live/live/chatLog") > logs, 5000);
        driver.settle(500);
        // Counted by content: the line came from both IM and the server history and must still
        // show exactly once.
        int shown = 0;
        for (Object m : room.chatFragment.msgView.adapter.getData()) {
            if ("早到的一句".equals(((XMsgBean) m).content)) shown++;
        }
        assertEquals(1, shown);
    }

    static JSONObject roomOnServer(int id) {
        for (Object o : AppDriver.server.state.live.getJSONArray("rooms")) {
            if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        }
        throw new AssertionError("no room " + id);
    }

    /** Clicks the shown text (a dialog's button) from the top-most window down. */
    static void clickText(AppDriver driver, String text) {
        java.util.List<View> roots = driver.windows();
        // Walks from the last window back, so a dialog over the activity is searched first.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = shownText(roots.get(i), text);
            if (found != null) {
                found.performClick();
                return;
            }
        }
        throw new AssertionError(driver.screen());
    }

    static View shownText(View view, String text) {
        // A hidden view and everything under it are skipped.
        if (!view.isShown()) return null;
        // Exact text match, unlike holds, which accepts a substring.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View v = view;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String number(AppDriver driver) {
        return ((TextView) driver.find("et_goods_num")).getText().toString();
    }

    /** Runs the app until the condition holds; fails with the screen as it is then. */
    static void until(AppDriver driver, java.util.function.BooleanSupplier condition, long millis) {
        // Fails with the screen text as the message, so a timeout shows what was on screen
        // instead.
        boolean held = driver.settleUntil(condition, millis);
        assertTrue(driver.screen(), held);
    }

    /** The list item (a direct child of the list) that shows the text. */
    static View itemOf(ViewGroup list, String text) {
        // Only children laid out now are searched; an item scrolled out of a recycler is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no item shows " + text);
    }

    static boolean holds(View view, String text) {
        // Substring match: the first child whose text contains the string wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
