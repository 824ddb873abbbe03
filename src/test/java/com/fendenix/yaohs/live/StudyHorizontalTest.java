/*
 * Checks that the full-screen button moves the course's one shared video player into the landscape
 * screen, and that its back button returns the player to the course screen. The player is read
 * from the CountdownTimer singleton before the switch. The assertSame checks against each screen's
 * playLayout then show the same view is reparented each way, with the first episode's URL and name
 * shown in landscape.
 */
package com.fendenix.yaohs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.main.page_home.study_pay.StudyActivity;
import com.fendenix.yaohs.main.page_home.study_pay.StudyPayActivity;
import com.fendenix.yaohs.main.page_home.study_pay.StudyPlayHorizontalActivity;
import com.gardevan.live.view.replay.ExoVideoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A course episode in the landscape player and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StudyHorizontalTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Test
    public void fullScreenButtonPlaysTheEpisodeInLandscapeAndBack() {
        AppDriver driver = AppDriver.loginAsStore();
        // Started by intent, as StudyTest does, since the mine tab has no entry to it.
        driver.launch(StudyActivity.class, new Intent(driver.current(), StudyActivity.class));
        LiveRoomTest.until(driver, () -> driver.screen().contains("感冒药的合理使用"), 8000);
        StudyTest.clickRow(driver, "感冒药的合理使用");
        // "风寒与风热" is part of the first episode's detail, so this waits until that episode is
        // chosen.
        LiveRoomTest.until(driver, () -> driver.current() instanceof StudyPayActivity && driver.screen().contains("风寒与风热"), 8000);
        StudyPayActivity course = (StudyPayActivity) driver.current();
        // Kept before switching so the later identity checks compare against this exact instance.
        ExoVideoView player = CountdownTimer.getInstance().videoView;

        // The player's full-screen button: the landscape screen takes the same player, playing the episode, with its name.
        driver.click("nlive_screen");
        LiveRoomTest.until(driver, () -> driver.current() instanceof StudyPlayHorizontalActivity, 5000);
        StudyPlayHorizontalActivity landscape = (StudyPlayHorizontalActivity) driver.current();
        assertSame(landscape.playLayout, player.getParent());
        // The first episode's URL, the same one StudyTest asserts.
        assertEquals("https://video.shop.example/episode111.mp4", player.url);
        assertEquals("第一讲 感冒的分类", ((android.widget.TextView) driver.find("backv_live_name")).getText().toString());

        // Its back button closes it; the course screen takes the player back on the result.
        driver.click("backv_live_back");
        // Identity with the saved course screen, so a new StudyPayActivity would not pass.
        LiveRoomTest.until(driver, () -> driver.current() == course, 3000);
        assertSame(course.playLayout, player.getParent());
        // The singleton still holds the same player after the round trip.
        assertSame(player, CountdownTimer.getInstance().videoView);
    }
}
