package com.fendenix.yaohs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: runs the app under Robolectric from StartActivity, with the server
 * stand-in, and lets a person walk it from standard input:
 * {@code click <id>}, {@code tap <text>}, {@code type <id> <text>}, {@code scroll <id> [up]}, {@code back},
 * {@code wait <ms>}, {@code show}, {@code quit}; on a common phone's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartMain {

    public static void main(String[] args) {
        // Run through JUnit so that the Robolectric runner sets up the app. The exit status is 0
        // only on success.
        System.exit(JUnitCore.runClasses(StartMain.class).wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Test
    public void walk() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launchStart();
        // Gives the splash time to ask for the config and route before the first screen is
        // printed.
        driver.settle(2500);
        System.out.print(driver.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            // At most three parts, so the text after "type <id>" keeps its spaces.
            String[] words = line.trim().split("\\s+", 3);
            String verb = words[0];
            if (verb.isEmpty()) {
                continue;
            }
            if (verb.equals("quit")) {
                break;
            } else if ((verb.equals("click") || verb.equals("tap")) && words.length > 1) {
                // A tap's text is the whole rest of the line, while click uses only the first
                // word.
                String what = line.trim().substring(verb.length()).trim();
                View view = verb.equals("click") ? driver.find(words[1]) : shownText(driver, what);
                // a tap that the view doesn't take lands on one beneath or around it that does, as on a device
                while (view != null && !view.isClickable() && view.getParent() instanceof ViewGroup
                        && !(view.getParent() instanceof AdapterView)) {
                    // Climbs until a clickable view is found. It stops at a list row, which the
                    // list handles below.
                    view = beneath(view);
                }
                if (view == null) {
                    System.out.println("(no shown view " + what + ")");
                } else if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                    // a row of a list (ListView, GridView): the list takes the tap as that row's
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    // The row's position in the adapter, which can differ from its child index
                    // once the list has scrolled.
                    int at = list.getPositionForView(view);
                    list.performItemClick(view, at, list.getItemIdAtPosition(at));
                } else {
                    view.performClick();
                }
            } else if (verb.equals("type") && words.length > 1) {
                if (!driver.type(words[1], words.length > 2 ? words[2] : "")) {
                    System.out.println("(no shown input " + words[1] + ")");
                }
            } else if (verb.equals("scroll") && words.length > 1) {
                View view = driver.find(words[1]);
                if (!(view instanceof ScrollingView || view instanceof ScrollView || view instanceof AbsListView)) {
                    System.out.println("(no shown list or scroll view " + words[1] + ")");
                    continue;
                }
                // about a screen: the view's own height, down or up
                int by = words.length > 2 && words[2].equals("up") ? -view.getHeight() : view.getHeight();
                // Lists move their rows by scrollListBy; other views move their content.
                if (view instanceof AbsListView) {
                    ((AbsListView) view).scrollListBy(by);
                } else {
                    view.scrollBy(0, by);
                }
            } else if (verb.equals("back")) {
                driver.back();
            } else if (verb.equals("wait") && words.length > 1) {
                // A non-number here throws and ends the walk.
                driver.settle(Long.parseLong(words[1]));
            } else if (!verb.equals("show")) {
                System.out.println("(commands: click <id>, tap <text>, type <id> <text>, scroll <id> [up], back, wait <ms>, show, quit)");
                // An unknown command only prints the help, with no settle and no screen print.
                continue;
            }
            // Every command settles for 800 ms before the screen is printed.
            driver.settle(800);
            Activity top = driver.current();
            System.out.print(driver.screen());
            // With no top screen left, every screen has finished.
            if (top == null) {
                System.out.println("(the app has closed)");
                break;
            }
        }
        AppDriver.server.stop();
    }

    /** The clickable sibling drawn under the view's middle, else the view's parent. */
    private static View beneath(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // The middle in integer pixels: left 0 and right 101 give x 50.
        int x = (view.getLeft() + view.getRight()) / 2, y = (view.getTop() + view.getBottom()) / 2;
        // Only siblings before the view are drawn under it.
        for (int i = parent.indexOfChild(view) - 1; i >= 0; i--) {
            View under = parent.getChildAt(i);
            if (under.isClickable() && under.isShown() && x >= under.getLeft() && x < under.getRight()
                    && y >= under.getTop() && y < under.getBottom()) {
                return under;
            }
        }
        // If no sibling is under the middle, the parent takes the tap, and the caller's loop goes
        // on climbing.
        return parent;
    }

    /**
     * The shown text view that reads that text, else the first that holds it: of the texts that
     * {@link AppDriver#screen()} prints, in its order, top-most window first.
     */
    private static View shownText(AppDriver driver, String text) {
        List<TextView> views = new ArrayList<>();
        List<View> roots = driver.windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            shownTexts(roots.get(i), views);
        }
        // Exact matches come first: "OK" picks a view reading exactly "OK" over one reading "OK
        // later".
        for (TextView view : views) {
            if (view.getText().toString().trim().equals(text)) {
                return view;
            }
        }
        for (TextView view : views) {
            if (view.getText().toString().contains(text)) {
                return view;
            }
        }
        return null;
    }

    private static void shownTexts(View view, List<TextView> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
