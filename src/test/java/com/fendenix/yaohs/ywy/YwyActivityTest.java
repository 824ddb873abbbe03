/*
 * Drives the salesman side of the app in Robolectric against a stub server that is started once
 * per class. Each test logs in with YwyDriver.loginAsYwy, taps views by their id names, and polls
 * with settleUntil until the screen or the server's state shows the result. The After hook waits
 * for the app's pending requests before closing the drivers, so a request left running by one test
 * does not carry into the next. The tests cover the console figures, switching tabs, choosing a
 * client store to act as, and narrowing the client list by text and by region.
 */
package com.fendenix.yaohs.ywy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main_ywy.YwyActivity;
import com.fendenix.yaohs.main_ywy.page_contxt.ChooseUserActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.UserSession;
import stubserver.StubState;

/** The salesman side's host screen: login lands here, its console, its tabs, acting for a client. */
@RunWith(RobolectricTestRunner.class)
public class YwyActivityTest {

    /**
     * Runs once for the class; the tests then read and change AppDriver.server.state directly.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    /**
     * Each test sets this so the After hook knows which driver to wait on; it stays null if a test
     * fails before it logs in.
     */
    private AppDriver driver;

    /**
     * The order matters: finishRequests waits until the OkHttp dispatcher has been idle for five
     * polls in a row, and only then are the drivers closed.
     */
    @After
    public void finishRequests() {
        if (driver != null) {
            YwyDriver.finishRequests(driver);
        }
        AppDriver.closeAllDrivers();
    }

    /**
     * Gives null when no view has that id, so a settleUntil check built on it retries rather than
     * throwing.
     */
    private static String text(AppDriver driver, String id) {
        TextView view = (TextView) driver.find(id);
        return view == null ? null : String.valueOf(view.getText());
    }

    /** This month's sales to the salesman's client stores 仁和诊所 (125.00) and 百姓大药房 (49.50). */
    @Test
    public void salesmanLoginShowsConsoleWithHisRecord() {
        AppDriver driver = this.driver = YwyDriver.loginAsYwy();
        // The figures come in by request, so the test waits for them; 174.50 is 125.00 plus 49.50
        // from the two seeded client stores.
        assertTrue(driver.screen(), driver.settleUntil(() -> "174.50".equals(text(driver, "view_shp_xiaoshou")), 5000));
        assertEquals("2", text(driver, "view_shp_kehu"));
        assertEquals("2", text(driver, "view_shp_ddshu"));
        // The average per order: 174.50 over the 2 orders is 87.25.
        assertEquals("87.25", text(driver, "view_shp_kedanjia"));
        assertTrue(driver.screen(), driver.settleUntil(() -> "王业务".equals(text(driver, "miny_name")), 3000));
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "仁和诊所") != null, 3000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "感冒灵颗粒"));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "125.00"));
    }

    @Test
    public void tabsSwitchBetweenConsoleAndMine() {
        AppDriver driver = this.driver = YwyDriver.loginAsYwy();
        // con_refresh exists only on the console, so finding it shows that the console tab is
        // showing.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("con_refresh") != null, 3000));
        driver.click("view_butywy_mine");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("miny_order_view") != null, 3000));
        // Once the mine tab is up, the console's views are no longer found.
        assertTrue(driver.screen(), driver.find("con_refresh") == null);
        driver.click("view_butywy_kzt");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("con_refresh") != null, 3000));
        assertTrue(driver.screen(), driver.find("miny_order_view") == null);
    }

    /** The shop tab asks for a client first; then the app's token acts for that store, cart included; back returns. */
    @Test
    public void chooseClientThenShopAsIt() {
        AppDriver driver = this.driver = YwyDriver.loginAsYwy();
        // Kept so the test can show later that choosing a client replaces the salesman's token.
        String ywyToken = UserSession.getToken();
        // The lock is taken because the stub server works on this state too; user 3 is the store
        // the test picks later, as the session check below confirms.
        synchronized (AppDriver.server.state) {
            StubState.CartLine line = new StubState.CartLine();
            line.id = 9001;
            line.goodsId = 105;
            // Goods 105 is the line that the store's cart screen later shows as 电子体温计.
            line.number = java.math.BigDecimal.valueOf(2);
            AppDriver.server.state.cart(3).add(line);
        }
        driver.click("view_butywy_shop");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof ChooseUserActivity, 3000));
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "仁和诊所") != null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "百姓大药房"));
        YwyDriver.clickRow(driver, "仁和诊所");
        // The dialog text confirms that the switch went through.
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "切换用户成功") != null, 5000));

        String token = UserSession.getToken();
        assertNotEquals(ywyToken, token);
        // On the stub server, the session for the new token ties the client store (user 3) to the
        // salesman acting for it (user 2).
        StubState.Session session = AppDriver.server.state.sessions.get(token);
        assertEquals(3, session.user.id);
        assertEquals(2, session.ywy.id);

        driver.click("simple_dlg_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof YwyActivity, 3000));
        driver.click("view_butywy_shop");
        // Now that a client is chosen, the shop tab opens the store's MainActivity directly and no
        // longer shows the client picker.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity, 5000));
        assertTrue(driver.screen(), driver.settleUntil(() -> "1".equals(text(driver, "bott_cart_num")), 5000));
        // the store's home shows a back arrow to the salesman's screens
        assertTrue(driver.screen(), driver.click("bh_back"));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof YwyActivity, 3000));
        driver.click("view_butywy_shop");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity, 5000));
        driver.click("view_bottombar_cart");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "电子体温计") != null, 5000));
        // Back from the store's cart screen must land on the salesman's console.
        driver.back();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof YwyActivity && driver.find("con_refresh") != null, 3000));
    }

    /** The client list filters by what the salesman types. */
    @Test
    public void clientSearchNarrowsTheList() {
        AppDriver driver = this.driver = YwyDriver.loginAsYwy();
        driver.click("view_butywy_shop");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "百姓大药房") != null, 5000));
        // The typed text takes effect only once choose_ok is tapped.
        driver.type("choose_edt", "仁和");
        driver.click("choose_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "百姓大药房") == null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "仁和诊所"));
        // Confirms that the search was sent to the server's userList endpoint.
        assertTrue(AppDriver.server.state.requests.stream().anyMatch(r -> r.endsWith("user/common/userList")));
    }

    /** The client list keeps the stores of the region picked (百姓大药房 is in 西湖区, 仁和诊所 in 上城区). */
    @Test
    public void clientRegionNarrowsTheList() {
        AppDriver driver = this.driver = YwyDriver.loginAsYwy();
        driver.click("view_butywy_shop");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "仁和诊所") != null, 5000));
        // addyw_sheng opens the region picker, and pickRegion then taps the province, city and
        // district rows.
        driver.click("addyw_sheng");
        YwyDriver.pickRegion(driver, "浙江省", "杭州市", "上城区");
        driver.click("choose_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "百姓大药房") == null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "仁和诊所"));
    }
}
