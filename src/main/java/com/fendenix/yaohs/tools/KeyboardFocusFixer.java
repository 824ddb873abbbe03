/*
 * Watches global layout changes on the EditText's window to decide whether the soft keyboard is
 * showing. It compares the root view's height with the height of the visible display frame. The
 * keyboardVisible flag keeps the last decision, so each show or hide transition is acted on once
 * rather than on every layout pass. When a hide is detected, focus is cleared from each non-null
 * view in pendingFocusables.
 */
package com.fendenix.yaohs.tools;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import java.util.LinkedList;
import java.util.List;

/**
 * <p>功能：监听软键盘显示与隐藏，键盘隐藏时清除焦点</p>
 */

public final class KeyboardFocusFixer implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditText editText;
    public final LinkedList<FocusTarget> pendingFocusables;
    /**
     * Starts false, so the first layout that shows the keyboard counts as a show transition.
     */
    public boolean keyboardVisible;

    public KeyboardFocusFixer(EditText editText) {
        pendingFocusables = new LinkedList<>();
        this.editText = editText;
        this.keyboardVisible = false;

        // The listener is registered in the constructor, so layout callbacks can arrive as soon as
        // the object exists.
        editText.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        // Fills visibleBound with the part of the window not covered by system UI or the keyboard.
        // For example, a root height of 2000 and a visible height of 1100 give a diff of 900,
        // which is above the 500 threshold, so the keyboard counts as shown.
        Rect visibleBound = new Rect();
        editText.getWindowVisibleDisplayFrame(visibleBound);
        // 根视图高度与可视区域高度之差
        int heightDiff = editText.getRootView().getHeight() - (visibleBound.bottom - visibleBound.top);
        // 状态栏与导航栏也算在高度差里，高密度屏上二者之和可超过100像素，故以根视图高度的四分之一为界
        int threshold = editText.getRootView().getHeight() / 4;

        // 高度差大于界限认为键盘弹出，小于界限认为键盘收起
        if (!keyboardVisible && heightDiff > threshold) {
            // 显示键盘时
            keyboardVisible = true;
            for (FocusTarget node : (List<FocusTarget>) pendingFocusables) {
                if (null != node) {

                }
            }

        } else if (keyboardVisible && heightDiff < threshold) {
            // 隐藏键盘时
            keyboardVisible = false;
            // A diff exactly equal to the threshold matches neither branch, so the state stays as
            // it was.
            for (FocusTarget node : (List<FocusTarget>) pendingFocusables) {
                if (null != node) {
                    // Touch-mode focusability is switched off before clearFocus so the view cannot
                    // be picked again as the next focus holder. It is then switched back on so the
                    // view can be tapped into later.
                    View view = node.view;
                    // 先取消触摸模式下可获取焦点
                    view.setFocusableInTouchMode(false);
                    view.clearFocus();
                    // 重新设置可焦点模式
                    view.setFocusableInTouchMode(true);
                }
            }
        }
    }
}
