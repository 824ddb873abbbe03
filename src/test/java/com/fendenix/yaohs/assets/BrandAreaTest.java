package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.module.columnbrand.BrandAreaActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The older brand area (BrandAreaActivity): nothing in the app starts it (the /brandArea route opens
 * NewBrandActivity), so it is opened by its own intent. Brands listed, the expanding search narrows
 * them, a brand's row opens its goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BrandAreaTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Test
    public void searchNarrowsBrandsAndARowOpensItsGoods() {
        AppDriver driver = AppDriver.loginAsStore();
        BrandAreaActivity screen = driver.launch(BrandAreaActivity.class, new Intent(driver.current(), BrandAreaActivity.class));
        // Three brands are seeded; the list fills only after the server answers.
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.brandFragment.getAdapter().getData().size() == 3, 5000));
        assertTrue(driver.screen(), driver.screen().contains("品牌专区") && driver.screen().contains("2个商品"));

        // the search bar opens with its animation, then the hunt button searches the typed word
        driver.click("ll_in_unit");
        // searchState turns 1 once the bar's opening animation is done; typing before that could
        // land in a bar not yet open.
        assertTrue(driver.settleUntil(() -> screen.searchState == 1, 3000));
        assertEquals(View.VISIBLE, driver.find("tv_btn_cancel").getVisibility());
        // The spaces around the word still find exactly one brand, as the check below shows.
        driver.type("et_in", " 鱼跃 ");
        long t = SystemClock.uptimeMillis();
        // The hunt button is pressed with a touch down and up 50 ms apart, as a finger does,
        // rather than by performClick.
        driver.find("tv_btn_hunt").dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        driver.find("tv_btn_hunt").dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.brandFragment.getAdapter().getData().size() == 1, 5000));
        assertEquals("鱼跃", ((HomeUnit) screen.brandFragment.getAdapter().getData().get(0)).name);

        // the row's button opens the brand's goods
        screen.brandFragment.listView.getRecy().findViewHolderForAdapterPosition(0).itemView.findViewById(driver.find("tv_btn_open").getId()).performClick();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof GoodsListActivity, 5000));
        GoodsListActivity list = (GoodsListActivity) driver.current();
        // Brand 2 is 鱼跃, and the goods list is filtered by that id.
        assertEquals("2", list.words.brandId);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("电子体温计"), 8000));
        assertFalse(driver.screen(), driver.screen().contains("感冒灵颗粒"));

        // back on the brand area, cancel closes the bar and lists every brand again
        driver.back();
        // Back returns to the same BrandAreaActivity instance, so its fields still hold the search
        // state.
        assertTrue(driver.settleUntil(() -> driver.current() == screen, 3000));
        driver.click("tv_btn_cancel");
        // Cancel sets searchState to -1 and lists all three brands again.
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.searchState == -1 && screen.brandFragment.getAdapter().getData().size() == 3, 5000));
        assertEquals("", screen.brandFragment.keyword);
    }
}
