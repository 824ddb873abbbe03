package com.fendenix.yaohs.tools;

import android.view.View;

/**
 * Click listener that ignores a second click arriving within 500 ms of the last one it passed on,
 * so a double tap opens a screen or sends a request only once.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 500;

    /**
     * Starting at 0, the very first click always passes.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Only clicks that pass reset the timer. Taps every 300 ms pass at 0, 600, 1200. Each
        // listener instance keeps its own timer, so one instance shared by several views blocks
        // clicks across all of them.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
