package com.fendenix.yaohs.ywy;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.bean.address_bean.AddessItem;
import com.fendenix.yaohs.main_ywy.YwyActivity;
import com.lzy.okgo.OkGo;

/** Logs the seeded salesman in the way a person does and waits for the salesman's host screen. */
final class YwyDriver {
    private YwyDriver() {
    }

    static AppDriver loginAsYwy() {
        return AppDriver.login("13800000002", YwyActivity.class);
    }

    /**
     * Lets the app's requests in flight finish and their answers run, so that the next test does
     * not start with the app's request guards (PublicHttp's "in flight" flags) still held.
     */
    static void finishRequests(AppDriver driver) {
        // Both running and queued calls of OkGo's client are counted, since a queued call is still
        // pending.
        okhttp3.Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        int[] idleSteps = {0};
        driver.settleUntil(() -> {
            // Five idle checks in a row are needed, and any busy check resets the count. An answer
            // that starts another request would slip past a single check. The array lets the
            // lambda update the count.
            idleSteps[0] = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 ? idleSteps[0] + 1 : 0;
            // The result is not asserted. After 5000 ms this returns even if calls remain.
            return idleSteps[0] >= 5;
        }, 5000);
    }

    /** The shown text view holding exactly that text, or null. */
    static TextView findText(AppDriver driver, String text) {
        // Windows are searched in the order driver.windows() gives them, and the first match wins.
        for (View root : driver.windows()) {
            TextView found = findText(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        // A hidden view is skipped with its whole subtree, so text on a page that is not shown
        // never matches.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares the whole text exactly, for any CharSequence the view holds.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row (a RecyclerView's child) that shows that text. */
    static void clickRow(AppDriver driver, String text) {
        View view = findText(driver, text);
        assertTrue(driver.screen(), view != null);
        // The text must sit inside a RecyclerView row. Otherwise the climb leaves the view tree
        // and ends in an exception instead of a click.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** In the open region picker, taps the province, city and district rows with these names. */
    static void pickRegion(AppDriver driver, String... names) {
        // names may hold at most three entries, one per level. Fewer picks only the upper levels.
        String[] lists = {"lv_province", "lv_ctiy", "lv_area"};
        for (int level = 0; level < names.length; level++) {
            String name = names[level];
            String list = lists[level];
            int[] row = {-1};
            assertTrue(driver.screen(), driver.settleUntil(() -> {
                ListView view = (ListView) driver.find(list);
                // The poll waits until the list exists and holds an item with that name. If names
                // repeat, the last match is used.
                for (int i = 0; view != null && i < view.getCount(); i++) {
                    if (name.equals(((AddessItem) view.getAdapter().getItem(i)).getName())) row[0] = i;
                }
                return row[0] >= 0;
            }, 5000));
            ((ListView) driver.find(list)).performItemClick(null, row[0], row[0]);
            // Gives the tap time to run before the next level's list is polled.
            driver.settle(100);
        }
    }
}
