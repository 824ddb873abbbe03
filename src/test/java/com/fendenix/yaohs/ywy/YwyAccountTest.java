package com.fendenix.yaohs.ywy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_afront.LoginActivity;
import com.fendenix.yaohs.main_ywy.YwyActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.pass_ywy.UpPassActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.signa.SignatureActivity;

import app.ywy.mine.MinyFragment;
import session.UserSession;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The salesman's own account from the mine tab: a new password (修改密码), his signature line. */
@RunWith(RobolectricTestRunner.class)
public class YwyAccountTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    private AppDriver driver;

    @After
    public void finish() {
        if (driver != null) {
            YwyDriver.finishRequests(driver);
        }
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.user(2).password = "123456";
            AppDriver.server.state.user(2).sign = "";
        }
        AppDriver.closeAllDrivers();
    }

    private static AppDriver openUpPass() {
        AppDriver driver = SalesFiguresTest.mineTab();
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "修改密码") != null, 3000));
        YwyDriver.finishRequests(driver);
        YwyDriver.clickRow(driver, "修改密码");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof UpPassActivity, 3000));
        return driver;
    }

    @Test
    public void newPasswordIsSavedAndLoginAsked() {
        AppDriver driver = this.driver = openUpPass();
        driver.type("upp_edt_lpass", "123456");
        driver.type("upp_edt_npass", "654321");
        driver.type("upp_edt_nqpass", "654321");
        driver.click("upp_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> "654321".equals(AppDriver.server.state.user(2).password), 5000));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current().getClass().getSimpleName().equals("LoginActivity"), 3000));
        assertEquals("密码修改成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** The current password proves the change: a wrong one is refused, the right one goes through. */
    @Test
    public void wrongOldPasswordIsRefused() {
        AppDriver driver = this.driver = openUpPass();
        driver.type("upp_edt_lpass", "000000");
        driver.type("upp_edt_npass", "654321");
        driver.type("upp_edt_nqpass", "654321");
        driver.click("upp_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> "原密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        assertEquals("123456", AppDriver.server.state.user(2).password);
        assertTrue(driver.current() instanceof UpPassActivity);

        driver.settle(600);   // the button ignores a second tap within 500 ms of the first
        driver.type("upp_edt_lpass", "123456");
        driver.click("upp_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> "654321".equals(AppDriver.server.state.user(2).password), 5000));
    }

    @Test
    public void passwordsThatDifferAreRefused() {
        AppDriver driver = this.driver = openUpPass();
        int before = AppDriver.requests("salesman/updatePassword");
        driver.type("upp_edt_lpass", "123456");
        driver.type("upp_edt_npass", "654321");
        driver.type("upp_edt_nqpass", "654320");
        driver.click("upp_ok");
        driver.settle(200);
        assertEquals(driver.screen(), "前后两次输入密码不一致", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, AppDriver.requests("salesman/updatePassword"));
        assertEquals("123456", AppDriver.server.state.user(2).password);
        assertTrue(driver.current() instanceof UpPassActivity);
    }

    /**
     * The mine tab keeps its signature line hidden (MinyFragment hides it), so no tap reaches it
     * on screen; its click handler is the app's way in, as such a tap would run it.
     */
    @Test
    public void signatureIsSavedForTheSalesman() {
        AppDriver driver = this.driver = SalesFiguresTest.mineTab();
        YwyDriver.finishRequests(driver);
        MinyFragment mine = (MinyFragment) ((YwyActivity) driver.current()).getSupportFragmentManager().findFragmentByTag("3");
        mine.topView.qmView.performClick();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof SignatureActivity, 3000));
        driver.type("signture_edt", "诚信服务每一家药店");
        assertEquals("9/30", String.valueOf(((TextView) driver.find("signture_num")).getText()));
        driver.click("signture_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof YwyActivity, 5000));
        assertEquals("诚信服务每一家药店", AppDriver.server.state.user(2).sign);
        // coming back to the foreground the mine tab reads the salesman again (MinyFragment.initEvery),
        // and the next visit starts from the saved line
        assertTrue(driver.screen(), driver.settleUntil(() -> "诚信服务每一家药店".equals(String.valueOf(mine.topView.qmView.getText())), 5000));
        driver.settle(600);   // the line ignores a second tap within 500 ms of the first
        mine.topView.qmView.performClick();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof SignatureActivity, 3000));
        assertEquals("诚信服务每一家药店", String.valueOf(((TextView) driver.find("signture_edt")).getText()));
    }

    /** 退出 at the foot of the mine tab logs the salesman out, to the login screen. */
    @Test
    public void logoutFromTheMineTab() {
        AppDriver driver = this.driver = SalesFiguresTest.mineTab();
        YwyDriver.finishRequests(driver);   // the tab's own loads done, as when a person taps
        assertTrue(driver.screen(), driver.click("miny_out"));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof LoginActivity, 5000));
        assertFalse(UserSession.isLoggedIn());
    }
}
