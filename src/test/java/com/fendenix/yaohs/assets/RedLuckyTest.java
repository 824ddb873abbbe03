/*
 * Drives the red packet rain end to end as the store against the stub server, then checks the
 * server's own state. Two helpers read that state under its lock: storePackets counts red packets
 * whose user is 1, and left reads how many of one award remain in the rain's configuration. The
 * test counts packets first, opens the rain by route and taps each falling packet through a
 * hierarchy listener. It then compares the result screen, the packet count and the award's stock,
 * and finally checks that a second start sends no new draw.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_min.red_lucky.RedLuckyActivity;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.codec.ActionRouter;

/** The red packet rain: the winners marquee, one play a store, the server gives the caught packets' prizes while they last. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RedLuckyTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    static int storePackets() {
        // Held on the state object while the array is scanned; only entries whose user field is 1
        // are counted.
        synchronized (AppDriver.server.state) {
            int n = 0;
            for (Object o : AppDriver.server.state.assets.getJSONArray("red_packets")) if (((JSONObject) o).getIntValue("user") == 1) n++;
            return n;
        }
    }

    /**
     * Returns the award's remaining number, or -1 when no award in red_rain has that id, so a
     * missing award fails the equality check instead of throwing.
     */
    static int left(int award) {
        synchronized (AppDriver.server.state) {
            for (Object o : AppDriver.server.state.assets.getJSONObject("red_rain").getJSONArray("award")) {
                if (((JSONObject) o).getIntValue("id") == award) return ((JSONObject) o).getIntValue("number");
            }
            return -1;
        }
    }

    @Test
    public void storePlaysTheRainOnceAndGetsTheCaughtPrize() {
        AppDriver driver = AppDriver.loginAsStore();
        int packets = storePackets();
        ActionRouter.jumpByUrl(driver.current(), "/bonusRain");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof RedLuckyActivity
                && driver.screen().contains("李**"), 10000));                      // an earlier winner in the marquee

        driver.click("redy_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("lucky_root_lyout") != null, 3000));
        ViewGroup rain = (ViewGroup) driver.find("lucky_root_lyout");
        List<Object> caught = new ArrayList<>();
        // Set once the rain root exists and before any packet is added, so each new child is seen
        // as it arrives; the click is posted so it runs after the child is attached.
        rain.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {         // tap each packet as it starts to fall
                View packet = child.findViewById(AssetSteps.id("red_bao_lyout"));
                // caught holds performClick's boolean results, so its size counts taps, not
                // prizes.
                if (packet != null) parent.post(() -> caught.add(packet.performClick()));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("redy_item_txt") != null, 8000));
        String result = driver.screen();
        assertTrue(result, result.contains("5元红包"));
        assertTrue(result, !result.contains("50积分"));                        // that prize is all given out
        // Exactly two packets appeared during the rain and each was tapped once.
        assertEquals(2, caught.size());
        // The won packet prize is stored as one new red packet for the store.
        assertEquals(packets + 1, storePackets());
        // Award 71's remaining number after this draw; -1 here would mean the award was not found.
        assertEquals(4, left(71));

        driver.click("redye_go");                                              // my prizes
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("re_jp_txt") != null
                && driver.screen().contains("5元红包"), 5000));
        driver.click("redyj_clear");
        driver.settle(300);
        driver.click("redy_ok");                                               // played: no second rain
        driver.settle(1000);
        assertEquals(null, driver.find("red_bao_lyout"));
        // Only the first start reached the draw endpoint.
        assertEquals(1, AppDriver.requests("hongBaoRain/prize_draw"));
    }
}
