/*
 * Implements a countdown badge like LiveDhbView but with no claim state and no click handler.
 * setDownTime stops any running timer and hides the view. For a positive time it then shows the
 * view with hh:mm:ss text and starts a timer whose task is LiveCountdownTask with this view and
 * code 3. The view is hidden after iniView and on detach, when its timer is also reset. The
 * listener passed to setOnHbyListener is kept in a public field.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.click.LiveCountdownTask;
import app.countdown.CountdownTimer;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

import java.util.Locale;

public class LiveDhbyView extends BaseXViewGroup {

    public Marker listener;
    public TextView timeText;

    public CountdownTimer countDownTimer;

    public static final int DEFAULT_FLAG = 0;

    public LiveDhbyView(@NonNull Context context) {
        super(context);
    }

    public LiveDhbyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveDhbyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void iniView() {
        super.iniView();

        timeText = findViewById(R.id.tv_hby_time);
        setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_dhby;
    }

    public void setOnHbyListener(Marker listener) {
        this.listener = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.reset();
            countDownTimer = null;
        }
        setVisibility(GONE);
    }

    public void setDownTime(long downTime) {
        // The old timer is reset before anything else, so a repeated call never leaves two
        // countdowns running.
        if (countDownTimer != null) {
            countDownTimer.reset();
            countDownTimer = null;
        }
        setVisibility(GONE);
        // A zero or negative time leaves the view hidden and starts no timer.
        if (downTime <= DEFAULT_FLAG) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The time is written once before the timer starts, so the text is right before the first
        // tick.
        showRemainingTime(downTime);
        // Seconds become milliseconds: 45 gives a 45000 ms timer with one-second ticks.
        countDownTimer = new CountdownTimer(downTime * 1000L, 1000L, new LiveCountdownTask(this, 3));
        countDownTimer.start();
    }

    public void showRemainingTime(long remainingTime) {
        if (timeText == null) {
            return;
        }
        if (remainingTime <= DEFAULT_FLAG) {
            // At zero or below the text reads 00:00, a shorter format than the hh:mm:ss used for
            // positive times.
            timeText.setText("00:00");
            return;
        }
        // Uses the same split as LiveDhbView: 3599 gives 00:59:59 and 7200 gives 02:00:00.
        long hours = remainingTime / 3600;
        long minutes = (remainingTime % 3600) / 60;
        long seconds = remainingTime % 60;
        timeText.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
    }
}
