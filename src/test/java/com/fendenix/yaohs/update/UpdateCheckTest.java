/*
 * Drives the app from launch against the stub server's app info and checks the update offer it
 * shows. With minimumVersion "0" the offer can be skipped; pressing update downloads the package
 * and hands a package-archive ACTION_VIEW intent to another app, and a package the server lacks
 * ends in a failure toast with no intent. With minimumVersion "9999" the skip control is hidden
 * and leaving the offer goes to the home screen. serverOffers must run before a driver starts,
 * because the check happens at launch, and closeScreens ends every driver after each test.
 */
package com.fendenix.yaohs.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_afront.LoginActivity;
import com.fendenix.yaohs.manage.apk.UpdateDialogActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubState;

/** The update check that runs at start, against the server's app info. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * The server is started once for the whole class, so its state carries over between tests and
     * each test sets the app info it needs before starting the app.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    /** The server's app info names version 9999 (this build is older), with the minimum version given. */
    private static void serverOffers(String minimumVersion) {
        // Every test calls this first, which also resets a url that an earlier test replaced in
        // the shared state.
        StubState state = AppDriver.server.state;
        state.appInfo.put("latestVersion", "9999");
        state.appInfo.put("minimumVersion", minimumVersion);
        state.appInfo.put("description", "修复了下单页的金额显示");
        // The name after /files/ must match a key in state.files; the missing-package test points
        // url at a name with no entry.
        state.appInfo.put("url", AppDriver.server.baseUrl() + "/files/yaohs-9999.apk");
        // These bytes are compared byte for byte with the file the app writes after the download.
        state.files.put("yaohs-9999.apk", new byte[]{'P', 'K', 3, 4, 42});
    }

    @After
    public void closeScreens() {
        // Closing every driver after each test lets the next one start from the first screen
        // again.
        AppDriver.closeAllDrivers();
    }

    @Test
    public void aNewerVersionIsOfferedAtStartAndItsPackageGoesToTheInstaller() throws Exception {
        serverOffers("0");
        // The update check runs right after start, so the offer is expected to replace the start
        // screen within the 10 s wait.
        AppDriver driver = AppDriver.startAndAgree();
        // driver.screen() is the failure message, so a timeout reports what was on screen instead.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof UpdateDialogActivity, 10000));
        UpdateDialogActivity offer = (UpdateDialogActivity) driver.current();
        assertEquals("修复了下单页的金额显示", offer.contentText.getText().toString());
        // minimumVersion "0" makes the offer optional, so the skip row stays VISIBLE.
        assertEquals(View.VISIBLE, offer.exitLayout.getVisibility());   // not forced: it may be skipped

        // The notification permission is granted before the press, as in the failing-download
        // test, so the press is followed straight by the download.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        offer.updateButton.performClick();
        // otherApps records intents the app sends to other apps; the installer intent is expected
        // to be the first one.
        assertTrue(driver.screen(), driver.settleUntil(() -> !driver.otherApps.isEmpty(), 10000));
        Intent install = driver.otherApps.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // After a finished download the button text changes from 立即更新 to 立即安装.
        assertEquals("立即安装", offer.updateButton.getText().toString());
        // apkPath is where the download task wrote the file; it must hold exactly the bytes the
        // server served.
        assertArrayEquals(new byte[]{'P', 'K', 3, 4, 42}, Files.readAllBytes(new File(offer.downloadTask.apkPath).toPath()));
    }

    @Test
    public void aPackageTheServerLacksFailsTheDownloadAndGoesNotToTheInstaller() {
        serverOffers("0");
        // Overrides the url set by serverOffers, so the request reaches a name the server holds no
        // file for and gets a 404.
        AppDriver.server.state.appInfo.put("url", AppDriver.server.baseUrl() + "/files/yaohs-10000.apk");   // not held: 404
        AppDriver driver = AppDriver.startAndAgree();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof UpdateDialogActivity, 10000));
        UpdateDialogActivity offer = (UpdateDialogActivity) driver.current();

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        offer.updateButton.performClick();
        assertTrue(driver.screen(), driver.settleUntil(() -> "安装包下载失败,请检查网络是否通畅".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After the failure the button goes back to 立即更新, and no intent leaves the app.
        assertEquals("立即更新", offer.updateButton.getText().toString());
        assertTrue(driver.otherApps.isEmpty());
    }

    @Test
    public void anOptionalUpdateIsOfferedOnceAndAForcedOneCannotBeSkipped() {
        serverOffers("0");
        AppDriver driver = AppDriver.startAndAgree();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof UpdateDialogActivity, 10000));
        // Skipping the optional offer on a first run leads to the login screen.
        driver.click("btn_exit");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof LoginActivity, 5000));

        // The home tab checks again after the login: the skipped version is not offered twice.
        int checks = AppDriver.requests("getAndroidAppInfo");
        driver.type("login_phone", "13800000001");
        driver.type("login_pass", "123456");
        ((android.widget.CheckBox) driver.find("checkbox")).setChecked(true);
        driver.click("login_ok");
        // Waiting for both MainActivity and a new getAndroidAppInfo request makes sure the second
        // check has run before asserting that no offer appeared.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity
                && AppDriver.requests("getAndroidAppInfo") > checks, 10000));
        // The extra 500 ms gives an offer time to open if the app were to show the skipped version
        // again.
        driver.settle(500);
        assertTrue(driver.screen(), driver.current() instanceof MainActivity);

        // Below the minimum version the offer has no way to skip it, and leaving it leaves the app.
        serverOffers("9999");
        // A second launch in the same test: although 9999 was skipped above, raising the minimum
        // brings the offer back.
        AppDriver again = new AppDriver();
        again.launchStart();
        assertTrue(again.screen(), again.settleUntil(() -> again.current() instanceof UpdateDialogActivity, 10000));
        UpdateDialogActivity forced = (UpdateDialogActivity) again.current();
        // INVISIBLE rather than GONE: the skip row keeps its space but cannot be used.
        assertEquals(View.INVISIBLE, forced.exitLayout.getVisibility());
        // Back is pressed through the dispatcher; a forced offer finishes itself instead of
        // letting the user into the app.
        forced.getOnBackPressedDispatcher().onBackPressed();
        again.settle(300);
        assertTrue(forced.isFinishing());
        // Leaving a forced offer sends a CATEGORY_HOME intent, recorded as the first entry of
        // otherApps.
        assertFalse(again.otherApps.isEmpty());   // the home screen
        assertTrue(again.otherApps.get(0).hasCategory(Intent.CATEGORY_HOME));
    }
}
