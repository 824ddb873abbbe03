/*
 * Runs the search when the hunt button is released while the bar is fully open.
 */
package com.fendenix.yaohs.module.columnbrand;

import android.view.MotionEvent;
import android.view.View;

import com.fendenix.yaohs.tools.KeyEventHandler;

public final class HuntTouchListener implements View.OnTouchListener {
    public final BrandAreaActivity activity;

    public HuntTouchListener(BrandAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only the finger-up event counts, and returning true consumes it; every other case
        // returns false for default handling, so taps while closed or animating do nothing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            BrandAreaActivity activity = this.activity;
            if (activity.searchState == BrandAreaActivity.SEARCHING) {
                String keyWords = activity.etIn.getText().toString().trim();
                //隐藏键盘
                KeyEventHandler.hideKeyboard(activity);
                // 执行搜索请求
                activity.brandFragment.search(keyWords);
                return true;
            }
        }
        return false;
    }
}
