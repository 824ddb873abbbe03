/*
 * Serves two click actions on a HuntFlexboxView. Action 0 deletes the stored search history and
 * refreshes the view; any other action passes the clicked view to HuntFlexboxView.onItemClick.
 */
package com.fendenix.yaohs.module.hunt_list.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class HuntFlexboxClickListener extends NoDoubleClickListener {
    public final int action;
    public final HuntFlexboxView flexboxView;

    public HuntFlexboxClickListener(HuntFlexboxView flexboxView, int action) {
        this.action = action;
        this.flexboxView = flexboxView;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (action == 0) {
            SharedPreferences sp = flexboxView.getContext().getSharedPreferences("sp_common", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.remove("key_hunt_history");
            // commit writes synchronously, so refreshHistory on the next line already sees the key
            // removed.
            edit.commit();
            flexboxView.refreshHistory();
        } else {
            HuntFlexboxView.onItemClick(flexboxView, view);
        }
    }
}
