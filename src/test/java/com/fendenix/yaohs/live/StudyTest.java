package com.fendenix.yaohs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.AppDriver;
import com.gardevan.live.view.replay.ExoVideoView;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.main.page_home.study_pay.StudyActivity;
import com.fendenix.yaohs.main.page_home.study_pay.StudyPayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Video courses: the course list by category, a course's episodes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StudyTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    /** The list row (the child of a RecyclerView) holding the shown text. */
    static View rowWith(View root, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too. A hidden
        // view with the same text is passed over.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            View v = root;
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            // A match outside any list gives null here, and the loop below goes on through the
            // remaining children.
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void clickRow(AppDriver driver, String text) {
        View row = rowWith(driver.current().getWindow().getDecorView(), text);
        // The message is the screen dump, so a failed lookup shows what was on screen.
        assertTrue(driver.screen(), row != null);
        row.performClick();
    }

    @Test
    public void coursesByCategoryAndACoursesEpisodes() {
        AppDriver driver = AppDriver.loginAsStore();
        // The mine tab of this build has no "药学习" item (the older mine page's menu started it so).
        driver.launch(StudyActivity.class, new Intent(driver.current(), StudyActivity.class));
        LiveRoomTest.until(driver, () -> driver.current() instanceof StudyActivity
                && driver.screen().contains("用药知识") && driver.screen().contains("感冒药的合理使用"), 8000);
        String screen = driver.screen();
        assertTrue(screen, !screen.contains("门店陈列技巧"));   // only the first category's courses

        clickRow(driver, "感冒药的合理使用");
        LiveRoomTest.until(driver, () -> driver.current() instanceof StudyPayActivity
                && driver.screen().contains("第一讲 感冒的分类"), 8000);
        // The episode screen received course 11, the one tapped in the list.
        assertEquals(11, ((StudyPayActivity) driver.current()).studyBean.id);
        // The first episode is chosen: its detail from the server, and its video plays.
        LiveRoomTest.until(driver, () -> driver.screen().contains("风寒与风热") && driver.screen().contains("张老师"), 5000);
        assertTrue(driver.screen(), driver.screen().contains("第二讲 联合用药"));
        // The player is held by the CountdownTimer singleton, so its URL shows which episode it
        // was given.
        assertEquals("https://video.shop.example/episode111.mp4", ((ExoVideoView) CountdownTimer.getInstance().videoView).url);

        // Another episode: its detail and video replace the first.
        clickRow(driver, "第二讲 联合用药");
        LiveRoomTest.until(driver, () -> driver.screen().contains("避免重复用药"), 5000);
        // The same player now holds the second episode's URL.
        assertEquals("https://video.shop.example/episode112.mp4", ((ExoVideoView) CountdownTimer.getInstance().videoView).url);
    }
}
