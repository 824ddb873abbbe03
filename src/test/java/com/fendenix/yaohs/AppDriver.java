package com.fendenix.yaohs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.runner.intent.IntentCallback;
import androidx.test.runner.intent.IntentMonitorRegistry;

import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_afront.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.StubState;

/**
 * Plays the host's part for the app under Robolectric: starts the activities that the app asks
 * for, passes the main looper's time on while the stand-in server answers (and goes on with the
 * shown views' scroll animations, as a frame's draw does), and reads and works the screen by view
 * id names.
 */
public final class AppDriver {

    /** The server stand-in; started once, before the application is made. */
    public static StubServer server;

    /** Starts the server stand-in and points the app at it (call before the application starts). */
    public static StubServer startServer() {
        // Only the first call starts a server. Every test in the same JVM shares it, along with
        // its sessions and its request log.
        if (server == null) {
            server = StubServer.start();
            // The app must read this property after it is set, so this runs before the application
            // is made.
            System.setProperty("yaohs.server", server.baseUrl());
        }
        return server;
    }

    /** Starts the app on an online device and agrees to the first-run notice. */
    public static AppDriver startAndAgree() {
        AppDriver driver = new AppDriver();
        driver.launchStart();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("pop_sp_ok") != null, 5000));
        driver.click("pop_sp_ok");
        return driver;
    }

    /** Starts the app, agrees to the first-run notice and waits for the login screen. */
    public static AppDriver toLogin() {
        AppDriver driver = startAndAgree();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof LoginActivity, 10000));
        return driver;
    }

    /** Starts the app, agrees to the first-run notice and logs in as a person does; waits for home. */
    public static AppDriver login(String mobile, Class<? extends Activity> home) {
        AppDriver driver = toLogin();
        driver.type("login_phone", mobile);
        driver.type("login_pass", "123456");
        ((CheckBox) driver.find("checkbox")).setChecked(true);
        driver.click("login_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> home.isInstance(driver.current()), 10000));
        return driver;
    }

    /** The seeded store user (13800000001), logged in on the main screen. */
    public static AppDriver loginAsStore() {
        return login("13800000001", MainActivity.class);
    }

    /** How many requests the server stand-in took whose path holds this text. */
    public static int requests(String path) {
        synchronized (server.state) {
            // Matches by substring, so a short path counts every request whose path contains it.
            return (int) server.state.requests.stream().filter(r -> r.contains(path)).count();
        }
    }

    /** Setup only: puts goods in a logged-in user's cart through the server's own add-cart endpoint. */
    public static void addToCart(int userId, int goodsId, int number) throws Exception {
        // Stays null if the user has no session, and a null header value makes the request builder
        // throw. So log the user in first. If there are several sessions, the last match wins.
        String token = null;
        synchronized (server.state) {
            for (StubState.Session s : server.state.sessions.values()) {
                if (s.user.id == userId) token = s.token;
            }
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/goods/cart/addCart"))
                .header("Content-Type", "application/json").header("token", token)
                .POST(HttpRequest.BodyPublishers.ofString("{\"goodsId\":" + goodsId + ",\"type\":0,\"number\":" + number + "}"))
                .build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        // Success is judged only by the text "code":200 appearing in the body.
        assertTrue(body, body.contains("\"code\":200"));
    }

    /**
     * Screens in start order, with the top screen last.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Screens that this driver paused and has not yet resumed, so each one is resumed once when it
     * is back on top.
     */
    private final List<ActivityController<? extends Activity>> paused = new ArrayList<>();
    /** The request code of each screen started for a result. */
    private final java.util.Map<Activity, Integer> requests = new java.util.HashMap<>();

    /** Intents that the app handed to other apps (installer, dialer, browser...), in order. */
    public final List<Intent> otherApps = new ArrayList<>();

    /** Each screen's intent as it was when the app sent it (its extras parcelled then), until started. */
    private final List<Intent> sent = new ArrayList<>();
    /**
     * Copies the intent through a Parcel when it is sent. The started screen then sees the extras
     * as they were at that moment, not later changes to the sender's objects.
     */
    private final IntentCallback onSent = intent -> {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        sent.add(Intent.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    };

    /** The drivers of the running test, so that its end can close their screens. */
    private static final List<AppDriver> drivers = new ArrayList<>();

    {
        // Every driver, including one made directly with new, registers here. closeAllDrivers
        // unregisters it.
        IntentMonitorRegistry.getInstance().addIntentCallback(onSent);
        drivers.add(this);
    }

    /**
     * Ends a test as leaving the app does: lets answers on their way land, then closes every
     * screen that its drivers opened, so that none is still laid out when the next test sets up.
     */
    public static void closeAllDrivers() {
        for (AppDriver driver : drivers) {
            // Lets answers already in flight land before their screens are torn down.
            driver.settle(300);
            driver.closeAll();
            // Without this, later tests would keep filling a stale driver's list.
            IntentMonitorRegistry.getInstance().removeIntentCallback(driver.onSent);
        }
        drivers.clear();
    }

    /** Launches an activity the way the system would, with its intent. */
    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start and resume. A screen launched this way never goes through the
        // sent snapshots.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        return controller.get();
    }

    /** The device is online: its active network reaches the internet, validated. */
    public static void deviceOnline() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Marks the active network as Wi-Fi with internet access, validated.
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** The app's launcher screen, on an online device. */
    public Activity launchStart() {
        deviceOnline();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.fendenix.yaohs.main.page_afront.start.StartActivity");
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity on top, or null when every one has finished. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the app run for about the given time: main-looper tasks, timers, network answers, new screens. */
    public void settle(long millis) {
        // Always steps at least twice, even for 0 ms: once in the loop and once after the
        // deadline.
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
        step();
    }

    /** Runs until the condition holds or the time is up; returns whether it held. */
    public boolean settleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        // One last check with no further step, so a state reached on the final step still counts.
        return condition.getAsBoolean();
    }

    private void step() {
        // Looper time moves 50 ms per step, faster than wall time. A 5000 ms wait of roughly 10 ms
        // steps can run up to about 25 s of app time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        // a frame's draw goes on with the shown views' scroll animations (a drawer's slide, a fling)
        for (View root : windows()) {
            computeScroll(root);
        }
        Intent next;
        // Drains every start request queued in this step, in order.
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            startFromIntent(next);
        }
        // Snapshots left unmatched are dropped, so none can pair with an intent from a later step.
        sent.clear();
        // Walks from the top down, so removing index i leaves the lower indexes valid.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                if (!activity.isDestroyed()) {
                    stack.get(i).pause().stop().destroy();
                }
                // After the removal, index i - 1 is still the screen that was directly beneath.
                paused.remove(stack.remove(i));
                // a screen started for a result hands it to the one under it, as the system does
                Integer code = requests.remove(activity);
                if (code != null && i > 0) {
                    Shadows.shadowOf(stack.get(i - 1).get()).callOnActivityResult(code,
                            Shadows.shadowOf(activity).getResultCode(), Shadows.shadowOf(activity).getResultIntent());
                }
            }
        }
        // the screen that comes back on top is resumed, as the system does
        if (!stack.isEmpty() && paused.remove(stack.get(stack.size() - 1))) {
            stack.get(stack.size() - 1).resume();
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void computeScroll(View view) {
        // Skips hidden subtrees entirely.
        if (!view.isShown()) {
            return;
        }
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                computeScroll(group.getChildAt(i));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void startFromIntent(Intent intent) {
        // An intent with no component is meant for another app. It is recorded and never started.
        if (intent.getComponent() == null) {
            otherApps.add(intent);
            System.out.println("(intent for another app: " + intent + ")");
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // CLEAR_TASK finishes and destroys every screen before the new one is built.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    ActivityController<? extends Activity> old = stack.remove(stack.size() - 1);
                    old.get().finish();
                    old.pause().stop().destroy();
                }
            }
            // CLEAR_TOP finishes the matching screen too, along with everything above it. A fresh
            // instance is then built, not the old one reused.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).get().getClass() == type) {
                        while (stack.size() > i) {
                            stack.remove(stack.size() - 1).get().finish();
                        }
                        break;
                    }
                }
            }
            // The covered top screen is paused once, even if it starts several screens.
            if (!stack.isEmpty() && !paused.contains(stack.get(stack.size() - 1))) {
                paused.add(stack.get(stack.size() - 1).pause());
            }
            ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null
                    : Shadows.shadowOf(stack.get(stack.size() - 1).get()).peekNextStartedActivityForResult();
            // filterEquals compares action, data, type, class and categories, not extras. A
            // for-result request with a different target stays queued.
            if (forResult != null && forResult.intent.filterEquals(intent)) {
                Shadows.shadowOf(stack.get(stack.size() - 1).get()).getNextStartedActivityForResult();
            } else {
                forResult = null;
            }
            // the new screen gets the intent as it was parcelled when it was sent, as the system does
            for (int i = 0; i < sent.size(); i++) {
                // Extras are ignored here too. Two sends to the same target in one step pair with
                // snapshots in send order.
                if (sent.get(i).filterEquals(intent)) {
                    intent = sent.remove(i);
                    // The app's class loader is needed to read its Parcelable or Serializable
                    // extras back.
                    intent.setExtrasClassLoader(type.getClassLoader());
                    break;
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            if (forResult != null) {
                // Keyed by the new activity instance, so its result goes back when it finishes.
                requests.put(controller.get(), forResult.requestCode);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes every screen, top first, as leaving the app does: none comes back on top. */
    public void closeAll() {
        // Cleared first so that no screen is resumed while everything closes.
        paused.clear();
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
            top.get().finish();
            // A screen that is already destroyed is not destroyed twice.
            if (!top.get().isDestroyed()) {
                top.pause().stop().destroy();
            }
        }
    }

    /**
     * Presses back as a phone does: the key goes to the top-most shown window that takes focus, so
     * a shown popup or dialog gets it (and closes) first; the top screen's own window gets
     * onBackPressed.
     */
    public void back() {
        Activity activity = current();
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            // Windows that take no focus, such as toasts, never get the key.
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams && (((WindowManager.LayoutParams)
                    root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) {
                continue;
            }
            // Reaching the top screen's own window means no popup or dialog above it takes focus.
            if (activity != null && root == activity.getWindow().getDecorView()) {
                break;
            }
            // Sends both down and up, since some windows act only on the up event.
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /** Every shown window's root: the top activity's, dialogs' and popups'. Top-most last. */
    public List<View> windows() {
        List<View> covered = new ArrayList<>();
        // Every screen under the top one is covered, so its window is left out.
        for (int i = 0; i < stack.size() - 1; i++) {
            covered.add(stack.get(i).get().getWindow().getDecorView());
        }
        List<View> roots = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.isShown() && !covered.contains(view)) {
                roots.add(view);
            }
        }
        Activity activity = current();
        // Falls back to the top screen's window when nothing is shown.
        if (roots.isEmpty() && activity != null) {
            roots.add(activity.getWindow().getDecorView());
        }
        return roots;
    }

    /** The shown view with that id name, looked for from the top-most window down. */
    public View find(String idName) {
        // Returns 0 for an unknown name, and findShown never matches 0, so a mistyped name finds
        // nothing.
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = findShown(roots.get(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findShown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        // Checks the view itself before its children, so the outer view wins when both have the
        // id.
        if (view.getId() == id && id != 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown view with that id name; false when there is none. */
    public boolean click(String idName) {
        View view = find(idName);
        if (view == null) {
            return false;
        }
        // performClick calls the click listener even on a disabled view, which a finger tap would
        // not.
        view.performClick();
        return true;
    }

    /** Types into the shown text field with that id name. */
    public boolean type(String idName, String text) {
        View view = find(idName);
        if (!(view instanceof EditText)) {
            return false;
        }
        ((EditText) view).setText(text);
        return true;
    }

    /** The visible texts of every shown window, with their id names (a ticked box or radio button marked so). */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        out.append("== ").append(activity == null ? "(no activity)" : activity.getClass().getName()).append('\n');
        for (View root : windows()) {
            describe(root, out);
        }
        // The latest toast can be from earlier in the test, because nothing resets it here.
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.append("(last toast: ").append(toast).append(")\n");
        }
        return out.toString();
    }

    /** All visible texts, joined, for assertions. */
    public String texts() {
        return screen();
    }

    private static void describe(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text views appear only when they have text or an id, so empty views with no id are
            // left out.
            if ((text != null && text.length() > 0) || view.getId() != View.NO_ID) {
                out.append("  ").append(idName(view)).append(view instanceof EditText ? " [input] " : " ")
                        .append(text == null ? "" : text)
                        .append(hint != null && (text == null || text.length() == 0) ? "(" + hint + ")" : "")
                        .append(view instanceof CompoundButton && ((CompoundButton) view).isChecked() ? " [ticked]" : "")
                        .append('\n');
            }
        } else if (view.isClickable() && view.getId() != View.NO_ID) {
            // Clickable non-text views appear by id name and class name.
            out.append("  ").append(idName(view)).append(" [").append(view.getClass().getSimpleName()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "-";
        }
        try {
            // Ids made at run time have no resource entry and throw, so they print as #number.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "#" + view.getId();
        }
    }
}
