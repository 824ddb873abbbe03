/*
 * Click handler for Register3Activity's navigation buttons, debounced by NoDoubleClickListener.
 * Action 0 opens MainActivity with tab arguments 0 and 2 and leaves this screen open. Any other
 * action opens QualAddActivity and finishes the current screen.
 */
package com.fendenix.yaohs.main.page_afront.register;

import android.view.View;

import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_min.qual.QualAddActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class Register3NavigationListener extends NoDoubleClickListener {
    public final Register3Activity activity;
    public final int action;

    public Register3NavigationListener(Register3Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        Register3Activity activity = this.activity;
        switch (action) {
            case 0:
                MainActivity.startWithTab(activity, 0, 2, null);
                break;
            // Every non-zero action lands here.
            default:
                QualAddActivity.start(activity);
                activity.finish();
                break;
        }
    }
}
