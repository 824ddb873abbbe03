/*
 * Tests home menu tiles for short videos and the live list. Setup adds both tiles to the stub
 * server's home index once per class; the one test opens each tile in turn, returning to the main
 * screen between them, and checks the listed texts, the replay tab and the replay player's video
 * URL. tile and openTile are also used by other live test classes.
 */
package com.fendenix.yaohs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_home.home.z_one_home.HomeFragment;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_hf.HBackPlayActivity;
import com.fendenix.yaohs.main.page_home.live.live_list.VideoListActivity;
import com.fendenix.yaohs.main.page_home.live_list.LiveListActivity;

import com.gardevan.live.view.replay.ExoVideoView;

import app.live.playback.PlaybackHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The short-video list and the live/replay list, opened from home's menu tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LiveListTest {

    @BeforeClass
    public static void tiles() {
        AppDriver.startServer();
        synchronized (AppDriver.server.state) {
            JSONObject index = AppDriver.server.state.home.getJSONObject("index");
            // Appending entries to the seeded home index and then setting app_entry_num to the new
            // array size keeps the count consistent: n seeded entries become n+2.
            index.getJSONArray("app_entry").add(tile("短视频", "/shortVideo"));
            index.getJSONArray("app_entry").add(tile("视频直播", "/videoList"));
            index.put("app_entry_num", index.getJSONArray("app_entry").size());
        }
    }

    /**
     * The image URL comes from the route minus its leading slash, so "/shortVideo" gives an image
     * named shortVideo.png; an empty url would make substring throw
     * StringIndexOutOfBoundsException.
     */
    static JSONObject tile(String name, String url) {
        JSONObject tile = new JSONObject();
        tile.put("name", name);
        tile.put("img", "https://img.shop.example/img/" + url.substring(1) + ".png");
        tile.put("targetType", 5);
        tile.put("url", url);
        return tile;
    }

    static void openTile(AppDriver driver, String name) {
        // The test waits for the main screen to show the tile's name, then clicks the row with
        // that name in the shortcut list of the home fragment tagged "0".
        LiveRoomTest.until(driver, () -> driver.current() instanceof MainActivity && driver.screen().contains(name), 8000);
        HomeFragment home = (HomeFragment) ((MainActivity) driver.current()).getSupportFragmentManager().findFragmentByTag("0");
        LiveRoomTest.itemOf(home.homeTabFragment.shortcutView.shortcutRecycler, name).performClick();
    }

    @Test
    public void shortVideosAndTheLiveAndReplayLists() {
        AppDriver driver = AppDriver.loginAsStore();

        // Short videos: each with its title, text and the goods it shows.
        openTile(driver, "短视频");
        LiveRoomTest.until(driver, () -> driver.current() instanceof LiveListActivity
                && driver.screen().contains("体温计怎么选"), 8000);
        String screen = driver.screen();
        assertTrue(screen, screen.contains("三分钟看懂电子体温计"));
        // openTile expects MainActivity to be current, so the test goes back before opening the
        // next tile.
        driver.back();
        LiveRoomTest.until(driver, () -> driver.current() instanceof MainActivity, 5000);

        // Live list: the room on air and the coming one; the replay tab lists the replays.
        openTile(driver, "视频直播");
        LiveRoomTest.until(driver, () -> driver.current() instanceof VideoListActivity
                && driver.screen().contains("秋冬感冒用药专场") && driver.screen().contains("家用器械怎么选"), 8000);
        ((ViewPager) driver.find("pager")).setCurrentItem(1);
        LiveRoomTest.until(driver, () -> driver.screen().contains("上周器械讲解回放"), 8000);

        // A replay: the anchor, the room's goods and the anchor's picks, and its video.
        StudyTest.clickRow(driver, "上周器械讲解回放");
        LiveRoomTest.until(driver, () -> driver.current() instanceof HBackPlayActivity
                && driver.screen().contains("王药师") && driver.screen().contains("电子体温计"), 8000);
        // The test checks that the shared playback helper's primary player was given the replay's
        // video URL.
        assertEquals("https://video.shop.example/replay2.mp4", ((ExoVideoView) PlaybackHelper.getInstance().primary).url);
    }
}
