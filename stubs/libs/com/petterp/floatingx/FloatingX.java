// Stand-in for the FloatingX library: installs app-wide floating views by tag and hands out
// their controls (see FxAppControl for what show and hide do).
package com.petterp.floatingx;

import com.petterp.floatingx.assist.helper.FxAppHelper;

import java.util.HashMap;
import java.util.Map;

public final class FloatingX {
    private static final Map<String, FxAppControl> CONTROLS = new HashMap<>();

    private FloatingX() {
    }

    /** Installing a tag again replaces (and cancels) the earlier view of that tag. */
    public static synchronized FxAppControl install(FxAppHelper helper) {
        FxAppControl previous = CONTROLS.remove(helper.tag);
        if (previous != null) {
            previous.cancel();
        }
        FxAppControl control = new FxAppControl(helper);
        CONTROLS.put(helper.tag, control);
        return control;
    }

    public static synchronized boolean isInstalled(String tag) {
        return CONTROLS.containsKey(tag);
    }

    public static synchronized FxAppControl controlOrNull(String tag) {
        return CONTROLS.get(tag);
    }

    public static synchronized FxAppControl control(String tag) {
        FxAppControl control = CONTROLS.get(tag);
        if (control == null) {
            throw new IllegalStateException("FloatingX: no view installed with tag " + tag);
        }
        return control;
    }

    static synchronized void uninstall(String tag, FxAppControl control) {
        if (CONTROLS.get(tag) == control) {
            CONTROLS.remove(tag);
        }
    }
}
