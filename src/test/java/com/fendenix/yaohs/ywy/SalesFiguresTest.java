/*
 * Checks the mine tab's figure screens against this month's seeded sales, and supplies the helpers
 * that other classes here use to reach the mine tab and open its menu entries. Screens listed in
 * the menu grid are opened by tapping their row. The others are opened through the menu's
 * navigation listener with a built menu item. Each search test types part of a name, confirms, and
 * waits for a non-matching row to disappear. The region case checks that a picked region stays
 * applied when a later search starts from the keyboard.
 */
package com.fendenix.yaohs.ywy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.bean.min_bean.MenuItem;
import com.fendenix.yaohs.main_ywy.YwyActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.huiyuanxl_ywy.HuiyuanXliangActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.rank_ywy.RankActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.ticheng_ywy.TichengActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.xiaoliang_ywy.XliangActivity;

import app.ywy.mine.MenuNavigationListener;
import app.ywy.mine.MinyFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mine tab's figures: the sales ranking (销售榜), the goods that earn commission (商品提成), sales
 * by goods (商品销量) and by client store (客户销量). Seeded this month: 仁和诊所 10 x 感冒灵颗粒
 * (125.00, 5% commission), 百姓大药房 5 x 健胃消食片 (49.50, 0.50 a box).
 */
@RunWith(RobolectricTestRunner.class)
public class SalesFiguresTest {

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

    static AppDriver mineTab() {
        AppDriver driver = YwyDriver.loginAsYwy();
        // The console's refresh view appearing means the console is built before the tab switch.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("con_refresh") != null, 3000));
        driver.click("view_butywy_mine");
        // Returns once the mine tab's order view exists, so callers can tap its menu rows and
        // cards.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("miny_order_view") != null, 3000));
        return driver;
    }

    /** Opens a mine-menu entry the way a tap on it does (the seeded menu grid lists only four). */
    static void openMenu(AppDriver driver, String name, Class<?> screen) {
        // Needs the salesman activity in front, since the mine fragment is found by its tag in
        // that activity's fragment manager.
        MinyFragment mine = (MinyFragment) ((YwyActivity) driver.current()).getSupportFragmentManager().findFragmentByTag("3");
        new MenuNavigationListener(mine).onCallback(100, new MenuItem(0, 0, name));
        // Waits for the given screen class to come to the front, so each caller names the screen
        // it expects.
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.isInstance(driver.current()), 3000));
    }

    private static String text(AppDriver driver, String id) {
        TextView view = (TextView) driver.find(id);
        return view == null ? null : String.valueOf(view.getText());
    }

    @Test
    public void rankShowsThisMonthsSalesAndCommission() {
        AppDriver driver = this.driver = mineTab();
        openMenu(driver, "销售榜", RankActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "王业务") != null, 5000));
        // 174.50 is this month's total, 125.00 + 49.50.
        assertTrue(driver.screen(), text(driver, "rank_xse").contains("174.50"));
        // 5% of 125.00 + 5 boxes at 0.50
        assertTrue(driver.screen(), text(driver, "rank_yongjin").contains("8.75"));
        assertEquals("1", text(driver, "rank_num"));
    }

    @Test
    public void tichengListsCommissionGoodsAndSearchesByName() {
        AppDriver driver = this.driver = mineTab();
        openMenu(driver, "商品提成", TichengActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "健胃消食片") != null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "感冒灵颗粒"));
        // The goods sold at a 5% rate show the salesman's rate label.
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "业务员:5%"));
        // The search term matches neither sold goods name, so the list must drop one sold item and
        // show the matched goods instead.
        driver.type("yws_edt", "板蓝根");
        driver.click("yws_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "感冒灵颗粒") == null, 5000));
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "板蓝根颗粒") != null, 5000));
    }

    @Test
    public void salesByGoodsAndByClientStore() {
        AppDriver driver = this.driver = mineTab();
        // Tapped as a row of the menu grid, unlike the screens opened through openMenu.
        YwyDriver.clickRow(driver, "商品销量");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof XliangActivity, 3000));
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "感冒灵颗粒") != null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "健胃消食片"));
        driver.type("xl_edt", "健胃");
        driver.click("xl_ok");
        // The non-matching goods disappearing shows the list was replaced by the search result.
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "感冒灵颗粒") == null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "健胃消食片"));
        driver.back();
        // Back at the salesman activity, where the next row tap looks for its text.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof YwyActivity, 3000));

        YwyDriver.clickRow(driver, "客户销量");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof HuiyuanXliangActivity, 3000));
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "百姓大药房") != null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "仁和诊所"));
        driver.type("hyxl_edt", "仁和");
        driver.click("hyxl_ok");
        // Waits until the other store leaves the list after the name search.
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "百姓大药房") == null, 5000));
        assertNull(driver.screen(), YwyDriver.findText(driver, "百姓大药房"));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "仁和诊所"));
    }

    /** 客户销量 by region: a region picked before any search filters it, and stays for the next search. */
    @Test
    public void clientSalesByRegionKeepTheRegion() {
        AppDriver driver = this.driver = mineTab();
        YwyDriver.clickRow(driver, "客户销量");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "仁和诊所") != null, 5000));
        driver.click("addyw_sheng");
        // Picks province, city and district in turn; only one of the two seeded stores lies in
        // that district, as the checks below show.
        YwyDriver.pickRegion(driver, "浙江省", "杭州市", "西湖区");
        // Confirmed before any name is typed, so the region alone filters the list.
        driver.click("hyxl_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "仁和诊所") == null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "百姓大药房"));
        driver.type("hyxl_edt", "仁和");
        ((TextView) driver.find("hyxl_edt")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The keyboard's search action starts this second search. With the region still set and
        // the name of the store outside it, neither store shows.
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "百姓大药房") == null, 5000));
        assertNull(driver.screen(), YwyDriver.findText(driver, "仁和诊所"));
    }
}
