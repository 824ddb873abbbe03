package com.fendenix.yaohs.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The request path's network failure: the app talks to a server stand-in of its own, which this
 * test stops while a screen is open; the request fails in OkHttp and the callbacks' error path
 * (onError) shows the app's messages and the list's error view, with the loading view hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class NetworkFailureTest {

    private static StubServer own;
    private static String shared;

    /**
     * The test stops its server, so it gets a server of its own. The shared address is saved so
     * that other test classes get it back afterwards.
     */
    @BeforeClass
    public static void ownServer() {
        shared = System.getProperty("yaohs.server");
        own = StubServer.start();
        System.setProperty("yaohs.server", own.baseUrl());
        // Seeds the goods so the list screen has rows to open.
        GoodsListPagingTest.addGoods(own.state);
    }

    @AfterClass
    public static void restore() {
        // Runs even when the test failed before reaching its own stop().
        own.stop();
        // System.setProperty rejects a null value, so a property that was unset before is cleared
        // instead.
        if (shared == null) {
            System.clearProperty("yaohs.server");
        } else {
            System.setProperty("yaohs.server", shared);
        }
    }

    @Test
    public void aLostServerShowsTheErrorPath() {
        StubServer saved = AppDriver.server;
        // The driver logs in through AppDriver.server, so it is swapped here and always put back
        // in finally.
        AppDriver.server = own;
        try {
            AppDriver driver = AppDriver.loginAsStore();
            GoodsListView list = GoodsListPagingTest.openList(driver);
            // Stopped only after the list has loaded, so only the requests that follow fail.
            own.stop();

            // Adding to the cart fails in the network: the app's own message, nothing else.
            ShadowToast.reset();
            assertTrue(driver.screen(), driver.click("regmn_add_view"));
            assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
            assertEquals("加入购物车失败,请检查网络", ShadowToast.getTextOfLatestToast());

            // Reloading the list fails too: the error view shows, the loading view is gone, and
            // the toast carries the failure's message.
            ShadowToast.reset();
            ((GoodsListActivity) driver.current()).listView.setData(list.goodsWords);
            assertTrue(driver.screen(), driver.settleUntil(
                    () -> list.findViewById(com.fendenix.yaohs.R.id.simple_list_empty).getVisibility() == View.VISIBLE, 10000));
            assertNotNull(ShadowToast.getTextOfLatestToast());
            View loading = list.findViewById(com.fendenix.yaohs.R.id.simple_list_loading);
            // The loading view counts as gone whether it is hidden itself or sits inside a hidden
            // parent.
            assertTrue(driver.screen(), driver.settleUntil(() -> !loading.isShown() || loading.getVisibility() != View.VISIBLE, 2000));
        } finally {
            AppDriver.server = saved;
        }
    }
}
