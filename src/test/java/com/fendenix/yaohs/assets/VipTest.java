/*
 * Tests three VIP screens with logged-in users. The @After hook closes every driver, so no test's
 * screens carry over into the next. The rights page's button follows a server link to the VIP
 * goods list. The membership record screen is started directly for another account. The welfare
 * page's buy flow ends at a payment notice.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_min.vip.VipKaitongActivity;
import com.fendenix.yaohs.main.page_min.vip.VipListActivity;
import com.fendenix.yaohs.main.page_min.vip.VipRightActivity;
import com.fendenix.yaohs.main.page_min.vip.welfare.WelfareConfigActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.codec.ActionRouter;

/** VIP: the rights page leads to the VIP goods; members see their membership records; the welfare page's buy button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class VipTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void closeScreens() {
        AppDriver.closeAllDrivers();
    }

    @Test
    public void rightsPageLeadsToTheVipGoodsAndTheMemberOffer() {
        AppDriver driver = AppDriver.loginAsStore();                       // not a member
        ActionRouter.jumpByUrl(driver.current(), "/vipRights");
        // The wait includes equityCover being non-null, so the button is pressed only after the
        // activity has set it.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof VipRightActivity
                && ((VipRightActivity) driver.current()).equityCover != null, 10000));
        driver.click("vipr_ok");                                           // the server's link: the VIP goods
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof VipListActivity
                && driver.screen().contains("健胃消食片"), 10000));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("感冒灵颗粒"));
        assertTrue(screen, screen.contains("您还不是用户"));                // the member combination is for members
        assertTrue(screen, screen.contains("板蓝根颗粒"));
    }

    /** The member's record button never shows (no caller loads the member info: see the report), so the screen is started directly. */
    @Test
    public void memberSeesTheirMembershipRecords() {
        // Logs in with a different phone number than loginAsStore uses, landing on MainActivity.
        AppDriver driver = AppDriver.login("13800000003", MainActivity.class);
        driver.launch(VipKaitongActivity.class, new android.content.Intent(driver.current(), VipKaitongActivity.class));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("年度会员"), 10000));
        // The record's end date must be shown.
        assertTrue(driver.screen(), driver.screen().contains("2030-12-31"));
        assertFalse(driver.screen(), driver.screen().contains("已到期"));   // another store's record
    }

    @Test
    public void welfarePageBuyButtonSaysPaymentIsNotSetUp() {
        AppDriver driver = AppDriver.loginAsStore();
        ActionRouter.jumpByUrl(driver.current(), "/newBuymember");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof WelfareConfigActivity
                && AppDriver.requests("pay/config") > 0, 10000));
        // Lets the page handle the pay/config answer before the tap.
        driver.settle(300);
        driver.click("wel_ok");
        // wel_ok opens a second step with its own xxpv_ok button, and the notice comes from that
        // one.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("xxpv_ok") != null, 5000));
        driver.click("xxpv_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.showedToast("暂未配置支付"), 5000));
    }
}
