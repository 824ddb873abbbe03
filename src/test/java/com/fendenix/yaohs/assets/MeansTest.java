package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertTrue;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.module.means.MeansActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My assets: the mine tab's asset grid opens the assets screen, whose tabs show the server's balance, points, coupons. */
@RunWith(RobolectricTestRunner.class)
public class MeansTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    static void selectTab(AppDriver driver, String tabsId, String title) {
        TabLayout tabs = (TabLayout) driver.find(tabsId);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void assetsScreenShowsBalanceLogPointsAndCoupons() {
        AppDriver driver = AssetSteps.toMine();
        AssetSteps.clickRow(driver, "minn_zc_lyout", "min_zc_name", "余额");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MeansActivity
                && driver.screen().contains("订单DD900支付"), 10000));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("tv_num 500.00"));
        assertTrue(screen, screen.contains("tv_title 余额充值"));
        assertTrue(screen, screen.contains("-100.00"));
        assertTrue(screen, !screen.contains("积分兑换"));                 // points entries stay on their own tab

        selectTab(driver, "means_tab", "积分");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("积分兑换"), 10000));
        assertTrue(driver.screen(), driver.screen().contains("tv_num 120"));

        selectTab(driver, "means_tab", "优惠券");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("满50减5"), 10000));
        assertTrue(driver.screen(), !driver.screen().contains("满200减25"));   // expired: on the third tab
        selectTab(driver, "coupon_means_tab", "已过期");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("满200减25")
                && !driver.screen().contains("满50减5"), 10000));
    }
}
