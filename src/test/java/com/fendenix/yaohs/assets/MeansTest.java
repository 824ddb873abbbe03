/*
 * Robolectric tests that drive the app through AppDriver against server state shared by the whole
 * class, asserting both on the rendered screen text and on the server's records. The server is
 * started once, and its seed asset logs and withdrawals are snapshotted before any test runs.
 * Before each test, the store's balance is reset to 500 and fresh copies of both lists are put
 * back, so a withdrawal made by one test never shows in another. After each test every driver's
 * screens are closed.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.module.means.MeansActivity;
import com.fendenix.yaohs.module.means.other.CashActivity;
import com.fendenix.yaohs.module.pay_new.CashRegisterPayActivity;
import com.fendenix.yaohs.ui.activits.CommonListActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** My assets: the mine tab's asset grid opens the assets screen, whose tabs show the server's balance, points, coupons. */
@RunWith(RobolectricTestRunner.class)
public class MeansTest {

    /**
     * Copies of the seed asset logs and withdrawals, taken once before any test changes them;
     * seededBalance restores clones of them before every test.
     */
    private static com.alibaba.fastjson.JSONArray seedLogs;
    private static com.alibaba.fastjson.JSONArray seedWithdrawals;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
        // Cloned, so entries appended later to the live array are not in the snapshot.
        seedLogs = (com.alibaba.fastjson.JSONArray) AppDriver.server.state.assets.getJSONArray("logs").clone();
        seedWithdrawals = (com.alibaba.fastjson.JSONArray) AppDriver.server.state.assets.getJSONArray("withdrawals").clone();
    }

    @org.junit.Before
    public void seededBalance() {
        // Taken under the same lock the tests hold around every other read and write of the server
        // state.
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.user(1).balance = new BigDecimal("500");
            // A clone is put back rather than the snapshot itself, so a test that appends a
            // withdrawal changes only its own copy and the next test starts from the seed again.
            AppDriver.server.state.assets.put("logs", seedLogs.clone());
            AppDriver.server.state.assets.put("withdrawals", seedWithdrawals.clone());
        }
    }

    /**
     * Matches the tab text by content, so a String title matches any CharSequence label, and fails
     * the test when no tab matches. Tab.select fires the layout's selection listeners just as a
     * tap would.
     */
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

    @After
    public void closeScreens() {
        AppDriver.closeAllDrivers();
    }

    @Test
    public void assetsScreenShowsBalanceLogPointsAndCoupons() {
        AppDriver driver = AssetSteps.toMine();
        AssetSteps.clickRow(driver, "minn_zc_lyout", "min_zc_name", "余额");
        // The wait covers a seed log entry and not only the activity, because the list arrives
        // after the screen opens.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MeansActivity
                && driver.screen().contains("订单DD900支付"), 10000));
        String screen = driver.screen();
        // The seeded 500 from seededBalance, shown with two decimals.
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
        // coupon_means_tab is a second tab row inside the coupon page; picking its expired tab
        // must swap the list so the valid coupon disappears.
        selectTab(driver, "coupon_means_tab", "已过期");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("满200减25")
                && !driver.screen().contains("满50减5"), 10000));
    }

    @Test
    public void anAssetsLinkWithAnEmptyTypeOpensTheFirstTab() {
        AppDriver driver = AppDriver.loginAsStore();
        // An empty type parameter must still open MeansActivity on its first tab, which the seeded
        // 500.00 balance shows.
        app.codec.ActionRouter.jumpByUrl(driver.current(), "/nativeApp/assets?type=");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MeansActivity
                && driver.screen().contains("tv_num 500.00"), 10000));
    }

    @Test
    public void balanceWithdrawalChecksTheFormAndTheBalance() {
        AppDriver driver = AssetSteps.toMine();
        AssetSteps.clickRow(driver, "minn_zc_lyout", "min_zc_name", "余额");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MeansActivity
                && driver.screen().contains("订单DD900支付"), 10000));
        driver.click("tv_btn_left");                                       // 余额提现
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashActivity, 5000));
        assertTrue(driver.screen(), driver.screen().contains("500.00"));

        // The blank form is refused right after the click, with no settling, so the name check
        // happens on the device before any request.
        driver.click("tv_btn_submit");
        assertTrue(ShadowToast.showedToast("请输入持卡人姓名"));
        driver.type("et_name", "张店长");
        driver.type("et_number", "6222020000000000");
        driver.type("et_bank", "工商银行");
        // 600 exceeds the seeded balance of 500, so the application is refused and the screen
        // stays on CashActivity.
        driver.type("et_price", "600");
        driver.click("tv_btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.showedToast("提现金额超过可用余额"), 5000));
        assertTrue(driver.current() instanceof CashActivity);

        // 500 - 200 = 300 is the server balance expected below. The new withdrawal sits at index
        // seedWithdrawals.size(), right after the restored seed entries.
        driver.type("et_price", "200");
        driver.click("tv_btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.showedToast("申请成功")
                && driver.current() instanceof MeansActivity, 5000));
        synchronized (AppDriver.server.state) {
            assertEquals(0, AppDriver.server.state.user(1).balance.compareTo(new BigDecimal("300")));
            JSONObject w = AppDriver.server.state.assets.getJSONArray("withdrawals").getJSONObject(seedWithdrawals.size());
            assertEquals("6222020000000000", w.getString("accountNumber"));
        }

        driver.click("tv_btn_right");                                      // 查看提现记录: by month, newest first
        // The new record is expected under a header for the current month, which YearMonth prints
        // as yyyy-MM like the seed's 2024-05.
        String month = java.time.YearMonth.now().toString();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CommonListActivity
                && driver.screen().contains("余额提现-到张店长(6222020000000000)"), 10000));
        String screen = driver.screen();
        // Together, these index checks fix the list order: the current month's header, then the
        // new unpaid record, then the 2024-05 header and its paid record.
        assertTrue(screen, screen.indexOf("tv_month " + month) < screen.indexOf("未提现"));
        assertTrue(screen, screen.indexOf("未提现") < screen.indexOf("tv_month 2024-05"));
        assertTrue(screen, screen.indexOf("tv_month 2024-05") < screen.indexOf("已提现"));
    }

    @Test
    public void salesmansWithdrawalHistoryShowsHisCommissionWithdrawals() throws Exception {
        // The salesman's commission withdrawal is posted straight to the server as user 2 before
        // any screen opens, so his history has an entry of his own.
        AppDriver driver = AppDriver.login("13800000002", com.fendenix.yaohs.main_ywy.YwyActivity.class);
        AssetSteps.post(2, "salesman/commissionCash",
                "{\"commission\":80,\"bank_name\":\"工商银行\",\"account_number\":\"6222020000000001\",\"account_name\":\"王业务\"}");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("view_butywy_mine") != null, 5000));
        driver.click("view_butywy_mine");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("zichan_shenqing") != null, 5000));
        driver.click("zichan_shenqing");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("asse_right_tixian") != null, 5000));
        driver.click("asse_right_tixian");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("simple_toolbar_right") != null, 5000));
        driver.click("simple_toolbar_right");                              // 提现历史

        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CommonListActivity
                && driver.screen().contains("余额提现-到王业务(6222020000000001)"), 10000));
        // The store's withdrawal records must not show in the salesman's list.
        assertTrue(driver.screen(), driver.screen().contains("80.00") && !driver.screen().contains("张店长"));
        // Lets answers still in flight land before the screens are closed.
        driver.settle(500);
    }

    @Test
    public void creditOrdersListTheUnpaidOnesAndOpenTheCashRegister() {
        AppDriver driver = AppDriver.loginAsStore();
        synchronized (AppDriver.server.state) {
            // setup: on credit and unpaid; on credit and paid; online and unpaid
            for (String[] o : new String[][]{{"ZQ880", "4", "0", "250"}, {"ZQ881", "4", "1", "90"}, {"DD882", "1", "0", "90"}}) {
                // Each row holds the order number, payment method, payment flag and payable
                // amount; the id is the number without its two-letter prefix, so ZQ880 gets id
                // 880.
                JSONObject order = JSONObject.parseObject("{\"userId\":1,\"status\":0,\"createTime\":\"2024-06-05 09:30:00\",\"goods\":[]}");
                order.put("id", o[0].substring(2));
                order.put("orderNumber", o[0]);
                order.put("paymentMethod", Integer.parseInt(o[1]));
                order.put("payment", Integer.parseInt(o[2]));
                order.put("payableAmount", new BigDecimal(o[3]));
                AppDriver.server.state.orders.add(order);
            }
        }
        app.codec.ActionRouter.jumpByUrl(driver.current(), "/nativeApp/collectPaymentDays");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CommonListActivity
                && driver.screen().contains("订单编号：ZQ880"), 10000));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("250.00") && screen.contains("2024-06-05 09:30:00"));
        // Only ZQ880 has method 4 with payment 0, so the paid credit order and the unpaid online
        // order are both left out.
        assertTrue(screen, !screen.contains("ZQ881") && !screen.contains("DD882"));
        // The only row's pay button opens the cash register, which must carry that order's 250.00.
        driver.click("tv_btn_pay");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashRegisterPayActivity
                && driver.find("dpay_name") != null, 10000));
        assertTrue(driver.screen(), driver.screen().contains("250.00"));
    }
}
