/*
 * Recolours CashActivity's amount unit label on each edit. Non-blank text uses colour C1, and
 * blank text uses grey #999999. Whitespace such as "  " counts as blank after trim.
 */
package com.fendenix.yaohs.module.means.other;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.fendenix.yaohs.R;

/**
 * 监听价格输入
 */

public final class PriceTextWatcher implements TextWatcher {

    public final CashActivity activity;

    public PriceTextWatcher(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Reads the activity's bound label, so the watcher must be added after binding.
        if (s.toString().trim().length() > 0) {
            // 设置亮色

            activity.tvPriceUnit.setTextColor(activity.getColor(R.color.C1));
        } else {
            // 设置暗色

            activity.tvPriceUnit.setTextColor(Color.parseColor("#999999"));
        }

    }
}
