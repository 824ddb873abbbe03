/*
 * Registers a new store through all three steps. The SMS code is read back from the test server,
 * the store type is chosen from a dialog and the area from three lists in turn. The test then
 * checks the server's new user record and its session. Last, it checks that step 3 lists the
 * documents that the chosen type must upload.
 */
package com.fendenix.yaohs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.bean.address_bean.AddessItem;
import com.fendenix.yaohs.main.page_afront.register.Register1Activity;
import com.fendenix.yaohs.main.page_afront.register.Register2Activity;
import com.fendenix.yaohs.main.page_afront.register.Register3Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import session.UserSession;
import stubserver.StubState;

/** A new store registers from the login screen: code, password, shop details, then it is in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String MOBILE = "13900000009";

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Test
    public void newStoreRegistersAndIsLoggedIn() {
        AppDriver driver = AppDriver.toLogin();
        driver.click("login_register");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof Register1Activity, 5000));

        driver.type("et_phone", MOBILE);
        driver.click("tv_btn_code");
        assertTrue(driver.screen(), driver.settleUntil(() -> AppDriver.server.state.smsCode(MOBILE) != null, 5000));
        driver.type("et_code", AppDriver.server.state.smsCode(MOBILE));
        driver.type("et_psd", "reg123");
        driver.click("tv_btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof Register2Activity, 5000));

        driver.type("et_name", "新开大药房");
        driver.type("et_contact", "陈店长");
        driver.click("tv_type");
        driver.settle(100);
        // The type picker is an AlertDialog list, not one of the activity's views, so it is
        // reached through Robolectric's latest dialog, and row 1 is clicked with position and id
        // 1.
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(types.getChildAt(1), 1, 1);   // 诊所
        // The label written into tv_type must equal entry 1 of the session's level list, which
        // ties the dialog's row order to that list.
        assertEquals(UserSession.getLevelList().get(1).level_name, ((TextView) driver.find("tv_type")).getText().toString());
        driver.click("tv_area");
        // Each pick waits until its list exists and holds rows before searching it, so province,
        // city and district are taken in this order.
        pick(driver, "lv_province", "浙江省");
        pick(driver, "lv_ctiy", "杭州市");
        pick(driver, "lv_area", "西湖区");
        driver.type("et_address", "文二路1号");
        driver.click("tv_btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof Register3Activity, 5000));

        StubState.User user = AppDriver.server.state.userByMobile(MOBILE);
        assertNotNull(user);
        assertEquals("新开大药房", user.businessName);
        assertEquals("reg123", user.password);
        // The district is stored as the three picked names joined with no separator.
        assertEquals("浙江省杭州市西湖区", user.district);
        // Compares by identity: some server session must hold this very user object, so the
        // registration also logged the store in.
        assertTrue(AppDriver.server.state.sessions.values().stream().anyMatch(s -> s.user == user));

        // step 3 opens on the chosen type's tab, listing the documents it must upload (from the server)
        boolean listed = driver.settleUntil(() -> driver.screen().contains("tv_name 医疗机构执业许可证"), 5000);
        assertTrue(driver.screen(), listed && driver.screen().contains("tv_name 营业执照"));
    }

    /** Waits for the picker's list to load, then taps the row with that name. */
    private static void pick(AppDriver driver, String list, String name) {
        // Waits up to 5 s for the list view to be found and hold at least one row.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find(list) != null
                && ((ListView) driver.find(list)).getCount() > 0, 5000));
        ListView view = (ListView) driver.find(list);
        for (int i = 0; i < view.getCount(); i++) {
            if (name.equals(((AddessItem) view.getAdapter().getItem(i)).getName())) {
                // The row is matched by its adapter item's name and not by a drawn child, so the
                // click passes a null view and uses the index as both position and id.
                view.performItemClick(null, i, i);
                driver.settle(100);
                return;
            }
        }
        // Reached only when no row has that name, so the test fails naming the list.
        throw new AssertionError(name + " not in " + list);
    }
}
