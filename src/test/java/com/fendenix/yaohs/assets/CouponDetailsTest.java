package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.module.coupon.CouponDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The coupon details screen for one of the store's coupons (as the server serves it); its use
 * button opens the goods list. The coupon centre that opens it in the app is served by the home
 * area's stand-in (PromoApi), so the screen is started with the app's own extra here.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailsTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    /**
     * Fails with an exception if the id is not on screen or is not a TextView.
     */
    static String text(AppDriver driver, String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void detailsShowTheCouponAndItsUseButtonOpensTheGoods() throws Exception {
        AppDriver driver = AppDriver.loginAsStore();
        // The coupon comes from the server's own list (status 0, first page of 200), so the extra
        // matches what the app receives.
        JSONObject page = AssetSteps.post(1, "user/assets/getCoupon", "{\"status\":0,\"pageNumber\":1,\"pageSize\":200}");
        // Round trip through JSON text so the CouponItem is built by the same parser the app uses.
        CouponItem coupon = JSON.parseObject(page.getJSONArray("data").getJSONObject(0).toJSONString(), CouponItem.class);
        // "CouponItem" is the extra key the details screen reads.
        driver.launch(CouponDetailsActivity.class, new Intent(driver.current(), CouponDetailsActivity.class).putExtra("CouponItem", coupon));
        // Wait for the title view before reading any texts.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("coup_title") != null, 5000));
        assertEquals("满50减5", text(driver, "coup_title"));
        assertEquals("适用范围：老客回馈", text(driver, "coup_msg"));
        assertEquals("使用时间：2024-01-01至2030-12-31", text(driver, "coup_time"));

        driver.click("coup_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof GoodsListActivity, 5000));
    }
}
