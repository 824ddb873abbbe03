/*
 * Drives the qualification screens. These are the licence list reached from the mine tab, its
 * privacy-agreement check, and the upload form, where pictures come back from the gallery and go
 * through the app's upload before a submit. The server's qualification records are cleared before
 * each test so each test starts with nothing submitted. waitFor is the polling helper, and the
 * other mine tests use it as well.
 */
package com.fendenix.yaohs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_min.qual.QualActivity;
import com.fendenix.yaohs.main.page_min.qual.QualAddActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** My qualifications: the licence list, then the upload form with a picture sent through the app's upload. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // a tall screen: the mine tab's tools grid is laid out without scrolling
public class QualTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Before
    public void resetQualification() {
        // The records are cleared while holding the server state's monitor.
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.qualifications.clear();
        }
    }

    /** Mine tab, tools grid "我的资质", the licence list. */
    static AppDriver toQual() {
        AppDriver driver = AppDriver.loginAsStore();
        // The tab click sits inside the condition, so it repeats on every poll until the tools
        // grid has more than two children. Index 2 is tapped next.
        waitFor(driver, () -> driver.click("view_bottombar_mine") && driver.find("min_cen_re") != null
                && ((RecyclerView) driver.find("min_cen_re")).getChildCount() > 2, 5000);
        // the tools grid needs the user's licences before it opens the screen
        waitFor(driver, () -> {
            ((RecyclerView) driver.find("min_cen_re")).getChildAt(2).performClick();
            // Each poll taps the cell again and settles 50 ms, retrying until the list screen is
            // current.
            driver.settle(50);
            return driver.current() instanceof QualActivity;
        }, 5000);
        return driver;
    }

    /** The text of every row's view with that id name, top to bottom. */
    static String rows(AppDriver driver, String id) {
        // For example, a screen line "  qual_item_name 营业执照" trims to a match and appends "营业执照|".
        // A line whose id only begins with the given id does not match, because of the trailing
        // space. With no matching line the result is "", which callers treat as not yet loaded.
        StringBuilder out = new StringBuilder();
        for (String line : driver.screen().split("\n")) {
            if (line.trim().startsWith(id + " ")) out.append(line.trim().substring(id.length() + 1)).append('|');
        }
        return out.toString();
    }

    @Test
    public void licencesThenUploadAndSubmit() throws Exception {
        AppDriver driver = toQual();
        // Waits for the next button and at least one row name.
        waitFor(driver, () -> driver.find("qual_next") != null && !rows(driver, "qual_item_name").isEmpty(), 5000);
        assertEquals(driver.screen(), "医疗机构执业许可证|营业执照|采购委托书|", rows(driver, "qual_item_name"));
        assertEquals("未上传|未上传|未上传|", rows(driver, "qual_item_msg"));

        // the agreement must be ticked before the form opens
        driver.click("qual_next");
        // Without the tick, the next button only shows the agreement hint.
        waitFor(driver, () -> driver.screen().contains("请先阅读并勾选《资质隐私协议》"), 2000);
        ((CheckBox) driver.find("checkbox_zz")).setChecked(true);
        driver.settle(600);
        driver.click("qual_next");
        waitFor(driver, () -> driver.current() instanceof QualAddActivity, 5000);
        waitFor(driver, () -> "未上传资质".equals(text(driver, "qual_status_text")), 5000);
        assertEquals(driver.screen(), "经办人身份证人脸面复印件|经办人身份证国徽面复印件|医疗机构执业许可证|营业执照|采购委托书|",
                rows(driver, "tv_title"));   // the identity files of 本人办理, then the licences

        // a required document without a picture stops the submit, and nothing is sent
        int submits = AppDriver.requests("submitQualification");
        driver.click("qual_btn_submit");
        // The submit first asks for confirmation in a dialog. The missing-picture message comes
        // only after confirming.
        waitFor(driver, () -> driver.find("simple_dlg_ok") != null, 2000);
        driver.click("simple_dlg_ok");
        waitFor(driver, () -> driver.screen().contains("请完善医疗机构执业许可证信息"), 2000);
        assertEquals(submits, AppDriver.requests("submitQualification"));

        // a picture for each required document: tap the cell, the gallery opens, one image comes back
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // Rows 0 and 1 are the two identity documents. The media permissions granted just above
        // let their cells open the gallery.
        RecyclerView list = (RecyclerView) driver.find("qual_item_re");
        for (int row = 0; row < 2; row++) {
            pickPicture(driver, list, row);
        }
        // Both pictures must be stored by the server, and both upload requests counted, before the
        // submit.
        waitFor(driver, () -> AppDriver.server.state.uploads.size() >= 2
                && AppDriver.requests("uploadPicture") >= 2, 5000);
        driver.settle(300);

        driver.settle(600);
        driver.click("qual_btn_submit");
        waitFor(driver, () -> driver.find("simple_dlg_ok") != null, 2000);
        driver.click("simple_dlg_ok");
        waitFor(driver, () -> "审核中".equals(text(driver, "qual_status_text")), 5000);
        // The submitted record at index 1 must have authState 1. Upload 0 must be the first url
        // under certificate key 21, and upload 1 the first url under key 22.
        JSONObject record = AppDriver.server.state.qualifications.get(1);
        assertEquals(1, record.getIntValue("authState"));
        assertEquals(AppDriver.server.state.uploads.get(0).getString("url"),
                record.getJSONObject("certificates").getJSONArray("21").getString(0));
        assertEquals(AppDriver.server.state.uploads.get(1).getString("url"),
                record.getJSONObject("certificates").getJSONArray("22").getString(0));
        // The first upload must also carry type "4".
        assertEquals("4", AppDriver.server.state.uploads.get(0).getString("type"));
    }

    /** Taps the first picture cell of a document row; the gallery hands back a new image file. */
    private static void pickPicture(AppDriver driver, RecyclerView list, int row) throws Exception {
        // The document row's inner grid holds its picture cells. Clicking the first cell's image
        // view opens the gallery.
        RecyclerView grid = list.getChildAt(row).findViewById(com.fendenix.yaohs.R.id.rv_grid_view);
        Activity form = driver.current();
        grid.getChildAt(0).findViewById(com.fendenix.yaohs.R.id.qul_img_img).performClick();
        // The gallery shows as another activity, so a change of the current activity confirms it
        // opened.
        waitFor(driver, () -> driver.current() != form, 3000);
        File image = File.createTempFile("qual" + row, ".jpg");
        // A four-byte temporary .jpg is written for the app to upload, and only its path is handed
        // over.
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        LocalMedia media = LocalMedia.create();
        media.setPath(image.getAbsolutePath());
        media.setRealPath(image.getAbsolutePath());
        picked.add(media);
        // The gallery activity is finished first. The selector's result listener is then called
        // directly with the one picked item, and the form must become current again.
        driver.current().finish();
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        waitFor(driver, () -> driver.current() == form, 3000);
        driver.settle(600);
    }

    /** Runs the app until the condition holds; fails with the screen as it is then. */
    static void waitFor(AppDriver driver, java.util.function.BooleanSupplier condition, long millis) {
        // settleUntil returns false when the condition never held within the time. The
        // AssertionError then carries the screen dump as its message.
        if (!driver.settleUntil(condition, millis)) throw new AssertionError(driver.screen());
    }

    private static String text(AppDriver driver, String id) {
        View view = driver.find(id);
        // Returns null when the id is absent or not a TextView, so equals on a literal string
        // never throws.
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }
}
