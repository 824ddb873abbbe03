/*
 * Debounced click on the horizontal edit bar that only forwards callback code 102, with no data,
 * to the view's listener.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 * 文字横版-编辑点击。
 * 执行逻辑：回调 102。
 */
public final class LiveEdtLanTopClick extends NoDoubleClickListener {

    public final LiveEdtLanView view;

    public LiveEdtLanTopClick(LiveEdtLanView view) {
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
            view.getListener().onCallback(102);
    }
}
