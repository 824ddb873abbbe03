package com.fendenix.yaohs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Display;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_hf.HBackPlayActivity;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_hf.VBackPlayActivity;
import com.fendenix.yaohs.main.page_home.live.live_list.VideoListActivity;
import com.fendenix.yaohs.main.page_home.live.live_list.VideoZbFragment;
import com.gardevan.live.IMXClass;
import com.gardevan.live.bean.GoodsData;
import com.gardevan.live.bean.IMMsgBean;
import com.gardevan.live.bean.MsgData;
import com.gardevan.live.bean.MsgInfo;
import com.gardevan.live.bean.RedData;
import com.gardevan.live.bean.RedYuData;
import com.gardevan.live.danmaku.ui.DanmakuView;
import com.gardevan.live.view.red_rain.RedRainView;
import com.gardevan.live.view.replay.ExoVideoView;

import app.live.playback.PlaybackHelper;
import live.LiveManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.annotation.Config;

/** The older live rooms (landscape and portrait), opened from the live list's live tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HvPlayTest {

    @BeforeClass
    public static void tile() {
        AppDriver.startServer();
        synchronized (AppDriver.server.state) {
            JSONObject index = AppDriver.server.state.home.getJSONObject("index");
            index.getJSONArray("app_entry").add(LiveListTest.tile("视频直播", "/videoList"));
            index.put("app_entry_num", index.getJSONArray("app_entry").size());
        }
    }

    /** From home's tile to the live list, then the room on air: the landscape room. */
    static HorizontalPlayActivity openRoom(AppDriver driver) {
        LiveListTest.openTile(driver, "视频直播");
        LiveRoomTest.until(driver, () -> driver.current() instanceof VideoListActivity
                && driver.screen().contains("秋冬感冒用药专场"), 8000);
        VideoZbFragment live = (VideoZbFragment) ((VideoListActivity) driver.current()).getSupportFragmentManager().getFragments().get(0);
        LiveRoomTest.itemOf(live.topView.recyclerView, "秋冬感冒用药专场").performClick();
        LiveRoomTest.until(driver, () -> driver.current() instanceof HorizontalPlayActivity, 8000);
        return (HorizontalPlayActivity) driver.current();
    }

    @After
    public void closeScreens() {
        AppDriver.closeAllDrivers();
    }

    @Test
    public void roomShowsInfoGoodsToCartAndChat() {
        AppDriver driver = AppDriver.loginAsStore();
        HorizontalPlayActivity room = openRoom(driver);
        LiveRoomTest.until(driver, () -> driver.screen().contains("板蓝根颗粒"), 8000);
        String screen = driver.screen();
        assertTrue(screen, screen.contains("秋冬感冒用药专场") && screen.contains("李药师") && screen.contains("35"));

        // A goods of the room to the cart through its number popup.
        driver.click("re_play_ok");
        LiveRoomTest.until(driver, () -> driver.find("pop_play_num") != null, 3000);
        driver.click("pop_play_add");
        driver.click("pop_play_ok");
        LiveRoomTest.until(driver, () -> driver.find("pop_play_num") == null, 5000);
        synchronized (AppDriver.server.state) {
            assertEquals(101, AppDriver.server.state.cart(1).get(0).goodsId);
            assertEquals(2, AppDriver.server.state.cart(1).get(0).number.intValue());
            AppDriver.server.state.cart(1).clear();
        }

        // Chat: the words open the input over the keyboard; a line sent goes through the IM and shows in the chat tab.
        driver.click("zbh_live_edt");
        keyboard(driver, true);
        driver.type("zbh_edt", "有优惠吗");
        driver.click("zbh_edt_ok");
        keyboard(driver, false);
        assertTrue(driver.find("zbh_edt") == null);
        room.viewPager.setCurrentItem(1);
        LiveRoomTest.until(driver, () -> driver.screen().contains("有优惠吗"), 5000);

        // The switch button opens the portrait room: the same room, with its own chat input.
        driver.click("zbh_live_qh");
        LiveRoomTest.until(driver, () -> driver.current() instanceof VerticalPlayActivity, 5000);
        screen = driver.screen();
        assertTrue(screen, screen.contains("秋冬感冒用药专场") && screen.contains("35") && screen.contains("2026-12-14 09:00:00"));
        driver.click("zbv_live_edt");
        keyboard(driver, true);
        driver.type("zbv_edt", "竖屏问一句");
        driver.click("zbv_edt_ok");
        keyboard(driver, false);
        // Its goods button goes back to the landscape room on the goods tab, the chat kept.
        driver.click("zbv_live_glyout");
        LiveRoomTest.until(driver, () -> driver.current() == room, 5000);
        assertEquals(0, room.viewPager.getCurrentItem());
        room.viewPager.setCurrentItem(1);
        LiveRoomTest.until(driver, () -> driver.screen().contains("竖屏问一句") && driver.screen().contains("有优惠吗"), 5000);
    }

    @Test
    public void chatLineHeardInTheRoomScrollsAsDanmaku() {
        AppDriver driver = AppDriver.loginAsStore();
        HorizontalPlayActivity room = openRoom(driver);
        DanmakuView danmaku = room.findViewById(com.gardevan.live.R.id.sim_danmak_view);
        LiveRoomTest.until(driver, () -> danmaku.isPrepared() && danmaku.isShown(), 5000);

        // Another viewer's line comes in through the room's IM group (the IM SDK's part played here).
        IMXClass.getInstance().getListener().onIMCallback(22, chatLine("康宁大药房", "今天有满减吗"));
        driver.settle(300);
        assertTrue(danmaku.getCurrentVisibleDanmakus().getCollection().stream().anyMatch(d -> "今天有满减吗".contentEquals(d.text)));
        room.viewPager.setCurrentItem(1);
        LiveRoomTest.until(driver, () -> driver.screen().contains("康宁大药房 :  今天有满减吗"), 3000);

        // The danmaku button hides them.
        driver.click("zbh_live_dm");
        assertTrue(!danmaku.isShown());
    }

    /** The room opens before the host puts its goods on: once they are in, their stock is still polled while the room shows. */
    @Test
    public void goodsPutOnAfterTheRoomOpensHaveTheirStockPolled() {
        JSONObject seeded;
        Object goods;
        synchronized (AppDriver.server.state) {
            seeded = AppDriver.server.state.live.getJSONArray("rooms").getJSONObject(0);
            goods = seeded.put("goods", new com.alibaba.fastjson.JSONArray());
        }
        AppDriver driver = AppDriver.loginAsStore();
        HorizontalPlayActivity room = openRoom(driver);
        driver.settle(300);
        // the room's window shows, as the system tells it on a device; its first poll finds no goods
        room.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.VISIBLE);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);

        synchronized (AppDriver.server.state) {
            seeded.put("goods", goods);
        }
        IMMsgBean<GoodsData> bean = new IMMsgBean<>();
        bean.data = new GoodsData();
        bean.data.goods = new GoodsData.Goods();
        bean.data.goods.goodsNum = 2;
        IMXClass.getInstance().getListener().onIMCallback(32, bean);
        LiveRoomTest.until(driver, () -> driver.screen().contains("板蓝根颗粒"), 8000);
        int polled = AppDriver.requests("live/goods/quantity");
        LiveRoomTest.until(driver, () -> AppDriver.requests("live/goods/quantity") > polled, 8000);
    }

    /** The landscape room started again without the room it showed (as after the app's process was restored): it closes, no crash. */
    @Test
    public void roomWithoutItsRoomInfoCloses() {
        AppDriver driver = AppDriver.loginAsStore();
        LiveManager.getInstance().videoInfo = null;
        HorizontalPlayActivity room = driver.launch(HorizontalPlayActivity.class, new Intent(driver.current(), HorizontalPlayActivity.class));
        assertTrue(room.isFinishing());
    }

    static int screenHeight;

    /** The keyboard that the app asked for opens over the screen's lower 600 px, or closes: the window's visible frame changes, as on a device. */
    static void keyboard(AppDriver driver, boolean open) {
        Display display = ShadowDisplay.getDefaultDisplay();
        InputMethodManager input = RuntimeEnvironment.getApplication().getSystemService(InputMethodManager.class);
        assertEquals(open, Shadows.shadowOf(input).isSoftInputVisible());
        if (open) screenHeight = display.getHeight();
        Shadows.shadowOf(display).setHeight(open ? screenHeight - 600 : screenHeight);
        for (android.view.View root : driver.windows()) root.requestLayout();
        driver.settle(300);
    }

    static IMMsgBean<MsgData> chatLine(String name, String text) {
        IMMsgBean<MsgData> bean = new IMMsgBean<>();
        bean.businessID = "TUIBarrage";
        bean.data = new MsgData();
        bean.data.message = text;
        bean.data.extInfo = new MsgInfo();
        bean.data.extInfo.nickName = name;
        bean.data.extInfo.userID = "3";
        return bean;
    }

    @Test
    public void redRainCountsTheTapsAndShowsWhatTheServerGives() {
        AppDriver driver = AppDriver.loginAsStore();
        HorizontalPlayActivity room = openRoom(driver);
        RedRainView rain = room.redView.getRedView();

        // The host starts a 3 s rain: its notice comes through the room's IM group.
        RedYuData notice = new RedYuData();
        notice.time = String.valueOf(System.currentTimeMillis() / 1000);
        notice.redRain = new RedYuData.RedRain();
        notice.redRain.live_packet_id = "rain-1";
        notice.redRain.type = 1;
        notice.redRain.time = 3;
        IMMsgBean<RedYuData> bean = new IMMsgBean<>();
        bean.data = notice;
        int taps = rainAndTap(driver, rain, bean);
        assertTrue(taps > 0);

        // When it ends, the count goes to the server and the popup shows the amount won.
        String won = new java.math.BigDecimal("0.50").multiply(java.math.BigDecimal.valueOf(taps)).min(new java.math.BigDecimal("8.88")).toPlainString();
        LiveRoomTest.until(driver, () -> won.equals(text(driver, "pop_play_redok_price")) && driver.find("pop_play_redok").isShown(), 5000);
        synchronized (AppDriver.server.state) {
            JSONObject grab = AppDriver.server.state.live.getJSONArray("red_rain_grabs").getJSONObject(0);
            assertEquals("rain-1", grab.getString("packet"));
            assertEquals(taps, grab.getIntValue("clicks"));
        }

        driver.click("pop_play_redok_ok");
        LiveRoomTest.until(driver, () -> driver.find("pop_play_redok") == null, 5000);

        // The same rain sent again: the server gives nothing twice, the popup says so.
        notice.time = String.valueOf(System.currentTimeMillis() / 1000);
        rainAndTap(driver, rain, bean);
        LiveRoomTest.until(driver, () -> driver.find("pop_play_redno") != null && driver.find("pop_play_redno").isShown(), 5000);
        assertTrue(driver.find("pop_play_redok") == null);   // not shown
    }

    @Test
    public void hostsRedPacketGivesAShareOnceAndTheNextWaitsItsTurn() {
        AppDriver driver = AppDriver.loginAsStore();
        openRoom(driver);
        // The host sends packet-1 (5.00 in 2 shares); the same notice heard twice: the second waits.
        IMMsgBean<RedData> bean = new IMMsgBean<>();
        bean.data = new RedData();
        bean.data.redPacket = new RedData.RedPacket();
        bean.data.redPacket.live_packet_id = "packet-1";
        IMXClass.getInstance().getListener().onIMCallback(23, bean);
        IMXClass.getInstance().getListener().onIMCallback(23, bean);
        LiveRoomTest.until(driver, () -> driver.find("pop_zb_redst_ok") != null, 3000);
        assertTrue(driver.find("pop_zb_redok") == null && driver.find("pop_zb_redno") == null);   // not shown yet

        driver.click("pop_zb_redst_ok");
        LiveRoomTest.until(driver, () -> "2.50".equals(text(driver, "pop_zb_redok_price")), 5000);
        assertTrue(driver.find("pop_zb_redst_ok") == null);
        synchronized (AppDriver.server.state) {
            JSONObject grab = AppDriver.server.state.live.getJSONArray("red_packet_grabs").getJSONObject(0);
            assertEquals("packet-1", grab.getString("packet"));
            assertEquals(8, grab.getIntValue("room"));
        }

        // Closed, the waiting notice opens: the server gives the same viewer nothing twice.
        driver.click("pop_zb_redok_ok");
        LiveRoomTest.until(driver, () -> driver.find("pop_zb_redok") == null && driver.find("pop_zb_redst_ok") != null, 5000);
        driver.click("pop_zb_redst_ok");
        LiveRoomTest.until(driver, () -> driver.find("pop_zb_redno_ok") != null, 5000);
        assertEquals(1, AppDriver.server.state.live.getJSONArray("red_packet_grabs").size());
    }

    /** The rain notice heard in the room, then taps all over the screen while it rains; returns the packets counted. */
    static int rainAndTap(AppDriver driver, RedRainView rain, IMMsgBean<RedYuData> notice) {
        IMXClass.getInstance().getListener().onIMCallback(37, notice);
        assertTrue(rain.getIsShow());
        // Each tap on a falling packet opens and counts it.
        for (int i = 0; i < 60 && rain.getIsShow(); i++) {
            for (int x = 10; x < rain.getWidth(); x += 60) {
                for (int y = 10; y < rain.getHeight(); y += 60) {
                    MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
                    rain.dispatchTouchEvent(tap);
                    tap.recycle();
                }
            }
            driver.settle(100);
        }
        assertTrue(!rain.getIsShow());
        return rain.getCount();
    }

    static String text(AppDriver driver, String id) {
        android.view.View v = driver.find(id);
        return v == null ? null : ((android.widget.TextView) v).getText().toString();
    }

    @Test
    public void replayTurnsPortraitWithItsVideo() {
        AppDriver driver = AppDriver.loginAsStore();
        LiveListTest.openTile(driver, "视频直播");
        LiveRoomTest.until(driver, () -> driver.current() instanceof VideoListActivity && driver.screen().contains("秋冬感冒用药专场"), 8000);
        ((ViewPager) driver.find("pager")).setCurrentItem(1);
        LiveRoomTest.until(driver, () -> driver.screen().contains("上周器械讲解回放"), 8000);
        StudyTest.clickRow(driver, "上周器械讲解回放");
        LiveRoomTest.until(driver, () -> driver.current() instanceof HBackPlayActivity && driver.screen().contains("王药师"), 8000);
        HBackPlayActivity landscape = (HBackPlayActivity) driver.current();

        // The player's full-screen button turns the replay portrait: the anchor, its time, the same video playing there.
        ExoVideoView player = (ExoVideoView) PlaybackHelper.getInstance().primary;
        player.getScreen().performClick();
        LiveRoomTest.until(driver, () -> driver.current() instanceof VBackPlayActivity, 5000);
        VBackPlayActivity portrait = (VBackPlayActivity) driver.current();
        String screen = driver.screen();
        assertTrue(screen, screen.contains("王药师") && screen.contains("2026-12-07 19:30:00"));
        assertTrue(player == PlaybackHelper.getInstance().primary && player.getParent() == portrait.rootLayout);
        assertEquals("https://video.shop.example/replay2.mp4", player.url);

        // Its back button returns to the landscape replay, which takes the player back.
        driver.click("backv_live_back");
        LiveRoomTest.until(driver, () -> driver.current() == landscape, 5000);
        assertTrue(player.getParent() == landscape.rootLayout);
    }
}
