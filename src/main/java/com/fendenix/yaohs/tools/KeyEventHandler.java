package com.fendenix.yaohs.tools;

import android.app.Activity;

import keyboard.KeyboardUtils;

/**
 * Key handling of search and input screens: each closes the soft keyboard of the activity.
 */
public abstract class KeyEventHandler {

    /**
     * hideKeyboard, hide and handleEnterKey do the same thing: each only calls
     * KeyboardUtils.hideKeyboard for the activity.
     */
    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }

    public static void hide(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }

    /** The enter key ends the input, so the keyboard closes. */
    public static void handleEnterKey(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }
}
