/*
 * Counts down to an end time and shows the remaining time as hours, minutes and seconds.
 * setStartTime fixes endTimeMillis and starts a shared CountdownTimer; attaching to a window
 * restarts that timer and detaching cancels it. onTick derives the remaining seconds from
 * endTimeMillis and the clock, so the display follows the end time rather than the timer's own
 * duration. Near zero, onTick cancels the timer, shows zeros and reports to the view's listener.
 */
package com.fendenix.yaohs.main.page_min.red_lucky.view;

import android.content.Context;
import android.support.v4.media.session.UiHelpers;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;

import app.ui.adapter.MultiHolder;

public class RedyTimeView extends BaseXViewGroup {

    public TextView hourText, minuteText, secondText;

    /**
     * Created lazily by setStartTime. Until that first call it stays null, and attaching or
     * detaching does nothing.
     */
    public CountdownTimer countDownTimer;

    public RedyTimeView(Context context) {
        super(context);
    }

    public RedyTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedyTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_redy_time;
    }

    @Override
    public final void iniView() {
        super.iniView();
        hourText = findViewById(R.id.tv_hour);
        minuteText = findViewById(R.id.tv_min);
        secondText = findViewById(R.id.tv_secd);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownTimer != null) {
            countDownTimer.start(60 * 60 * 1000 * 4L, 1000, new MultiHolder(this, 7));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Absolute wall-clock end time in milliseconds; it is 0 until setStartTime runs.
     */
    public long endTimeMillis = 0;

    public void setStartTime(long startTime) {
        // startTime is in seconds, so 90 gives an end time 90,000 ms from now.
        endTimeMillis = System.currentTimeMillis() + startTime * 1000;
        if (countDownTimer == null) {
            countDownTimer = new CountdownTimer(17, false);
        }
        countDownTimer.start(4 * 60 * 60 * 1000, 1000, new MultiHolder(this, 7));
    }

    public static void onTick(RedyTimeView holder) {

        // 将 毫秒 转换 为 秒
        long time = (holder.endTimeMillis - System.currentTimeMillis()) / 1000;

        // With 2 s or less remaining the countdown ends: the timer is cancelled, zeros are shown
        // and the listener receives 100.
        if (time > 2) {
            holder.show(time);
        } else {
            holder.countDownTimer.cancel();
            holder.show(-1);
            holder.getListener().onCallback(100);
        }
    }

    public final void show(long seconds) {
        // 在这里更新 TextView，显示倒计时时间
        if (seconds < 0) {
            seconds = 0;
        }

        // Days are folded back into the hour field below. For example, 90,000 s gives 1 day and 1
        // hour, so the hour text shows 25.
        long days = seconds / (24 * 60 * 60);
        long hours = (seconds % (24 * 60 * 60)) / (60 * 60);
        long minutes = (seconds % (60 * 60)) / 60;
        // For 3725 s this yields hours 1, minutes 2 and seconds 5, which are formatted as 01, 02
        // and 05.
        seconds = seconds % 60;

        hourText.setText(formatTime(hours + days * 24));
        minuteText.setText(formatTime(minutes));
        secondText.setText(formatTime(seconds));
    }

    public static String formatTime(long time) {
        // Values under 10 are passed a "0" prefix and larger ones an empty prefix, including hour
        // counts above 99.
        if (time < 10) {
            return UiHelpers.withPrefix(time, "0");
        } else {
            return UiHelpers.withPrefix(time, "");
        }
    }

}
