package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.module.coupon.CouponActivity;
import com.fendenix.yaohs.module.coupon.CouponDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * CouponActivity (module/coupon): the older coupon centre, a list of the centre's coupons with a
 * take button on each card and one "全部领取" button. Nothing in the app starts it (it is only
 * declared in the manifest), so it is opened by its own intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CouponListTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    /**
     * Returns an empty list until the adapter is set, so the wait predicate can poll from the
     * start.
     */
    static List<CouponItem> shown(CouponActivity screen) {
        return screen.contentFragment.getAdapter() == null ? List.of() : screen.contentFragment.getAdapter().getData();
    }

    /**
     * How many of the centre's coupons 1 and 2 the store holds; a coupon taken twice counts twice.
     */
    static long taken() {
        synchronized (AppDriver.server.state) {
            return AppDriver.server.state.userCoupons(1).stream().filter(c -> c.getIntValue("id") == 1 || c.getIntValue("id") == 2).count();
        }
    }

    @Test
    public void centreListsCouponsTakesOneThenAllAndOpensDetails() {
        AppDriver driver = AppDriver.loginAsStore();
        CouponActivity screen = driver.launch(CouponActivity.class, new Intent(driver.current(), CouponActivity.class));
        // Wait for the card views as well as the data, because getViewByPosition needs them laid
        // out.
        assertTrue(driver.screen(), driver.settleUntil(() -> shown(screen).size() == 2 && driver.find("coupon_lyout") != null, 5000));
        assertEquals("领券中心", ((TextView) driver.find("tv_title_center")).getText().toString());
        String texts = driver.screen();
        assertTrue(texts, texts.contains("满100减10") && texts.contains("满300减40") && texts.contains("适用范围：全场通用"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_btn_receive).getVisibility());
        // couponIds holds the ids that can still be taken.
        assertEquals(List.of(1, 2), screen.couponIds);

        // The first card's button takes that coupon and marks it taken.
        View card = screen.contentFragment.getAdapter().getViewByPosition(0, R.id.tv_btn_receive);
        // Reset so the latest toast is the one this click produces.
        ShadowToast.reset();
        card.performClick();
        assertTrue(driver.screen(), driver.settleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1, taken());
        // The card is marked taken in place, with no reload.
        assertEquals(1, shown(screen).get(0).getReceive());

        // After a refresh (as pulling the list does) only the other is claimable; 全部领取 takes it
        // and the reload hides the button.
        screen.contentFragment.refreshCoupons();
        // After the reload only coupon 2 can still be taken.
        assertTrue(driver.screen(), driver.settleUntil(() -> List.of(2).equals(screen.couponIds), 5000));
        ShadowToast.reset();
        screen.findViewById(R.id.tv_btn_receive).performClick();
        // Once nothing is left to take, the reload hides the take-all bar.
        assertTrue(driver.screen(), driver.settleUntil(() -> taken() == 2 && screen.findViewById(R.id.ll_btn_receive).getVisibility() == View.GONE, 5000));

        // A card opens the coupon's details.
        screen.contentFragment.getAdapter().getViewByPosition(1, R.id.coupon_lyout).performClick();
        // Position 1 is the second coupon, 满300减40.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CouponDetailsActivity, 5000));
        assertEquals("满300减40", ((TextView) driver.find("coup_title")).getText().toString());
    }
}
