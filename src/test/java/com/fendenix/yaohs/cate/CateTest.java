package com.fendenix.yaohs.cate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The category tab, search and scan (typed code), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CateTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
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

    @Test
    public void searchForAWordShowsTheMatchingGoodsAndAnEmptyQueryOnlyHints() {
        AppDriver driver = AppDriver.loginAsStore();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("btn_search_ok") != null
                && driver.find("btn_search_ok").hasOnClickListeners(), 8000));
        driver.click("btn_search_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof HuntNewActivity, 5000));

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
    public void typedBarcodeFindsTheGoods() {
        AppDriver driver = AppDriver.loginAsStore();
        // The scanner as the app opens it (no extras). It is created but not resumed: resuming
        // loads its beep sound, whose file close needs java.io opened to Robolectric (a JVM flag
        // the build doesn't pass).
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
