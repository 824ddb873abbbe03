package com.fendenix.yaohs.tools.pass_input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import com.fendenix.yaohs.R;

import passinput.KeyActionListener;

public class NumKeyboardView extends GridLayout implements View.OnClickListener {

    public NumKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keys come from the inflated layout; ids missing there are skipped rather than failing.
        LayoutInflater.from(context).inflate(R.layout.view_num_keyboard, this, true);
        int[] ids = {
                R.id.key_0, R.id.key_1, R.id.key_2,
                R.id.key_3, R.id.key_4, R.id.key_5,
                R.id.key_6, R.id.key_7, R.id.key_8,
                R.id.key_9, R.id.key_del
        };
        for (int id : ids) {
            View v = findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
    }

    /**
     * The listener argument is not stored, so key presses are reported to no one.
     */
    public void setOnKeyActionListener(KeyActionListener listener) {
    }

    @Override
    public final void onClick(View v) {
        // The only action for any key is haptic feedback; no digit or delete is forwarded.
        v.performHapticFeedback(3);
    }
}
