/*
 * One click handler serves two buttons of VelronoCoudanListActivity, told apart by the mode given
 * at construction. The activity passes 0 for the confirm button and 1 for the back button.
 */
package com.fendenix.yaohs.main.page_home.velrono_list;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class VelronoCoudanClickListener extends NoDoubleClickListener{
    public final int mode;
    public final VelronoCoudanListActivity activity;
    public VelronoCoudanClickListener(VelronoCoudanListActivity a, int mode){
        this.mode = mode;

        activity = a;

    }

    @Override
    public final void onNoDoubleClick(View view) {
        // 0 runs the search, any other mode goes back
        switch (mode){
            case 0:
                VelronoCoudanListActivity.search(activity);
                break;
            default:
                activity.onBackPressed();
                break;
        }

    }
}
