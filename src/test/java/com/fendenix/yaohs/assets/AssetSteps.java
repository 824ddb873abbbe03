/*
 * Helpers the assets tests share. They log in and reach the mine tab, find a shown text view by
 * its id name and text and click a related view, read the server's recorded orders, and send setup
 * requests straight to the server over HTTP. Setup requests skip the app's screens, but post
 * borrows the token of a session the app already opened, so a login through AppDriver must come
 * first. Every read of the shared server state locks on that state object.
 */
package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import stubserver.StubState;

/** Steps the assets tests share. */
final class AssetSteps {
    private AssetSteps() {
    }

    /** The seeded store user, logged in, on the mine tab. */
    static AppDriver toMine() {
        AppDriver driver = AppDriver.loginAsStore();
        driver.click("view_bottombar_mine");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("min_zc_name") != null, 10000));
        return driver;
    }

    /**
     * Turns an id name such as "tv_name" into the app's resource id at run time, so helpers can
     * name views the way the layouts do.
     */
    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Clicks the view of id targetId in the same list item as the shown text view textId with that text. */
    static void clickRow(AppDriver driver, String targetId, String textId, String text) {
        // Searches each window root in turn and stops at the first one where a click happens.
        for (View root : driver.windows()) {
            View t = findText(root, id(textId), text);
            // Walks up from the matched text view and checks each ancestor's subtree for the
            // target, so the nearest ancestor that holds one decides. When the text is not found,
            // t is null and the loop does not run.
            for (View v = t; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
                View target = v.findViewById(id(targetId));
                if (target != null) {
                    target.performClick();
                    return;
                }
            }
        }
        // Reached only when no window produced a click, and it fails with the screen dump instead
        // of returning quietly.
        throw new AssertionError("no " + targetId + " with " + text + "\n" + driver.screen());
    }

    /** Clicks the list item (a RecyclerView's child) that shows the text view textId with that text. */
    static void clickItem(AppDriver driver, String textId, String text) {
        for (View root : driver.windows()) {
            View t = findText(root, id(textId), text);
            for (View v = t; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
                // The item is the ancestor whose parent is the RecyclerView, so the click lands on
                // the row view itself, as a tap on the row would.
                if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
                    v.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no item with " + text + "\n" + driver.screen());
    }

    /**
     * Depth-first search. A view that is not shown ends the search of its whole subtree, since
     * isShown is also false under a hidden parent, so hidden rows or pages never match.
     * contentEquals compares the characters, so styled text matches too.
     */
    static View findText(View v, int textId, String text) {
        if (!v.isShown()) return null;
        if (v.getId() == textId && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), textId, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The server's order at that index. */
    static JSONObject order(int index) {
        // Locks the server state while reading. Tests that clear orders before each test read
        // index 0 as the order they just made.
        synchronized (AppDriver.server.state) {
            return AppDriver.server.state.orders.get(index);
        }
    }

    /** Setup only: a logged-in user's request straight to the server (path after /api/); its content. */
    static JSONObject post(int userId, String path, String json) throws Exception {
        // Looks through the open sessions for one belonging to that user; if several match, the
        // last one in iteration order wins.
        String token = null;
        synchronized (AppDriver.server.state) {
            for (StubState.Session s : AppDriver.server.state.sessions.values()) {
                if (s.user.id == userId) token = s.token;
            }
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(AppDriver.server.baseUrl() + "/api/" + path))
                .header("Content-Type", "application/json").header("token", token)
                .POST(HttpRequest.BodyPublishers.ofString(json)).build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        // Checks the reply's code by substring and then returns only its content object. With
        // fastjson, a reply without content gives null.
        assertTrue(body, body.contains("\"code\":200"));
        return JSON.parseObject(body).getJSONObject("content");
    }

    /** Setup only: the pay provider tells the server that the order's payment went through. */
    static void providerNotice(String orderNumber, String amount) throws Exception {
        // Sent without a token, as the provider would send it. The amount is put into the JSON
        // unquoted, so it must be a plain number string such as "99".
        HttpRequest request = HttpRequest.newBuilder(URI.create(AppDriver.server.baseUrl() + "/api/pay/notify"))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"orderNumber\":\"" + orderNumber + "\",\"amount\":" + amount + "}"))
                .build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(body, body.contains("\"code\":200"));
    }
}
