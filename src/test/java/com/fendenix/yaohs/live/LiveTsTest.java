package com.fendenix.yaohs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.alibaba.fastjson.JSONArray;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_home.live_2026.Live06PlayActivity;
import com.fendenix.yaohs.main.page_home.live_2026.live_ts.LiveTsActivity;
import com.fendenix.yaohs.main.page_home.live_2026.live_ts.TsDelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Feedback on the live rooms: from a room's menu to the feedback list and the new-feedback form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LiveTsTest {

    /**
     * Borrows LiveRoomTest's setup; its tile and chat count live on this instance, so restore
     * undoes exactly what liveTile did.
     */
    private final LiveRoomTest room = new LiveRoomTest();

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Before
    public void liveTile() {
        room.liveTile();
    }

    @After
    public void restore() {
        room.restore();
    }

    @Test
    public void roomMenuFeedbackIsSentAndListed() {
        AppDriver driver = LiveRoomTest.openLiveList();
        LiveRoomTest.row(driver, "秋冬感冒用药专场").performClick();
        LiveRoomTest.until(driver, () -> driver.current() instanceof Live06PlayActivity && driver.screen().contains("板蓝根颗粒"), 10000);

        // The room's menu (top right) holds "反馈": it opens the feedback list, empty at first.
        ((Live06PlayActivity) driver.current()).getRightView().performClick();
        LiveRoomTest.until(driver, () -> driver.find("pop_tool_fk") != null, 3000);
        driver.click("pop_tool_fk");
        // Waits for the list request, then the settle lets the response render before the empty
        // check.
        LiveRoomTest.until(driver, () -> driver.current() instanceof LiveTsActivity && AppDriver.requests("live/live/complainList") > 0, 5000);
        driver.settle(300);
        // An empty list shows no "反馈类型" label.
        assertTrue(driver.screen(), !driver.screen().contains("反馈类型"));

        // "添加" opens the form; an empty text is not sent.
        ((LiveTsActivity) driver.current()).getRightView().performClick();
        LiveRoomTest.until(driver, () -> driver.current() instanceof TsDelActivity, 3000);
        // Reset so the latest toast is the one from this tap.
        ShadowToast.reset();
        driver.click("ts_ok");
        driver.settle(600);   // the button ignores a second tap within 500 ms
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Absolute count: no create request may have been made earlier against this server.
        assertEquals(0, AppDriver.requests("live/live/create"));

        // A complaint: the server records it, the form closes on the notice's confirm, and the list shows it.
        driver.click("ts_redio_but2");
        driver.type("ts_edt", "直播画面经常卡顿");
        driver.click("ts_ok");
        LiveRoomTest.until(driver, () -> driver.screen().contains("反馈发送成功"), 5000);
        synchronized (AppDriver.server.state) {
            JSONArray sent = AppDriver.server.state.live.getJSONArray("feedback");
            // Exactly one record, so the server's feedback list must start empty; restore does not
            // clear it.
            assertEquals(1, sent.size());
            assertEquals(1, sent.getJSONObject(0).getIntValue("type"));
            assertEquals("直播画面经常卡顿", sent.getJSONObject(0).getString("remark"));
        }
        driver.click("simple_dlg_ok");
        LiveRoomTest.until(driver, () -> driver.current() instanceof LiveTsActivity, 3000);
        // the list resumed under the closed form reloads (its onResume)
        LiveRoomTest.until(driver, () -> driver.current() instanceof LiveTsActivity
                && driver.screen().contains("反馈类型：投诉") && driver.screen().contains("反馈内容：直播画面经常卡顿"), 5000);
    }
}
