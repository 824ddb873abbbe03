/*
 * Turns the keyboard's search action into callback code 100 on the search view's listener.
 */
package com.fendenix.yaohs.module.hunt_list.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class HuntSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final HuntSearchView searchView;

    public HuntSearchEditorActionListener(HuntSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //写搜素
        if (actionId == EditorInfo.IME_ACTION_SEARCH) { //搜索按键action
            searchView.getListener().onCallback(100);
            // Returning true consumes the search action; any other action returns false and keeps
            // the default handling.
            return true;
        }
        return false;
    }
}
