/*
 * Runnable that LiveEdtLanView posts to do one piece of deferred work on itself, chosen by the
 * mode given at construction. Mode 0 registers a keyboard-state listener built around the view.
 * Mode 1 measures the edit row and sets the collapsed input width. Mode 2, or any other value,
 * hides the toolbar.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import hunt.HuntLayoutHelper;
import app.listener.MultiListener;

public final class DeferredTask implements Runnable {
    public final int mode;
    @NonNull
    public final LiveEdtLanView owner;

    public DeferredTask(@NonNull LiveEdtLanView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void run() {
        LiveEdtLanView $this = owner;
        switch (mode) {
            case LiveEdtLanView.DEFAULT_MODE: {
                // 监听键盘状态变化 (the landscape chat fragment keeps the listener as insetsListener)
                HuntLayoutHelper.INSTANCE.insetsListener.setOnKeyboardStateChangeListener(new MultiListener($this, 17));
                break;
            }
            case 1: {
                // 1. 获取 T0
                int T0 = $this.editRow.getWidth();

                // 2. 获取两边 padding
                int A = $this.editRow.getPaddingLeft();
                int B = $this.editRow.getPaddingRight();

                // 3. 展开宽度 T1
                $this.expandedWidth = T0 - A - B;

                // 4. 折叠宽度
                $this.collapsedWidth = $this.expandedWidth / 2;

                // 5. 初始化 RoundLinearLayout 的宽度和 weight
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) $this.editBg.getLayoutParams();
                layoutParams.width = $this.collapsedWidth;
                layoutParams.weight = 0; // 取消 weight，使用固定宽度
                $this.editBg.setLayoutParams(layoutParams);

                break;
            }
            // Mode 2 is the end action of the toolbar fade-out in animateToggle, and any unknown
            // mode also falls through to this branch.
            case 2:
            default: {
                $this.toolBar.setVisibility(View.GONE);
                break;
            }
        }
    }
}
