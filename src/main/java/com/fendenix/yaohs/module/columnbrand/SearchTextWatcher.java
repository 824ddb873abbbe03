/*
 * Colors the hunt button text by whether the search box holds any text.
 */
package com.fendenix.yaohs.module.columnbrand;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final BrandAreaActivity activity;

    public SearchTextWatcher(BrandAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Length counts untrimmed text, so a box holding only spaces still gets the non-empty
        // color although the search then sends an empty trimmed string.
        if (editable.toString().length() > 0) {
            activity.tvBtnHunt.setTextColor(Color.parseColor("#3cbc2b"));
        } else {
            activity.tvBtnHunt.setTextColor(Color.parseColor("#c2c2c2"));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
