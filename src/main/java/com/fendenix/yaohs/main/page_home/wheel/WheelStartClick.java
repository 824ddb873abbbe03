/*
 * Maps a tap on the start screen to WheelActivity with draw type index + 1 for indexes 0 to 2, and
 * otherwise goes back.
 */
package com.fendenix.yaohs.main.page_home.wheel;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class WheelStartClick extends NoDoubleClickListener {

    public final int index;

    public final WheelStartActivity activity;

    public WheelStartClick(WheelStartActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (index) {
            case 0 -> WheelActivity.start(activity, 1);
            case 1 -> WheelActivity.start(activity, 2);
            case 2 -> WheelActivity.start(activity, 3);
            // Any index outside 0 to 2, such as the 3 used for the back area, calls onBackPressed.
            default -> activity.onBackPressed();

        }
    }

}
