package com.fendenix.yaohs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_afront.start.GuideActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The guide video screen. Nothing in the app routes to it (StartActivity goes straight to login
 * or main), so it is opened by its intent: its back row asks for a second press, then leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Test
    public void backTwiceLeavesTheGuide() {
        AppDriver driver = new AppDriver();
        Activity guide = driver.launch(GuideActivity.class, new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
        // Lets the guide screen lay out before the first tap.
        driver.settle(100);
        driver.click("gui_back");
        assertEquals("再点击一次，退出应用", ShadowToast.getTextOfLatestToast());
        // The first press only warns, with the toast above; the screen stays.
        assertFalse(guide.isFinishing());
        // A pause between the presses; the second one still counts as the confirming press and
        // finishes the screen.
        driver.settle(600);
        driver.click("gui_back");
        assertTrue(guide.isFinishing());
    }
}
