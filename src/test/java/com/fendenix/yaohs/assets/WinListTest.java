/*
 * Spins the wheel as the store, then checks the prize records screen against the prize the stub
 * server recorded. drawn copies the store user's awards under the state lock. The @After hook
 * clears every user's awards, so each test starts with none drawn.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_home.wheel.WheelActivity;
import com.fendenix.yaohs.main.page_min.win_list.WinListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.codec.ActionRouter;

/** The prize records (route /giftRecords): a prize won at the wheel is listed with its state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WinListTest {

    private static final int STORE_USER = 1;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void clearDraws() {
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.awards.clear();
        }
    }

    private static List<JSONObject> drawn() {
        synchronized (AppDriver.server.state) {
            // The copy lets callers read it after the lock is released; a user with no awards gets
            // an empty list.
            return new ArrayList<>(AppDriver.server.state.awards.getOrDefault(STORE_USER, new ArrayList<>()));
        }
    }

    @Test
    public void prizeWonAtTheWheelIsListed() {
        AppDriver driver = AppDriver.loginAsStore();
        ActionRouter.jumpByUrl(driver.current(), "/wheel?type=1");
        // drawId 1 and three prizes in the adapter mean the wheel's data has loaded before the
        // start button is pressed.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof WheelActivity
                && ((WheelActivity) driver.current()).drawId == 1
                && ((WheelActivity) driver.current()).adapter.getData().size() == 3, 5000));
        WheelActivity wheel = (WheelActivity) driver.current();
        wheel.surfView.startButton.performClick();
        // Waits for both the server's record and the activity's startBean, so the draw has
        // finished on both sides.
        assertTrue(driver.settleUntil(() -> drawn().size() == 1 && wheel.startBean != null, 5000));
        // The server's own record is what the records screen is compared against.
        JSONObject prize = drawn().get(0);

        ActionRouter.jumpByUrl(driver.current(), "/giftRecords");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof WinListActivity
                && driver.find("wini_jp") != null, 5000));
        String shown = driver.screen();
        // The activity name, the get_time after its label and the pending state must all match the
        // server's record.
        assertTrue(shown, shown.contains("中奖记录") && shown.contains(prize.getString("activity_name"))
                && shown.contains("中奖时间：" + prize.getString("get_time")) && shown.contains("待发放"));
        assertEquals(prize.getString("name"), ((TextView) driver.find("wini_jp")).getText().toString());
    }
}
