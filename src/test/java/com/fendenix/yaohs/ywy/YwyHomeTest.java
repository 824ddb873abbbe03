/*
 * Checks the salesman's home tab. After login the test switches from the console to 首页 and waits
 * for the three ranking headings and the salesman's name. It then compares the banner names held
 * by YwyHomeFragment with the banner items seeded in the stub server's ywyHome JSON, in the same
 * order. Finally it switches back to the console, where con_refresh returns and the ranking view
 * ywyh_bang_view is gone.
 */
package com.fendenix.yaohs.ywy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.main_ywy.YwyActivity;
import com.fendenix.yaohs.main_ywy.page_ywhome.YwyHomeFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The salesman's 首页 tab: the seeded banners and the rankings (last month's top: the sale of a
 * month ago; this month's national and province rankings), then back to the console.
 */
@RunWith(RobolectricTestRunner.class)
public class YwyHomeTest {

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

    @Test
    public void homeTabShowsBannerAndRankingsThenConsoleComesBack() {
        AppDriver driver = this.driver = YwyDriver.loginAsYwy();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("con_refresh") != null, 3000));
        driver.click("view_butywy_home");
        // The headings appear only after the rankings load, so the test waits on one heading and
        // then checks the others right away.
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "全省销售排名TOP1~100") != null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "琅琊榜TOP10"));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "全国销售榜TOP1~100"));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "王业务"));

        // The home fragment is found under tag "4"; reading its bannerView compares the banner
        // data rather than what is drawn.
        YwyHomeFragment home = (YwyHomeFragment) ((YwyActivity) driver.current()).getSupportFragmentManager().findFragmentByTag("4");
        assertTrue(driver.screen(), driver.settleUntil(() -> home.bannerView.isShown(), 3000));
        List<String> names = new ArrayList<>();
        for (Object b : home.bannerView.bannerBeans) names.add(((HomeBanner) b).name);
        List<String> seeded = new ArrayList<>();
        for (Object b : AppDriver.server.state.ywyHome.getJSONObject("banner").getJSONArray("item")) seeded.add(((JSONObject) b).getString("name"));
        // List equality needs the same names in the same order, so a banner that is dropped, added
        // or moved fails the test.
        assertEquals(seeded, names);

        driver.click("view_butywy_kzt");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("con_refresh") != null, 3000));
        // After the switch back, the home tab's ranking view is no longer found.
        assertTrue(driver.screen(), driver.find("ywyh_bang_view") == null);
    }
}
