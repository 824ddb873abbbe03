/*
 * Sends callback code 100 to the search view's listener on click, the same code the keyboard's
 * search action sends.
 */
package com.fendenix.yaohs.module.hunt_list.view;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class HuntSearchClickListener extends NoDoubleClickListener {
    public final HuntSearchView searchView;

    public HuntSearchClickListener(HuntSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onNoDoubleClick(View view) {
        searchView.getListener().onCallback(100);
    }
}
