/*
 * One test follows a live room's host: the room is reached from the live tile and list, a tap on
 * the follow button must record host 8 under user "1" on the server, and a second tap must send no
 * request and keep the followed text.
 */
package com.fendenix.yaohs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_home.live_2026.Live06PlayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Following the host from a live room's header. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FollowTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Test
    public void followTheHostOnceFromTheRoom() {
        // This adds the live tile using LiveRoomTest's setup method, since this class's own setup
        // only starts the server.
        new LiveRoomTest().liveTile();
        AppDriver driver = LiveRoomTest.openLiveList();
        LiveRoomTest.row(driver, "秋冬感冒用药专场").performClick();
        // The wait includes the focus check request, so the button text checked comes after the
        // server's answer.
        LiveRoomTest.until(driver, () -> driver.current() instanceof Live06PlayActivity
                && AppDriver.requests("addons/live/focus/check") > 0 && "关注".equals(HvPlayTest.text(driver, "tv_follow")), 10000);

        driver.click("tv_follow");
        LiveRoomTest.until(driver, () -> "已关注".equals(HvPlayTest.text(driver, "tv_follow")), 5000);
        synchronized (AppDriver.server.state) {
            // The list must hold exactly one id, 8, so a repeated follow would show up here.
            assertEquals("[8]", AppDriver.server.state.live.getJSONObject("follows").getJSONArray("1").toString());
        }

        // Followed: the button takes no more taps (it does not unfollow).
        int adds = AppDriver.requests("addons/live/focus/");
        driver.settle(600);
        driver.click("tv_follow");
        driver.settle(300);
        assertEquals(adds, AppDriver.requests("addons/live/focus/"));
        assertTrue("已关注".equals(HvPlayTest.text(driver, "tv_follow")));
    }
}
