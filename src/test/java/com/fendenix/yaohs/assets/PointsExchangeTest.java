/*
 * Opens the points-for-coupons and points-for-red-packets screens by deep link through
 * ActionRouter, then checks both the toasts and the server's points, coupons and red packets. The
 * server state is shared by the class and nothing resets it before each test. The equal-points
 * test therefore puts the store's points back to 120 when done, and the red packet test sets 120
 * at its start. A too-expensive coupon is refused on the device before any dialog, while a
 * too-expensive red packet is refused only after its dialog.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_min.duihuan_coupon.DuihuanCouponActivity;
import com.fendenix.yaohs.main.page_min.duihuan_pack.ReadPackActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.codec.ActionRouter;

/** Points for coupons: the offers with the store's points; one it can afford is exchanged, one it cannot is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PointsExchangeTest {
    /**
     * User id of the logged-in store in the server state.
     */
    private static final int STORE = 1;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void closeScreens() {
        AppDriver.closeAllDrivers();
    }

    @Test
    public void pointsBuyACouponTheStoreCanAfford() {
        AppDriver driver = AppDriver.loginAsStore();                         // 120 points
        int coupons = AppDriver.server.state.userCoupons(STORE).size();
        ActionRouter.jumpByUrl(driver.current(), "/points2coupon");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof DuihuanCouponActivity
                && driver.screen().contains("满300减40"), 10000));
        assertTrue(driver.screen(), driver.screen().contains("120"));

        AssetSteps.clickRow(driver, "duih_ok", "duih_title", "满300减40");   // 500 points
        // 500 points against 120 is refused at once, with no dialog and no wait.
        assertTrue(ShadowToast.showedToast("积分不足"));

        AssetSteps.clickRow(driver, "duih_ok", "duih_title", "满100减10");   // asks with its cost, not the balance
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("是否使用100积分兑换当前优惠券"), 5000));
        driver.click("simple_dlg_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.showedToast("兑换成功"), 5000));
        synchronized (AppDriver.server.state) {
            // 120 minus the 100-point cost leaves 20, and exactly one coupon is added.
            assertEquals(20, AppDriver.server.state.user(STORE).points);
            assertEquals(coupons + 1, AppDriver.server.state.userCoupons(STORE).size());
        }
    }

    @Test
    public void pointsEqualToTheCostAreEnough() {
        AppDriver driver = AppDriver.loginAsStore();
        synchronized (AppDriver.server.state) {
            // Points exactly equal to the cost must count as enough: with 100 >= 100 the button is
            // enabled and the confirmation dialog opens.
            AppDriver.server.state.user(STORE).points = 100;
        }
        ActionRouter.jumpByUrl(driver.current(), "/points2coupon");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof DuihuanCouponActivity
                && driver.screen().contains("满100减10"), 10000));
        assertTrue(driver.screen(), driver.screen().contains("duih_ok 立即兑换"));

        AssetSteps.clickRow(driver, "duih_ok", "duih_title", "满100减10");   // 100 points
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("是否使用100积分兑换当前优惠券"), 5000));
        synchronized (AppDriver.server.state) {
            // Puts the seed's 120 back for the other tests; the dialog is left unconfirmed, so no
            // points were spent.
            AppDriver.server.state.user(STORE).points = 120;
        }
    }

    @Test
    public void pointsBuyARedPacketAndTheServerRefusesTooFewPoints() {
        AppDriver driver = AppDriver.loginAsStore();
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.user(STORE).points = 120;
        }
        ActionRouter.jumpByUrl(driver.current(), "/points2bonus");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof ReadPackActivity
                && driver.screen().contains("需200积分"), 10000));
        assertTrue(driver.screen(), driver.screen().contains("兑换的红包30天内有效"));

        // Here the 200-point packet gets past the dialog and is refused only after confirming, so
        // the toast is waited for.
        AssetSteps.clickItem(driver, "redp_msg", "需200积分");
        driver.click("simple_dlg_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.showedToast("积分不足"), 5000));

        AssetSteps.clickItem(driver, "redp_msg", "需50积分");
        driver.click("simple_dlg_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.showedToast("兑换成功"), 5000));
        // 120 - 50 = 70, expected both on the screen and on the server.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("repac_price 70"), 5000));   // the page reloads the points
        synchronized (AppDriver.server.state) {
            assertEquals(70, AppDriver.server.state.user(STORE).points);
            // The count of two includes the packet just bought.
            assertEquals(2, AppDriver.server.state.assets.getJSONArray("red_packets").size());
        }
    }
}
