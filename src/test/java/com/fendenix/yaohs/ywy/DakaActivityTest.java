/*
 * Checks the location report screen with a fixed location fed to the map location client. The
 * screen shows that location, a client store is picked through the picker screen, and the
 * submitted report must land in the stub server's sign list. The location is set before the screen
 * opens, so its first fix is the test one. It is cleared after every test so it does not carry
 * over to other classes. A second case submits without a client and checks that no report reaches
 * the server.
 */
package com.fendenix.yaohs.ywy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.bean.min_bean.MenuItem;
import com.fendenix.yaohs.main_ywy.YwyActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka.DakaActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_client.DakaUserActivity;

import com.alibaba.fastjson.JSONObject;

import app.ywy.mine.MenuNavigationListener;
import app.ywy.mine.MinyFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The salesman's location report (位置上报) at one of his client stores, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class DakaActivityTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    private AppDriver driver;

    @After
    public void finish() {
        // Cleared first in teardown, so the next test starts without a fixed location whatever
        // this one did.
        AMapLocationClient.setTestLocationForTest(null);
        if (driver != null) {
            YwyDriver.finishRequests(driver);
        }
        AppDriver.closeAllDrivers();
    }

    private static String text(AppDriver driver, String id) {
        TextView view = (TextView) driver.find(id);
        // Returns null while the view is absent, so polling conditions can call it before the
        // screen is built.
        return view == null ? null : String.valueOf(view.getText());
    }

    private static AppDriver openDaka() {
        AppDriver driver = YwyDriver.loginAsYwy();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("con_refresh") != null, 3000));
        driver.click("view_butywy_mine");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("miny_order_view") != null, 3000));
        // The mine menu (INIYData.getMinyBut) lists no "位置上报" entry here; its handler is the
        // app's way in, as a tap on such an entry would call it.
        MinyFragment mine = (MinyFragment) ((YwyActivity) driver.current()).getSupportFragmentManager().findFragmentByTag("3");
        // The fragment is looked up in the salesman activity's fragment manager, so that activity
        // must be in front when this runs.
        new MenuNavigationListener(mine).onCallback(0, new MenuItem(0, 0, "位置上报"));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof DakaActivity, 3000));
        return driver;
    }

    @Test
    public void reportLocationAtAClientStore() {
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setAddress("浙江省杭州市西湖区文三路5号");
        // Set before the screen opens, so the first location the screen receives is this one.
        AMapLocationClient.setTestLocationForTest(here);
        AppDriver driver = this.driver = openDaka();
        // Kept to check later that confirming a client returns to this same screen instance.
        DakaActivity daka = (DakaActivity) driver.current();
        assertTrue(driver.screen(), driver.settleUntil(() -> "浙江省杭州市西湖区文三路5号".equals(text(driver, "daka_address")), 3000));
        // The latitude label shows the set value as text, 30.27.
        assertEquals("30.27", text(driver, "daka_lan"));

        driver.click("daka_client");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof DakaUserActivity, 3000));
        Activity picker = driver.current();
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "百姓大药房") != null, 5000));
        YwyDriver.clickRow(driver, "百姓大药房");
        driver.click("dusr_ok");
        // Checked straight after the confirm tap: the picker is already finishing.
        assertTrue(picker.isFinishing());
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() == daka, 3000));
        // After the pick, the client field is expected to show the same address text as the
        // location.
        assertEquals("浙江省杭州市西湖区文三路5号", text(driver, "daka_client"));

        driver.type("daka_content", "拜访店长");
        driver.click("daka_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "位置上报成功") != null, 5000));
        // Locked like every other access to the server state in these tests, since the app's
        // requests change it.
        synchronized (AppDriver.server.state) {
            // Exactly one report was saved, and its fields tie it to store 4 (the one picked),
            // salesman 2, the test longitude and the typed remark.
            assertEquals(1, AppDriver.server.state.ywySigns.size());
            JSONObject sign = AppDriver.server.state.ywySigns.get(0);
            assertEquals(4, sign.getIntValue("user_id"));
            assertEquals(2, sign.getIntValue("salesman"));
            assertEquals("浙江省杭州市西湖区文三路5号", sign.getString("address"));
            assertEquals("120.15", sign.getString("longX"));
            assertEquals("拜访店长", sign.getString("remark"));
        }
    }

    @Test
    public void reportWithoutAClientIsRefused() {
        AMapLocation here = new AMapLocation("gps");
        here.setAddress("浙江省杭州市西湖区文三路5号");
        AMapLocationClient.setTestLocationForTest(here);
        AppDriver driver = this.driver = openDaka();
        assertTrue(driver.screen(), driver.settleUntil(() -> "浙江省杭州市西湖区文三路5号".equals(text(driver, "daka_address")), 3000));
        // Counted before the tap; an equal count afterwards shows that no report was saved.
        int before = AppDriver.server.state.ywySigns.size();
        driver.click("daka_ok");
        // A fixed settle, since besides the toast there is no screen change to wait for.
        driver.settle(300);
        assertEquals(driver.screen(), "请选择上报客户", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, AppDriver.server.state.ywySigns.size());
    }
}
