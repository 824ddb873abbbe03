/*
 * Debounced send click for the vertical edit view. Non-empty input is passed to the view's
 * listener with code 100, and then the field is emptied and unfocused.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

import keyboard.KeyboardUtils;

/**
 * 文字竖版-编辑发送点击。
 * 执行逻辑：校验输入 → 回调发送文字 → 收起键盘。
 */
public final class LiveEdtViewSendClick extends NoDoubleClickListener {

    public final LiveEdtView view;

    public LiveEdtViewSendClick(LiveEdtView view) {
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        //输入为空时不发送
        if (!TextUtils.isEmpty(view.editText.getText())) {
            String text = String.valueOf(view.editText.getText());
            view.getListener().onCallback(100, text);
            //重置一下
            view.editText.setText("");
            view.editText.clearFocus();
        }
        // Runs whether or not anything was sent, and the cast requires the view's context to be an
        // Activity.
        KeyboardUtils.hideKeyboard((Activity) view.getContext());
    }
}
