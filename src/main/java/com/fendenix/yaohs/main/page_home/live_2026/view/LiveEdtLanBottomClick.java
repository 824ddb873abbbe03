/*
 * Debounced click on the horizontal edit bar that only forwards callback code 103, with no data,
 * to the view's listener.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 * 文字横版-编辑点击。
 * 执行逻辑：回调 103。
 */
public final class LiveEdtLanBottomClick extends NoDoubleClickListener {

    public final LiveEdtLanView view;

    public LiveEdtLanBottomClick(LiveEdtLanView view) {
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
           view.getListener().onCallback(103);
    }
}
