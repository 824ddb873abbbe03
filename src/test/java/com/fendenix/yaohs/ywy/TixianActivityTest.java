/*
 * Exercises the salesman's assets screens and the withdrawal form against stub server user 2,
 * whose balance the tests read directly. A withdrawal fills in name, card, bank and amount, then
 * is checked both on screen and in the server's balance and withdrawal list. The assets screen's
 * two tabs are checked for the seeded commission records and a seeded withdrawal, including that
 * switching tabs reloads each list. An amount one above the balance must be refused with a toast
 * and leave the balance unchanged.
 */
package com.fendenix.yaohs.ywy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.AssetsYwyActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment.TixianActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubState;

/** The salesman's assets (我的资产) and a commission withdrawal (余额提现), from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class TixianActivityTest {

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
        AppDriver.closeAllDrivers();
    }

    private static String text(AppDriver driver, String id) {
        TextView view = (TextView) driver.find(id);
        return view == null ? null : String.valueOf(view.getText());
    }

    private static StubState.User ywy() {
        // The logged-in salesman's server record; its balance is the figure the form shows and the
        // withdrawal lowers.
        return AppDriver.server.state.user(2);
    }

    /** Mine tab, 申请 on the assets card, the withdrawable tab's button: the withdrawal form. */
    private static AppDriver openTixian() {
        AppDriver driver = YwyDriver.loginAsYwy();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("con_refresh") != null, 3000));
        driver.click("view_butywy_mine");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("zichan_shenqing") != null, 3000));
        driver.click("zichan_shenqing");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof AssetsYwyActivity, 3000));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("asse_right_tixian") != null, 3000));
        driver.click("asse_right_tixian");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof TixianActivity, 3000));
        return driver;
    }

    /**
     * Fills every field before submitting; only the amount differs between tests.
     */
    private static void fill(AppDriver driver, String amount) {
        driver.type("tix_et_name", "王业务");
        driver.type("tix_et_number", "6222020000000001");
        driver.type("tix_et_bank", "工商银行西湖支行");
        driver.type("tix_et_price", amount);
        driver.click("tix_submit");
    }

    @Test
    public void withdrawPartOfTheCommission() {
        // Read before the screen opens, so it is the balance before this withdrawal.
        java.math.BigDecimal before = ywy().balance;
        AppDriver driver = this.driver = openTixian();
        // setScale(2) with no rounding mode throws if the balance has more than two decimals; the
        // form is expected to show two places, e.g. 300 as 300.00.
        String shown = before.setScale(2).toPlainString();
        assertTrue(driver.screen(), driver.settleUntil(() -> shown.equals(text(driver, "tix_balance")), 3000));
        fill(driver, "120");
        // The dialog's button appearing marks the server's answer as arrived.
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "我知道了") != null, 5000));
        synchronized (AppDriver.server.state) {
            // compareTo ignores scale: with a balance of 300.00, 300.00 - 120 gives 180.00, which
            // compares equal to a stored 180 where equals would not.
            assertEquals(0, before.subtract(new java.math.BigDecimal("120")).compareTo(ywy().balance));
            // The newest withdrawal is last in the list, and its amount is stored with two
            // decimals.
            assertEquals("120.00", AppDriver.server.state.ywyCashes.get(AppDriver.server.state.ywyCashes.size() - 1).getString("commission"));
        }
        // A successful withdrawal empties the amount field.
        assertEquals("", text(driver, "tix_et_price"));
    }

    /** The assets card opens the 佣金 tab: a record for each seeded sale that earns, 累计佣金 their sum. */
    @Test
    public void commissionTabListsTheSalesCommission() {
        AppDriver driver = this.driver = SalesFiguresTest.mineTab();
        driver.click("zichan_lyout");
        // 6.25 is 5% of 125.00 and 2.50 is 5 boxes at 0.50; the card's total of 8.75 is their sum.
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "6.25") != null, 5000));
        // Drained so the second record and the total are read from a settled screen.
        YwyDriver.finishRequests(driver);
        assertTrue(driver.screen(), YwyDriver.findText(driver, "2.50") != null);
        assertEquals("8.75", text(driver, "asse_jd_all"));
    }

    /** 申请 opens the withdrawable tab (可提现佣金), which lists the salesman's one withdrawal. */
    @Test
    public void withdrawableTabListsTheWithdrawal() {
        synchronized (AppDriver.server.state) {
            com.alibaba.fastjson.JSONObject o = new com.alibaba.fastjson.JSONObject();
            o.put("salesman", 2);
            o.put("commission", "66.00");
            o.put("mark", "建设银行 6217000000000002");
            o.put("create_time", "2026-01-02 10:00:00");
            // Inserted at index 0 for salesman 2, the logged-in salesman; withdrawals added later
            // still go to the end.
            AppDriver.server.state.ywyCashes.add(0, o);
        }
        AppDriver driver = this.driver = SalesFiguresTest.mineTab();
        driver.click("zichan_shenqing");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "建设银行 6217000000000002") != null, 5000));
        YwyDriver.finishRequests(driver);
        assertTrue(driver.screen(), YwyDriver.findText(driver, "建设银行 6217000000000002") != null);

        // each tab shown again reloads its list, not the page after it
        tab(driver, "佣金");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "6.25") != null, 5000));
        tab(driver, "可提现佣金");
        // Drained before checking, since the reload may still be in flight when the tab shows.
        YwyDriver.finishRequests(driver);
        assertTrue(driver.screen(), YwyDriver.findText(driver, "建设银行 6217000000000002") != null);
        tab(driver, "佣金");
        YwyDriver.finishRequests(driver);
        assertTrue(driver.screen(), YwyDriver.findText(driver, "6.25") != null);
    }

    /** Taps the assets screen's tab with that title. */
    private static void tab(AppDriver driver, String title) {
        // The tab's title text is found on screen, and its parent view takes the tap.
        TextView view = YwyDriver.findText(driver, title);
        assertTrue(driver.screen(), view != null);
        ((android.view.View) view.getParent()).performClick();
    }

    @Test
    public void withdrawingMoreThanTheCommissionIsRefused() {
        java.math.BigDecimal before = ywy().balance;
        AppDriver driver = this.driver = openTixian();
        // toPlainString keeps plain digits for an amount one above the balance, e.g. 301 for a
        // balance of 300.
        fill(driver, before.add(java.math.BigDecimal.ONE).toPlainString());
        // The latest toast is polled, since the refusal message is the screen's only response.
        assertTrue(driver.screen(), driver.settleUntil(() -> "可提现佣金不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        // compareTo with the earlier value shows the refused withdrawal left the balance
        // unchanged.
        assertEquals(0, before.compareTo(ywy().balance));
    }
}
