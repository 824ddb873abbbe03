/*
 * Click handler for the wheel screen's buttons, routed by the index fixed at construction.
 */
package com.fendenix.yaohs.main.page_home.wheel;

import android.view.View;

import com.fendenix.yaohs.main.page_home.wheel.pop.WheelListPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class WheelButtonClick extends NoDoubleClickListener {

    public final int index;

    public final WheelActivity activity;

    public WheelButtonClick(WheelActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // Index 0 opens the popup list with type 1 and no data; every other index calls
        // onBackPressed.
        switch (index) {
            case 0 -> new WheelListPop(activity, 1, new Object[0]).show();
            default -> activity.onBackPressed();
        }
    }

}
