/*
 * Checks that a coupon prize drawn in a live room shows in the live prize records reached from a
 * second home tile. Setup reuses LiveRoomTest's live tile and cart and chat reset through a held
 * instance, then appends its own "直播奖品" tile to the stub server's home index. Teardown removes
 * that tile before LiveRoomTest restores its state and closes all drivers. The test claims the
 * room's prize, finishes activities back to home, then taps the new tile.
 */
package com.fendenix.yaohs.live;

import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_home.home.z_one_home.HomeFragment;
import com.fendenix.yaohs.main.page_home.live_2026.Live06PlayActivity;
import com.fendenix.yaohs.main.page_min.win_list.LiveWinListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The live prizes list: a prize drawn in a live room shows under the home tile "直播奖品". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LiveWinListTest {

    /**
     * Held only to run LiveRoomTest's setup and teardown, which track that instance's own tile.
     */
    private final LiveRoomTest room = new LiveRoomTest();
    private JSONObject tile;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    /** Besides the live tile, a "直播奖品" tile routing to the live prize records (as the back office sets it). */
    @Before
    public void tiles() {
        room.liveTile();
        // Locked like every other access to the shared server state in these tests.
        synchronized (AppDriver.server.state) {
            JSONObject index = AppDriver.server.state.home.getJSONObject("index");
            tile = new JSONObject();
            tile.put("name", "直播奖品");
            tile.put("img", "https://img.shop.example/img/entry5.png");
            tile.put("targetType", 5);
            tile.put("url", "/nativeApp/liveGiftRecords");
            index.getJSONArray("app_entry").add(tile);
            // The count is recomputed from the array so it stays equal to the tiles present. For
            // example, 4 seeded entries become 5 with the live tile and 6 with this one.
            index.put("app_entry_num", index.getJSONArray("app_entry").size());
        }
    }

    @After
    public void restore() {
        synchronized (AppDriver.server.state) {
            JSONObject index = AppDriver.server.state.home.getJSONObject("index");
            // Removed here, before room.restore, so that both tiles are gone when all drivers are
            // closed.
            index.getJSONArray("app_entry").remove(tile);
            index.put("app_entry_num", index.getJSONArray("app_entry").size());
        }
        room.restore();
    }

    @Test
    public void prizeDrawnInARoomIsListed() {
        AppDriver driver = LiveRoomTest.openLiveList();
        LiveRoomTest.row(driver, "秋冬感冒用药专场").performClick();
        // "立即领取" appears only after the prize activity's countdown ends.
        LiveRoomTest.until(driver, () -> driver.current() instanceof Live06PlayActivity && driver.screen().contains("立即领取"), 10000);
        driver.click("view_06live_dhb");
        LiveRoomTest.until(driver, () -> driver.screen().contains("直播专享券"), 6000);
        driver.click("tv_ok_prize_close_ok");
        // Each pass finishes the top activity and settles so the one beneath resumes, until home
        // is on top.
        while (!(driver.current() instanceof MainActivity)) {   // back to home
            driver.current().finish();
            driver.settle(100);
        }

        MainActivity main = (MainActivity) driver.current();
        // Tag "0" is the home fragment, as openLiveList also looks it up.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        LiveRoomTest.itemOf(home.homeTabFragment.shortcutView.shortcutRecycler, "直播奖品").performClick();
        LiveRoomTest.until(driver, () -> driver.current() instanceof LiveWinListActivity
                && driver.screen().contains("直播专享券（满50减5）"), 6000);
        String screen = driver.screen();
        // Only the leading "20" of the draw time is matched, not the full time.
        assertTrue(screen, screen.contains("观看有礼") && screen.contains("优惠券") && screen.contains("中奖时间：20"));
    }
}
