/*
 * Drives a salesman account through 代客上传资质 against the stub server. openClient goes from the mine
 * tab through the client list to the upload screen of the second client. pickPicture hands a
 * picture back as the gallery library would and waits until its upload reaches the server. The
 * tests then submit through a confirm dialog: one checks the server's record (authState 1,
 * userType 1, both uploaded urls in certificates) and that the store leaves the list, and the
 * other checks that a submit without the licence is refused without sending a request. finish
 * drains pending requests, clears ywyQuals and closes the drivers so records do not carry over to
 * the next test.
 */
package com.fendenix.yaohs.ywy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.DaikeActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.qual.QualYwyAddActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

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
import java.util.ArrayList;
import java.util.List;

/**
 * 代客上传资质: the salesman's client stores without qualifications, and for one of them the
 * documents of its kind (a pharmacy: business licence, drug trading licence), each picture picked
 * and uploaded through the app's upload helper, then submitted for review.
 */
@RunWith(RobolectricTestRunner.class)
public class QualYwyTest {

    /**
     * The server runs once for the class, so anything the tests write to its state has to be
     * cleared by finish.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    /**
     * Kept in a field so finish can drain its requests; it stays null if openClient failed before
     * returning.
     */
    private AppDriver driver;

    @After
    public void finish() {
        // Requests still in flight are finished before ywyQuals is cleared.
        if (driver != null) {
            YwyDriver.finishRequests(driver);
        }
        // Locks the same state object the test locks when it reads ywyQuals.
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.ywyQuals.clear();
        }
        AppDriver.closeAllDrivers();
    }

    /**
     * Walks the view tree depth first and keeps only matching views that are shown, so the list
     * follows tree order and hidden copies of a row are skipped.
     */
    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /**
     * Searches from the current activity's decor view, so only the screen on top counts.
     */
    private static List<View> shown(AppDriver driver, int id) {
        List<View> out = new ArrayList<>();
        collect(driver.current().getWindow().getDecorView(), id, out);
        return out;
    }

    /** From the mine menu to the upload screen of 百姓大药房 (the second client on the list). */
    private static AppDriver openClient() {
        // mineTab and openMenu are shared with SalesFiguresTest and leave the driver on
        // DaikeActivity.
        AppDriver driver = SalesFiguresTest.mineTab();
        SalesFiguresTest.openMenu(driver, "代客上传资质", DaikeActivity.class);
        // Both clients must be listed before a row is chosen, otherwise the row index below would
        // point at the wrong store.
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "百姓大药房") != null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "仁和诊所"));
        // Exactly two shown rows are expected; index 1 is 百姓大药房, the second client.
        List<View> rows = shown(driver, R.id.re_dk_type_ok);
        assertEquals(driver.screen(), 2, rows.size());
        rows.get(1).performClick();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof QualYwyAddActivity, 3000));
        // The screen has loaded once it shows the 未上传资质 status.
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "未上传资质") != null, 5000));
        assertEquals("百姓大药房", String.valueOf(((android.widget.TextView) driver.find("re_dk_title")).getText()));
        return driver;
    }

    /** Picks a picture for the image cell as the gallery would hand it back, and waits for its upload. */
    private static void pickPicture(AppDriver driver, View cell, int uploadsBefore) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The media permissions are granted first, so the click opens the gallery instead of
        // asking for permission.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        cell.performClick();
        // the gallery screen (an outside library's) is not walked: its chosen file is handed back
        assertNotNull(Shadows.shadowOf(app).getNextStartedActivity());
        // A small temp file with a .jpg name stands in for the chosen picture.
        File picture = File.createTempFile("licence", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setRealPath(picture.getAbsolutePath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // Calls the selector's result listener directly with the chosen file, as the gallery would
        // after a pick, which starts the app's upload.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        // Exactly one new upload is expected per picture; the caller passes the count from before
        // this pick.
        assertTrue(driver.screen(), driver.settleUntil(() -> AppDriver.server.state.uploads.size() == uploadsBefore + 1, 5000));
        YwyDriver.finishRequests(driver);
        // the gallery library ignores a second opening within 600 ms of the first
        driver.settle(1000);
    }

    @Test
    public void uploadPicturesAndSubmitForReview() throws Exception {
        // Also stored in the field so finish can clean up after a failing assertion.
        AppDriver driver = this.driver = openClient();
        List<View> cells = shown(driver, R.id.qul_img_img);
        // Four image cells are expected on the pharmacy's form.
        assertEquals(driver.screen(), 4, cells.size());
        // Uploads seen so far; the entries at uploads and uploads + 1 are therefore the two this
        // test sent.
        int uploads = AppDriver.server.state.uploads.size();
        pickPicture(driver, cells.get(0), uploads);
        // The cells are looked up again after the first pick before the second cell is clicked.
        pickPicture(driver, shown(driver, R.id.qul_img_img).get(1), uploads + 1);

        driver.click("qual_btn_submit");
        // Submitting first opens a confirm dialog; nothing is sent until simple_dlg_ok is pressed.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("simple_dlg_ok") != null, 3000));
        driver.click("simple_dlg_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "审核中") != null, 5000));
        assertEquals("提交成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        synchronized (AppDriver.server.state) {
            // The record is read under lock, since the stub server writes ywyQuals from its own
            // thread.
            JSONObject qual = AppDriver.server.state.ywyQuals.get(4);
            assertEquals(1, qual.getIntValue("authState"));
            assertEquals(1, qual.getIntValue("userType"));
            String sent = qual.getJSONArray("certificates").toJSONString();
            // Each uploaded url must appear in the submitted certificates, tying the upload step
            // to the submit.
            assertTrue(sent, sent.contains(AppDriver.server.state.uploads.get(uploads).getString("url")));
            assertTrue(sent, sent.contains(AppDriver.server.state.uploads.get(uploads + 1).getString("url")));
        }
        // the store has left the list of those with nothing uploaded
        YwyDriver.finishRequests(driver);
        // Back on the client list, tl_btn_ok is pressed, after which 百姓大药房 must disappear while
        // 仁和诊所 stays.
        driver.click("simple_titlebar_back");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof DaikeActivity, 3000));
        driver.click("tl_btn_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "百姓大药房") == null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "仁和诊所"));
    }

    @Test
    public void submitWithoutTheLicenceIsRefused() {
        AppDriver driver = this.driver = openClient();
        // Loading requests are drained first, so the count taken next covers only this test's
        // submit.
        YwyDriver.finishRequests(driver);
        int before = AppDriver.requests("customer_qualifications_submit");
        driver.click("qual_btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("simple_dlg_ok") != null, 3000));
        driver.click("simple_dlg_ok");
        driver.settle(300);
        // With no picture picked, the licence check stops the submit and shows this toast.
        assertEquals(driver.screen(), "请完善营业执照信息", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The submit count is unchanged, so the refusal happens in the app before any request is
        // sent.
        assertEquals(before, AppDriver.requests("customer_qualifications_submit"));
        JSONObject qual = AppDriver.server.state.ywyQuals.get(4);
        // Either no record exists for key 4, or it still has authState 0.
        assertEquals(0, qual == null ? 0 : qual.getIntValue("authState"));
    }
}
