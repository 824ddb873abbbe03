/*
 * Tests of the lucky wheel against the stub server, which holds wheel 1's draw limit in
 * promo.wheels and records each user's draws in its awards map. Tests read that map to see what
 * the server decided. After each test the awards are cleared and the limit goes back to 1, so
 * every test starts with one draw allowed and none used. openWheel waits until the wheel and its
 * three prizes have loaded.
 */
package com.fendenix.yaohs.homelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_home.wheel.WheelActivity;
import com.fendenix.yaohs.main.page_home.wheel.WheelStartActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The lucky wheel: the server draws from its configured prizes and counts each user's draws. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WheelTest {

    /**
     * The key under which the store login's draws appear in the server's awards map.
     */
    private static final int STORE_USER = 1;
    /**
     * The wheel's prizes in order: a draw's position minus one indexes this list, so position 3
     * gives the last name.
     */
    private static final List<String> PRIZES = List.of("10元优惠券", "感冒灵颗粒1盒", "谢谢参与");

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void clearDraws() {
        // The awards are cleared and the limit reset before the screens close, so the next test
        // starts with one draw left.
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.awards.clear();
        }
        setTimes(1);
        AppDriver.closeAllDrivers();
    }

    /**
     * This writes the per-user draw limit into wheel "1" of the server's config; fastjson returns
     * null for a missing key, so a missing wheel would throw NullPointerException here.
     */
    static void setTimes(int times) {
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.promo.getJSONObject("wheels").getJSONObject("1").put("times", times);
        }
    }

    static List<JSONObject> drawn() {
        synchronized (AppDriver.server.state) {
            // The method returns a copy taken under the lock, so callers can read it while server
            // threads add draws; a user with no draws gets an empty list.
            return new ArrayList<>(AppDriver.server.state.awards.getOrDefault(STORE_USER, new ArrayList<>()));
        }
    }

    static WheelActivity openWheel(AppDriver driver) {
        WheelActivity wheel = MarketingScreensTest.open(driver, "/wheel?type=1", WheelActivity.class);
        // It returns only once the wheel has id 1 and all three prizes, so callers can tap the
        // start button straight away.
        assertTrue(driver.screen(), driver.settleUntil(() -> wheel.drawId == 1 && wheel.adapter.getData().size() == 3, 5000));
        return wheel;
    }

    @Test
    public void startScreenOpensTheWheelAndADrawIsTheServers() {
        AppDriver driver = AppDriver.loginAsStore();
        driver.current().startActivity(new Intent(driver.current(), WheelStartActivity.class));
        assertTrue(driver.settleUntil(() -> driver.current() instanceof WheelStartActivity, 5000));
        driver.click("whees_mrcj");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof WheelActivity, 5000));
        WheelActivity wheel = (WheelActivity) driver.current();
        assertTrue(driver.screen(), driver.settleUntil(() -> wheel.adapter.getData().size() == 3, 5000));
        String shown = driver.screen();
        // With the limit at 1 and no draws recorded, the screen must say one draw is left and show
        // the daily rule and the prizes.
        assertTrue(shown, shown.contains("剩余1次抽奖机会") && shown.contains("每人每天可抽1次") && shown.contains("10元优惠券") && shown.contains("谢谢参与"));

        // The draw button asks the server, which picks a prize and records it for the store.
        wheel.surfView.startButton.performClick();
        // The test waits for both the server's record and the wheel's parsed answer, since the two
        // arrive separately.
        assertTrue(driver.settleUntil(() -> drawn().size() == 1 && wheel.startBean != null, 5000));
        String prize = drawn().get(0).getString("name");
        assertTrue(prize, PRIZES.contains(prize));
        // 谢谢参与 wins nothing: its answer has no prize.
        assertEquals(prize, wheel.startBean.get == null ? "谢谢参与" : wheel.startBean.get.name);
        // Positions start at 1: for example, position 2 must name PRIZES.get(1).
        assertEquals(prize, PRIZES.get(wheel.startBean.position - 1));

        // My prizes (the gift icon) lists it.
        driver.click("whe_my");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("whe_my_name") != null, 5000));
        assertEquals(prize, ((TextView) driver.find("whe_my_name")).getText().toString());
    }

    @Test
    public void drawsAreCountedByTheServer() {
        AppDriver driver = AppDriver.loginAsStore();
        WheelActivity wheel = openWheel(driver);
        // The reset in the cleanup method leaves one draw.
        assertEquals(1, wheel.residueTimes);

        // Used up meanwhile (another device): the server refuses and records nothing more.
        JSONObject elsewhere = new JSONObject();
        elsewhere.put("draw_id", 1);
        elsewhere.put("name", "谢谢参与");
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.awards.computeIfAbsent(STORE_USER, k -> new ArrayList<>()).add(elsewhere);
        }
        // The request count is taken first, so exactly one new request shows that the refusal came
        // from the server.
        int draws = AppDriver.requests("draw/prize_draw");
        ShadowToast.reset();
        wheel.surfView.startButton.performClick();
        assertTrue(driver.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("抽奖次数不足", ShadowToast.getTextOfLatestToast());
        assertEquals(draws + 1, AppDriver.requests("draw/prize_draw"));
        // The only record is still the injected one.
        assertEquals(1, drawn().size());
        // A refused draw must not leave the wheel spinning.
        assertFalse(wheel.isDrawing);

        // Opened again, the wheel shows none left and does not ask the server.
        wheel.finish();
        WheelActivity again = openWheel(driver);
        // The reopened wheel reads the used-up count from the server.
        assertEquals(0, again.residueTimes);
        assertTrue(driver.screen(), driver.screen().contains("剩余0次抽奖机会"));
        ShadowToast.reset();
        again.surfView.startButton.performClick();
        // A missing request cannot be waited for, so the test settles for a fixed time and then
        // checks that the count is unchanged.
        driver.settle(300);
        assertEquals("抽奖次数不足", ShadowToast.getTextOfLatestToast());
        assertEquals(draws + 1, AppDriver.requests("draw/prize_draw"));
    }

    @Test
    public void theStoppedWheelShowsWhatTheDrawWonAndTheNextTapDrawsAgain() {
        // Forty draws let the loop keep drawing until it has seen both a prize and a blank.
        setTimes(40);
        AppDriver driver = AppDriver.loginAsStore();
        WheelActivity wheel = openWheel(driver);
        boolean won = false, blank = false;
        // The loop stops early once both have been seen, and never draws more than the 40 allowed.
        for (int n = 1; n <= 40 && !(won && blank); n++) {
            // This is a final copy of n, for use in the lambda.
            int draws = n;
            wheel.surfView.startButton.performClick();
            // The test waits for the n-th server record and for either popup to appear.
            assertTrue(driver.screen(), driver.settleUntil(() -> drawn().size() == draws
                    && (driver.find("pop_whe_clear") != null || driver.find("pop_wheno_clear") != null), 8000));
            assertFalse(wheel.isDrawing);
            String prize = drawn().get(n - 1).getString("name");
            // The popup that is showing decides whether this draw won a prize or came up blank.
            String close = driver.find("pop_whe_clear") != null ? "pop_whe_clear" : "pop_wheno_clear";
            if (close.equals("pop_whe_clear")) {
                // a prize: the pop names it
                assertEquals(prize, ((TextView) driver.find("pop_whe_name")).getText().toString());
                won = true;
            } else {
                assertEquals("谢谢参与", prize);
                blank = true;
            }
            driver.click(close);
            // The popup must be gone before the next tap.
            assertTrue(driver.screen(), driver.settleUntil(() -> driver.find(close) == null, 3000));
        }
        assertTrue(won && blank);
    }
}
