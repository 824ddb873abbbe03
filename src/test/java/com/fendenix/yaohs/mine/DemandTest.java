/*
 * Walks from the mine tab to the purchase-request list and its form. It checks the form's
 * validation messages and that nothing is posted while the input is invalid. It then publishes one
 * request and sees the list reload with it. The checks read AppDriver's server state and its
 * per-path request counts, and the server is started once for the class.
 */
package com.fendenix.yaohs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_min.demand.DemandAddActivity;
import com.fendenix.yaohs.main.page_min.demand.DemandListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My purchase requests (我的求购): the form's rules, publishing one, and the list showing it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // the mine tab's tools grid laid out without scrolling
public class DemandTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Test
    public void publishDemandAndSeeItListed() {
        AppDriver driver = AppDriver.loginAsStore();
        // The tab click sits inside the condition, so it repeats on every poll until the tools
        // grid has more than one child. Grid item 1 is tapped next.
        QualTest.waitFor(driver, () -> driver.click("view_bottombar_mine") && driver.find("min_cen_re") != null
                && ((RecyclerView) driver.find("min_cen_re")).getChildCount() > 1, 5000);
        ((RecyclerView) driver.find("min_cen_re")).getChildAt(1).performClick();   // 我的求购
        // A counted myProposal request shows that the list has asked the server for its data.
        QualTest.waitFor(driver, () -> driver.current() instanceof DemandListActivity && AppDriver.requests("myProposal") > 0, 5000);
        driver.click("tv_title_right");
        QualTest.waitFor(driver, () -> driver.current() instanceof DemandAddActivity, 5000);

        driver.click("tv_btn_submit");
        // An empty form is stopped at the name check first.
        QualTest.waitFor(driver, () -> driver.screen().contains("请输入药品名称"), 2000);
        driver.type("et_name", "阿莫西林胶囊");
        driver.type("et_company", "石药集团");
        driver.type("et_model", "0.25g*24粒");
        driver.click("tv_time");
        // The date dialog is accepted with the date it opens on. The submitted expirationTime must
        // equal that date, today's, in ISO form.
        driver.settle(100);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.type("et_num", "0");
        driver.type("et_price", "12.5");
        driver.settle(600);
        driver.click("tv_btn_submit");
        // A quantity of 0 fails with its own message, and addProposal is still never requested.
        QualTest.waitFor(driver, () -> driver.screen().contains("求购数量不能小于0"), 2000);
        assertEquals(0, AppDriver.requests("addProposal"));

        driver.type("et_num", "2.5");   // not a whole number: the same hint as an empty quantity
        driver.settle(600);
        driver.click("tv_btn_submit");
        QualTest.waitFor(driver, () -> driver.screen().contains("请输入求购数量"), 2000);
        assertEquals(0, AppDriver.requests("addProposal"));

        driver.type("et_num", "100");
        driver.type("et_mark", "急需");
        driver.settle(600);
        driver.click("tv_btn_submit");
        // Success shows a dialog with its ok button, and by then the server has stored the
        // request.
        QualTest.waitFor(driver, () -> driver.find("simple_dlg_ok") != null && driver.screen().contains("求购信息发布成功"), 5000);
        // The first stored demand is read, and its name, quantity, date and message must match
        // what was typed.
        JSONObject sent = AppDriver.server.state.demands.get(0);
        assertEquals("阿莫西林胶囊", sent.getString("name"));
        assertEquals(100, sent.getIntValue("quantity"));
        assertEquals(java.time.LocalDate.now().toString(), sent.getString("expirationTime"));
        assertEquals("急需", sent.getString("leaveMessage"));

        driver.click("simple_dlg_ok");
        QualTest.waitFor(driver, () -> driver.current() instanceof DemandListActivity, 5000);
        // the list resumed under the closed form reloads (its onResume)
        QualTest.waitFor(driver, () -> driver.current() instanceof DemandListActivity
                && driver.screen().contains("tv_name 阿莫西林胶囊"), 5000);
        assertTrue(driver.screen(), driver.screen().contains("tv_company 石药集团") && driver.screen().contains("tv_num 100"));
    }
}
