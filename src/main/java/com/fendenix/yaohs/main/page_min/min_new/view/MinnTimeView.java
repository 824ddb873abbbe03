/*
 * Shows a countdown to a deadline as hours, minutes and seconds. setTime or showCountdown parses a
 * "yyyy-MM-dd HH:mm:ss" string, turns it into a remaining-seconds count, and setStartTime stores
 * the absolute endTime and starts a repeating one-second timer. tick recomputes the remaining
 * seconds from endTime on each call and renders them through show. When two seconds or fewer
 * remain, tick stops the timer and sends 100 to the listener. The timer is stopped when the view
 * leaves the window and restarted when it returns.
 */
package com.fendenix.yaohs.main.page_min.min_new.view;

import android.content.Context;
import android.support.v4.media.session.UiHelpers;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.tools.DateUtils;

import app.minn.click.CountdownCallback;

public class MinnTimeView extends BaseXViewGroup {

    public MinnTimeView(Context context) { super(context); }

    @Override public int getLayoutId() { return R.layout.view_minn_time_new; }

    /**
     * Absolute deadline in epoch milliseconds. It is 0 until setStartTime runs, and the display is
     * always derived from it rather than from the timer's own count.
     */
    public long endTime = 0;
    public TextView timeText;
    public CountdownTimer countdown;

    // 每秒回调：剩余不足 2 秒时停止计时并通知监听者
    public static void tick(MinnTimeView view) {
        // Integer division truncates, so 2,900 ms left gives 2. That is not above 2, so the
        // countdown finishes while up to about three seconds still remain.
        long remaining = (view.endTime - System.currentTimeMillis()) / 1000L;
        if (remaining > 2L) {
            view.show(remaining);
        } else {
            view.countdown.stop();
            // show clamps -1 to 0, so the text reads 00:00:00 before the listener is called.
            view.show(-1L);
            view.getListener().onCallback(100);
        }
    }

    @Override
    public final void iniView() {
        super.iniView();
        timeText = findViewById(R.id.view_time_txt);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countdown != null) {
            // Runs only if setStartTime has already created the timer. endTime is unchanged, so
            // the display resumes against the same deadline.
            countdown.start(4 * 60 * 60 * 1000, 1000, new CountdownCallback(this));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countdown != null) countdown.stop();
    }

    private void setStartTime(long remainingSeconds) {
        int hour = 4;
        // For example, 90 remaining seconds gives 90,000 ms, so endTime is now plus 90 s.
        long duration = remainingSeconds * 1000;
        LogUtils.e(duration);
        endTime = System.currentTimeMillis() + duration;
        LogUtils.e(DateUtils.formatTime(endTime, "yyyy-MM-dd HH:mm:ss"));

        // The timer is created once and reused, so each later call restarts the same instance.
        if (countdown == null) {
            countdown = new CountdownTimer(17, false);
        }
        // The span is a fixed 14,400,000 ms whatever the remaining time is.
        long totalDuration = hour * 60 * 60 * 1000;
        countdown.start(totalDuration, 1000, new CountdownCallback(this));
    }

    // 按结束时间显示或隐藏传入的视图并开始倒计时
    public final void showCountdown(View view, String time) {
        try {
            long remaining = (DateUtils.parseTime(time, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis()) / 1000L;
            if (remaining > 0L) {
                view.setVisibility(VISIBLE);
                setStartTime(remaining);
            } else {
                // A past deadline hides the view. A parse failure lands in the catch block and
                // leaves the visibility as it was.
                view.setVisibility(GONE);
                if (countdown != null) countdown.stop();
            }
        } catch (Exception e) {
            // 时间格式无效时忽略
        }
    }

    public void setColor(int color) {
        timeText.setTextColor(color);
    }

    public void setSize(int size) {
        timeText.setTextSize(size);
    }

    public void setTime(String time) {
        try {
            long remaining = (DateUtils.parseTime(time, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis()) / 1000L;
            if (remaining > 0L) {
                setStartTime(remaining);
            } else {
                if (countdown != null) countdown.stop();
            }
        } catch (Exception e) {
            // 时间格式无效时忽略
        }
    }

    public final void show(long ms) {
        // 核心目的：将剩余秒数转换为时分秒格式并显示
        if (ms < 0) ms = 0;
        long totalSec = ms;
        // 90,061 s gives dd 1, hh 1, mm 1 and ss 1. Days are folded into hours, so the text is
        // 25:01:01.
        long dd = totalSec / (60 * 60 * 24);
        long hh = totalSec % (60 * 60 * 24) / (60 * 60);
        long mm = totalSec % (60 * 60 * 24) % (60 * 60) / 60;
        long ss = totalSec % (60 * 60 * 24) % (60 * 60) % 60;
        long hour = dd * 24 + hh;
        timeText.setText(padTwo(hour) + ":" + padTwo(mm) + ":" + padTwo(ss));
    }

    public static String padTwo(long n) {
        // Values 0 to 9 get the "0" prefix, so 5 is passed as withPrefix(5, "0").
        if (n < 10) {
            return UiHelpers.withPrefix(n, "0");
        }
        return UiHelpers.withPrefix(n, "");
    }

    public MinnTimeView(Context context, AttributeSet set) {
        super(context, set);
    }

    public MinnTimeView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }
}
