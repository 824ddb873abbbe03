/*
 * Reports every finished text edit to the search view's listener as code 101 together with the
 * trimmed text.
 */
package com.fendenix.yaohs.module.hunt_list.view;

import android.text.Editable;
import android.text.TextWatcher;

public final class HuntSearchTextWatcher implements TextWatcher {
    public final HuntSearchView searchView;

    public HuntSearchTextWatcher(HuntSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimming makes "  ab " arrive as "ab" and whitespace-only input arrive as an empty
        // string. This runs after every change, including text set by code.
        String keyWord = editable.toString().trim();
        searchView.getListener().onCallback(101, keyWord);
    }
}
