package com.fendenix.yaohs.assets;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;

import org.robolectric.RuntimeEnvironment;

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

    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Clicks the view of id targetId in the same list item as the shown text view textId with that text. */
    static void clickRow(AppDriver driver, String targetId, String textId, String text) {
        for (View root : driver.windows()) {
            View t = findText(root, id(textId), text);
            for (View v = t; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
                View target = v.findViewById(id(targetId));
                if (target != null) {
                    target.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no " + targetId + " with " + text + "\n" + driver.screen());
    }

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
}
