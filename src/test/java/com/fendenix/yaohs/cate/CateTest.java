package com.fendenix.yaohs.cate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_cate.new_cate.NCateFragment;
import com.fendenix.yaohs.main.page_cate.new_cate.NCateRightFragment;
import com.fendenix.yaohs.bean.goods.Goods;
import java.util.ArrayList;
import java.util.List;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.module.hunt_list.HuntNewActivity;
import com.fendenix.yaohs.module.qr.CaptureActivity;
import com.fendenix.yaohs.module.qr.InCodeActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The category tab, search and scan (typed code), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CateTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void closeScreens() {
        AppDriver.closeAllDrivers();
    }

    @Test
    public void categoryTabShowsServerMenuAndACategorysGoods() {
        AppDriver driver = AppDriver.loginAsStore();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("感冒灵颗粒"), 8000));
        driver.click("view_bottombar_cate");
        assertTrue(driver.screen(), driver.settleUntil(() -> cateTab(driver) != null && cateTab(driver).isVisible(), 5000));
        View tab = cateTab(driver).getView();
        // The first-level menu as tabs, the first tab's second level on the left, and the goods
        // of its first category (感冒用药: 感冒灵颗粒, 板蓝根颗粒) on the right.
        assertTrue(driver.screen(), driver.settleUntil(() -> !cateTab(driver).tabFragments.isEmpty(), 8000));
        NCateRightFragment first = (NCateRightFragment) cateTab(driver).tabFragments.get(0);
        assertTrue(driver.screen(), driver.settleUntil(() -> first.rightListView != null
                && names(first).size() == 2, 8000));
        assertEquals(List.of("感冒灵颗粒", "板蓝根颗粒"), names(first));
        assertTrue(find(tab, "中西成药") != null && find(tab, "医疗器械") != null);
        assertTrue(find(tab, "感冒用药") != null && find(tab, "肠胃用药") != null);
        assertTrue(driver.screen(), find(tab, "感冒灵颗粒") != null);
        assertEquals(List.of("中西成药", "医疗器械"), cateTab(driver).tabTitles);

        // Choosing 肠胃用药 shows that category's goods instead.
        itemOf(first.getView(), "肠胃用药").performClick();
        assertTrue(driver.screen(), driver.settleUntil(() -> names(first).contains("健胃消食片"), 5000));
        assertEquals(List.of("蒙脱石散", "健胃消食片"), names(first));
    }

    static List<String> names(NCateRightFragment page) {
        List<String> names = new ArrayList<>();
        for (Object o : page.rightListView.getAdapter().getData()) {
            names.add(((Goods) o).getName());
        }
        return names;
    }

    static NCateFragment cateTab(AppDriver driver) {
        return (NCateFragment) ((MainActivity) driver.current()).getSupportFragmentManager().findFragmentByTag("1");
    }

    /** The store logged in, on the 寻货 page that the home search bar's magnifier opens. */
    static AppDriver toHunt() {
        AppDriver driver = AppDriver.loginAsStore();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("btn_search_ok") != null
                && driver.find("btn_search_ok").hasOnClickListeners(), 8000));
        driver.click("btn_search_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof HuntNewActivity, 5000));
        return driver;
    }

    @Test
    public void huntPageWithoutHotWordsShowsItsHintAndStillSearches() {
        // The server answers the hot words with no list.
        AppDriver.server.state.home.put("hot_words", null);
        try {
            int before = AppDriver.requests("goods/search/hotWords");
            AppDriver driver = toHunt();
            assertTrue(driver.screen(), driver.settleUntil(() -> AppDriver.requests("goods/search/hotWords") > before, 5000));
            driver.settle(500);
            assertTrue(driver.screen(), driver.screen().contains("暂无热门搜索"));
            assertTrue(driver.screen(), driver.find("tv_content") == null);

            driver.type("et_hunt_in", "板蓝根");
            driver.click("tv_btn_hunt");
            assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof GoodsListActivity, 5000));
        } finally {
            AppDriver.server.state.home.remove("hot_words");
        }
    }

    @Test
    public void searchForAWordShowsTheMatchingGoodsAndAnEmptyQueryOnlyHints() {
        AppDriver driver = toHunt();

        // An empty query shows the hint and does not search.
        ShadowToast.reset();
        driver.type("et_hunt_in", "");
        driver.click("tv_btn_hunt");
        driver.settle(1200);   // the button ignores a second tap within its double-click time
        assertEquals("名称|首拼|厂家|编号|条码", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.current() instanceof HuntNewActivity);

        int before = AppDriver.requests("goods/search/onCondition");
        driver.type("et_hunt_in", "板蓝根");
        driver.click("tv_btn_hunt");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof GoodsListActivity, 5000));
        GoodsListActivity list = (GoodsListActivity) driver.current();
        assertTrue(driver.screen(), driver.settleUntil(() -> list.listView.getAdapter().getData().size() > 0, 8000));
        assertEquals(1, list.listView.getAdapter().getData().size());
        assertTrue(driver.screen(), driver.screen().contains("板蓝根颗粒"));
        assertFalse(driver.screen(), driver.screen().contains("感冒灵颗粒"));
        assertTrue(AppDriver.requests("goods/search/onCondition") > before);
    }

    @Test
    public void hintsNameTheMakersOfAWordAndAMakerListsItsGoods() {
        AppDriver driver = toHunt();
        View hints = driver.current().findViewById(R.id.hunt_re);

        // A word of a goods' name: that goods under 药品名, no maker holds the word.
        driver.type("et_hunt_in", "感冒");
        assertTrue(driver.screen(), driver.settleUntil(() -> find(hints, "药品名") != null, 5000));
        assertTrue(driver.screen(), find(hints, "厂家名") == null && find(hints, "感冒灵颗粒") != null);

        // Cleared, then a word of a maker's name: that maker under 厂家名; picked, the list holds its goods.
        driver.type("et_hunt_in", "");
        driver.type("et_hunt_in", "华润");
        assertTrue(driver.screen(), driver.settleUntil(() -> find(hints, "厂家名") != null, 5000));
        itemOf(hints, "华润三九医药股份有限公司").performClick();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof GoodsListActivity, 5000));
        GoodsListActivity list = (GoodsListActivity) driver.current();
        assertTrue(driver.screen(), driver.settleUntil(() -> list.listView.getAdapter().getData().size() == 2, 8000));
        assertTrue(driver.screen(), driver.screen().contains("感冒灵颗粒") && driver.screen().contains("板蓝根颗粒"));
    }

    @Test
    public void huntPageListsShowOnlyTheServersGoods() {
        AppDriver driver = toHunt();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("rhb_yxname 板蓝根颗粒"), 8000));
        // 猜你喜欢 shows the stand-in's three goods; the two rows that pad it to five show no name or picture.
        RecyclerView rows = (RecyclerView) driver.find("rhb_list_re");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(R.id.rhb_yxname).isShown() || row.findViewById(R.id.rhb_img).isShown()) {
                shown.add(((TextView) row.findViewById(R.id.rhb_yxname)).getText().toString());
            }
        }
        assertEquals(driver.screen(), List.of("健胃消食片", "感冒灵颗粒", "板蓝根颗粒"), shown);
    }

    @Test
    public void typedBarcodeFindsTheGoods() {
        AppDriver driver = AppDriver.loginAsStore();
        // The scanner as the app opens it (no extras), only created: typing a code needs no camera.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(driver.current(), CaptureActivity.class)).create().start().get();
        assertTrue(capture.findViewById(R.id.tv_btn_code).performClick());
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof InCodeActivity, 5000));
        Activity inCode = driver.current();

        // A code of the wrong length is refused on the spot.
        driver.type("et_code", "12345");
        driver.click("tv_btn_sure");
        assertEquals("请输入正确的8位或13位条形码", ShadowToast.getTextOfLatestToast());
        assertFalse(inCode.isFinishing());

        driver.type("et_code", "6901234567892");
        driver.click("tv_btn_sure");
        assertTrue(inCode.isFinishing());
        // The host hands InCodeActivity's result back to the scanner (its request 14), as the
        // system would.
        ShadowActivity shadow = Shadows.shadowOf(inCode);
        capture.onActivityResult(14, shadow.getResultCode(), shadow.getResultIntent());
        // The server finds the goods by that code and its detail screen opens and asks for it.
        assertTrue(driver.screen(), driver.settleUntil(() -> AppDriver.requests("goods/goodsInfo/detail") > 0, 5000));
        assertEquals(1, AppDriver.requests("goods/goodsInfo/barCode"));
    }

    @Test
    public void aBarcodeBeforeTheCameraIsDecodedAndOpensItsGoods() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));   // the beep
        AppDriver driver = AppDriver.loginAsStore();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("btn_qr") != null, 8000));
        driver.click("btn_qr");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CaptureActivity, 5000));
        CaptureActivity capture = (CaptureActivity) driver.current();

        // The preview surface comes up; the scanner opens the camera and asks for a frame.
        for (SurfaceHolder.Callback c : Shadows.shadowOf(capture.previewView).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(capture.previewView.getHolder());
        }
        assertTrue(driver.screen(), driver.settleUntil(() -> capture.captureHandler != null, 5000));
        Camera camera = capture.cameraManager.camera;
        Point size = capture.cameraManager.configManager.cameraResolution;
        Shadows.shadowOf(camera).invokePreviewCallback(frameOf("6901234567892", size.x, size.y));

        // zxing reads the code; the server finds its goods and the detail screen asks for them.
        assertTrue(driver.screen(), driver.settleUntil(() -> AppDriver.requests("goods/goodsInfo/detail") > 0, 8000));
        assertEquals(1, AppDriver.requests("goods/goodsInfo/barCode"));
    }

    /**
     * A landscape camera frame (NV21) of the EAN-13 code as the portrait scanner sees it: bars
     * across the frame's rows, so that they stand upright once the scanner turns the frame.
     */
    static byte[] frameOf(String code, int width, int height) {
        BitMatrix bars = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, height, 1);
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            byte luma = bars.get(height - 1 - y, 0) ? (byte) 16 : (byte) 235;
            java.util.Arrays.fill(frame, y * width, (y + 1) * width, luma);
        }
        return frame;
    }

    /** The list item view that shows the text (its nearest clickable holder). */
    static View itemOf(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        while (v.getParent() instanceof View && !(((View) v.getParent()) instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View f = find(((ViewGroup) view).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
