/*
 * Runs the search when the keyboard's search action is pressed in the edit text.
 */
package com.fendenix.yaohs.module.columnbrand;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fendenix.yaohs.tools.KeyEventHandler;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BrandAreaActivity activity;

    public SearchEditorActionListener(BrandAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Unlike the hunt button, no searchState check is made; any search action sends the
        // trimmed text, even empty, and returning true consumes it. Other actions return false for
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BrandAreaActivity activity = this.activity;
            String keyWords = activity.etIn.getText().toString().trim();
            //隐藏键盘
            KeyEventHandler.hideKeyboard(activity);
            // 执行搜索请求
            activity.brandFragment.search(keyWords);
            return true;
        }
        return false;
    }
}
