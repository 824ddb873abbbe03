/*
 * Covers the report history list and the client picker of the location report screen, both reached
 * through the mine-tab helpers of the sales figures test. Before each test the server's report
 * list is replaced by two known reports, and after each test it is emptied, so the history shows
 * exactly those two. Each search types part of one store's name and waits for the other store to
 * disappear. The paging case adds twenty client stores for the salesman and removes them in a
 * finally block, so other tests see only the seeded clients.
 */
package com.fendenix.yaohs.ywy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka.DakaActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_client.DakaUserActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_history.DakaHisActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubState;

/** The salesman's visit reports (上报记录) and the client picker's search (DakaUserActivity). */
@RunWith(RobolectricTestRunner.class)
public class DakaHisTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    private AppDriver driver;

    /** Two earlier reports of the seeded salesman (id 2), one at each of his client stores. */
    @Before
    public void seedReports() {
        synchronized (AppDriver.server.state) {
            // Cleared first, so reports saved by other tests, such as a submitted location report,
            // do not show in this history.
            AppDriver.server.state.ywySigns.clear();
            AppDriver.server.state.ywySigns.add(report(3, "仁和诊所", "浙江省杭州市上城区解放路12号", "2026-01-05 10:00:00"));
            AppDriver.server.state.ywySigns.add(report(4, "百姓大药房", "浙江省杭州市西湖区文三路5号", "2026-01-06 15:30:00"));
        }
    }

    /**
     * Builds a report shaped like the server's saved ones; the id is 9000 plus the store id, so
     * the two seeded reports get 9003 and 9004.
     */
    private static JSONObject report(int user, String name, String address, String time) {
        JSONObject o = new JSONObject();
        o.put("id", 9000 + user);
        // Salesman 2 is the one the login uses, so his history lists these reports.
        o.put("salesman", 2);
        o.put("user_id", user);
        o.put("create_time", time);
        o.put("business_name", name);
        o.put("address", address);
        o.put("longX", "120.15");
        o.put("lat", "30.27");
        o.put("remark", "");
        o.put("salesman_name", "王业务");
        return o;
    }

    @After
    public void finish() {
        if (driver != null) {
            YwyDriver.finishRequests(driver);
        }
        synchronized (AppDriver.server.state) {
            // Emptied again so later classes do not inherit these two reports.
            AppDriver.server.state.ywySigns.clear();
        }
        AppDriver.closeAllDrivers();
    }

    @Test
    public void historyListsReportsAndSearchesByStore() {
        AppDriver driver = this.driver = SalesFiguresTest.mineTab();
        SalesFiguresTest.openMenu(driver, "上报记录", DakaHisActivity.class);
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "上报单位: 仁和诊所") != null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "上报单位: 百姓大药房"));
        // The time line shows the stored time text unchanged.
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "上报时间: 2026-01-06 15:30:00"));
        driver.type("yws_edt", "百姓");
        driver.click("yws_ok");
        // The other store disappearing shows the list was replaced by the search result.
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "上报单位: 仁和诊所") == null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "上报单位: 百姓大药房"));
    }

    @Test
    public void clientPickerSearchesTheSalesmansStores() {
        AppDriver driver = this.driver = SalesFiguresTest.mineTab();
        SalesFiguresTest.openMenu(driver, "位置上报", DakaActivity.class);
        driver.click("daka_client");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof DakaUserActivity, 3000));
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "百姓大药房") != null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "仁和诊所"));
        // a store that is not his client is not offered
        assertNull(driver.screen(), YwyDriver.findText(driver, "康民大药房"));
        // Part of the other client's name, so only that store should remain.
        driver.type("yws_edt", "仁和");
        driver.click("yws_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "百姓大药房") == null, 5000));
        assertNotNull(driver.screen(), YwyDriver.findText(driver, "仁和诊所"));
    }

    /** With 22 client stores the picker shows 20, and pulling up to the end brings the other 2. */
    @Test
    public void clientPickerPagesThroughManyStores() {
        synchronized (AppDriver.server.state) {
            // Ids 901 to 920 make 20 new client stores; with the two seeded ones, the salesman has
            // 22.
            for (int id = 901; id <= 920; id++) {
                StubState.User c = new StubState.User();
                c.id = id;
                c.kind = "store";
                c.businessName = "客户店" + id;
                c.salesmanId = 2;
                // Registered both in the users map and in salesman 2's client list; the cleanup
                // below undoes both.
                AppDriver.server.state.users.put(id, c);
                AppDriver.server.state.user(2).clients.add(id);
            }
        }
        try {
            AppDriver driver = this.driver = SalesFiguresTest.mineTab();
            SalesFiguresTest.openMenu(driver, "位置上报", DakaActivity.class);
            driver.click("daka_client");
            // A seeded store showing means the first page is in.
            assertTrue(driver.screen(), driver.settleUntil(() -> YwyDriver.findText(driver, "百姓大药房") != null, 5000));
            RecyclerView list = (RecyclerView) driver.find("simple_list_re");
            // Each poll scrolls to the current last row, so a load triggered at the end can append
            // rows. The next poll then scrolls further, until the last added store appears.
            assertTrue(driver.screen(), driver.settleUntil(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return YwyDriver.findText(driver, "客户店920") != null;
            }, 5000));
        } finally {
            synchronized (AppDriver.server.state) {
                // Both ranges cover exactly the ids 901 to 920 added above, and they run even when
                // an assertion failed.
                AppDriver.server.state.user(2).clients.removeIf(id -> id > 900 && id <= 920);
                AppDriver.server.state.users.keySet().removeIf(id -> id > 900 && id <= 920);
            }
        }
    }
}
