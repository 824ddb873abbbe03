/*
 * Builds three dark boxes split by colons and fills them from a millisecond countdown.
 * setCountdown is the only writer of the box text, and the constructor calls it with -1, so a new
 * view reads 00:00:00.
 */
package com.fendenix.yaohs.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Flash-sale countdown shown as hours : minutes : seconds; a negative countdown shows 00:00:00.
 */
public class SeckillTimeView extends LinearLayout {
    public TextView hourText;
    public TextView minuteText;
    public TextView secondText;

    public SeckillTimeView(Context context) {
        this(context, null);
    }

    public SeckillTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // addView appends, so the call order is the on-screen order: hour, colon, minute, colon,
        // second.
        hourText = addBox(context);
        addColon(context);
        minuteText = addBox(context);
        addColon(context);
        secondText = addBox(context);
        setCountdown(-1L);
    }

    private TextView addBox(Context context) {
        TextView box = new TextView(context);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.BLACK);
        box.setGravity(Gravity.CENTER);
        // Two density-independent pixels of side padding, truncated to whole pixels: 2 at density
        // 1, and 5 at density 2.625 (5.25 truncated).
        int pad = (int) (2 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, 0, pad, 0);
        addView(box);
        return box;
    }

    private void addColon(Context context) {
        TextView colon = new TextView(context);
        colon.setText(":");
        addView(colon);
    }

    /**
     * Shows the time left, in milliseconds.
     */
    public void setCountdown(long millis) {
        // A negative input clamps to 0, and the rest is truncated to whole seconds, so 1999 ms
        // shows 00:00:01.
        long seconds = millis < 0 ? 0 : millis / 1000;
        // Hours do not wrap at 24: 90000 s gives "25", and 360000 s or more prints three digits.
        hourText.setText(String.format(Locale.ROOT, "%02d", seconds / 3600));
        // For 3725 s, 3725/60 is 62 and 62%60 gives "02" minutes; 3725%60 gives "05" seconds.
        minuteText.setText(String.format(Locale.ROOT, "%02d", seconds / 60 % 60));
        secondText.setText(String.format(Locale.ROOT, "%02d", seconds % 60));
    }
}
