/*
 * Checks store switching from the mine tab's top card. While only one store has the mobile, the
 * switch screen shows the empty hint. A second user with the same mobile is then added to the
 * server state, and tapping it must replace the login session with one for that user. recycler
 * finds the list under the swith_list_view view without assuming that view's type.
 */
package com.fendenix.yaohs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_min.switch_user.SwitchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.UserSession;
import stubserver.StubState;

/** Switching between the stores bound to the user's mobile, from the mine tab's top card. */
@RunWith(RobolectricTestRunner.class)
public class SwitchTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    private static String text(AppDriver driver, String id) {
        View view = driver.find(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /**
     * Depth-first search that returns the first RecyclerView at or below the view. It returns null
     * when there is none or the view is null.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void switchToAnotherStoreOnTheSameMobile() {
        AppDriver driver = AppDriver.loginAsStore();
        QualTest.waitFor(driver, () -> driver.click("view_bottombar_mine") && "store01".equals(text(driver, "minn_top_name")), 5000);

        // no other store on this mobile yet: the screen says so
        driver.click("minn_top_qh");
        QualTest.waitFor(driver, () -> driver.current() instanceof SwitchActivity
                && "手机号为138****0001暂无其他用户".equals(text(driver, "tv_hint")), 5000);
        driver.back();
        QualTest.waitFor(driver, () -> driver.current() instanceof MainActivity, 3000);

        // Copies the store's kind, mobile and salesman, so the server offers this user as another
        // store on the same mobile.
        StubState.User branch = new StubState.User();
        synchronized (AppDriver.server.state) {
            StubState.User store = AppDriver.server.state.user(1);
            branch.id = 9001;
            branch.kind = store.kind;
            branch.mobile = store.mobile;
            branch.username = "store01b";
            branch.password = "123456";
            branch.name = "李店长";
            branch.businessName = "城东分店";
            branch.userSn = "KH19001";
            branch.salesmanId = store.salesmanId;
            AppDriver.server.state.users.put(branch.id, branch);
        }
        String oldToken = UserSession.getToken();
        // Settles before tapping the same entry a second time.
        driver.settle(600);
        driver.click("minn_top_qh");
        QualTest.waitFor(driver, () -> driver.current() instanceof SwitchActivity
                && recycler(driver.find("swith_list_view")) != null
                && recycler(driver.find("swith_list_view")).getChildCount() == 1, 5000);
        assertEquals("138****0001", text(driver, "tv_phone"));
        RecyclerView list = recycler(driver.find("swith_list_view"));
        // tv_company is found by its R id within the first row, not with driver.find, which
        // searches the whole screen.
        assertEquals("城东分店", ((TextView) list.getChildAt(0).findViewById(com.fendenix.yaohs.R.id.tv_company)).getText().toString());
        list.getChildAt(0).performClick();

        // Waits for a new token. The server must map it to user 9001 and no longer hold the old
        // token.
        QualTest.waitFor(driver, () -> driver.current() instanceof MainActivity && !oldToken.equals(UserSession.getToken()), 5000);
        StubState.Session now = AppDriver.server.state.sessions.get(UserSession.getToken());
        assertEquals(9001, now.user.id);
        assertFalse(AppDriver.server.state.sessions.containsKey(oldToken));
        QualTest.waitFor(driver, () -> driver.click("view_bottombar_mine") && "store01b".equals(text(driver, "minn_top_name")), 5000);
        assertTrue(driver.screen(), driver.screen().contains("minn_top_gs KH19001"));
    }
}
