/*
 * Sends callback code 102 to the search view's listener when the cancel control is clicked.
 */
package com.fendenix.yaohs.module.hunt_list.view;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class HuntSearchCancelClickListener extends NoDoubleClickListener{
    public final HuntSearchView searchView;

    public HuntSearchCancelClickListener(HuntSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onNoDoubleClick(View view) {
        searchView.getListener().onCallback(102);//执行cancel
    }
}
