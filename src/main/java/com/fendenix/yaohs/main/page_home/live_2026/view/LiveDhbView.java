/*
 * Implements a countdown badge that stays hidden until setDownTime is called. It then shows the
 * remaining seconds as hh:mm:ss and switches to a fixed label once no time is left. reset stops
 * the timer, clears claimable and hides the view. reset runs at the start of setDownTime and on
 * detach, so at most one timer is active. The tick task is LiveCountdownTask with this view and
 * code 2, and a click on the view goes to HomeMultiClickListener with code 9.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.click.LiveCountdownTask;
import app.countdown.CountdownTimer;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;

import java.util.Locale;

public class LiveDhbView extends BaseXViewGroup {

    public TextView timeText;

    public CountdownTimer countDownTimer;

    /**
     * True only while the fixed label is shown; reset and any setDownTime call with a positive
     * time set it back to false.
     */
    public boolean claimable = false;
    public static final int DEFAULT_VALUE = 0;

    public ActionCallback dhbListener;

    public LiveDhbView(@NonNull Context context) {
        super(context);
    }

    public LiveDhbView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveDhbView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void iniView() {
        super.iniView();

        timeText = findViewById(R.id.tv_hb_time);
        setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();

        setOnClickListener(new HomeMultiClickListener(this, 9));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_dhb;
    }

    public void setOnDhbListener(ActionCallback listener) {
        this.dhbListener = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    public void setDownTime(long downTime) {
        reset();
        // A zero or negative time starts no timer and shows the fixed label at once.
        if (downTime <= DEFAULT_VALUE) {
            showClaimButton();
            return;
        }
        claimable = false;
        setVisibility(VISIBLE);
        // The time is written once before the timer starts, so the text is right before the first
        // tick.
        showRemainingTime(downTime);

        // downTime is in seconds: 90 gives a 90000 ms timer ticking every 1000 ms.
        countDownTimer = new CountdownTimer(downTime * 1000L, 1000L, new LiveCountdownTask(this, 2));
        countDownTimer.start();
    }

    public void showClaimButton() {
        claimable = true;
        setVisibility(VISIBLE);
        if (timeText != null) {
            timeText.setText("立即领取");
        }
    }

    public void reset() {
        if (countDownTimer != null) {
            countDownTimer.reset();
            countDownTimer = null;
        }
        claimable = false;
        setVisibility(GONE);
    }

    public void showRemainingTime(long remainingTime) {
        // Does nothing while the text view has not yet been found by iniView.
        if (timeText == null) {
            return;
        }
        // At zero or below, the view switches to the fixed label and marks itself claimable.
        if (remainingTime <= DEFAULT_VALUE) {
            showClaimButton();
            return;
        }
        // Splits the seconds into parts: 3725 gives 1 hour, 125 % 3600 / 60 = 2 minutes and 3725 %
        // 60 = 5 seconds, shown as 01:02:05; hours are not capped, so 360000 shows 100:00:00.
        long hours = remainingTime / 3600;
        long minutes = (remainingTime % 3600) / 60;
        long seconds = remainingTime % 60;
        timeText.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
    }

}
