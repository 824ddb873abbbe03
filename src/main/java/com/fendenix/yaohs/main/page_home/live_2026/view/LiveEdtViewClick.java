/*
 * Debounced click on the vertical edit view that only forwards callback code 101, with no data, to
 * the view's listener.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 * 文字竖版-编辑点击。
 * 执行逻辑：回调 101。
 */
public final class LiveEdtViewClick extends NoDoubleClickListener {

    public final LiveEdtView view;

    public LiveEdtViewClick(LiveEdtView view) {
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        view.getListener().onCallback(101);
    }
}
