/*
 * Shows a countdown to a stored end time as hour, minute and second fields, folding days into the
 * hour count. setStartTime turns a seconds-remaining value into endTimeMillis and starts a
 * CountdownTimer. tick recomputes the remaining time from the clock on each call. Near zero it
 * cancels the timer, shows zeros and calls the listener with 100. The timer is cancelled on detach
 * and restarted on attach if one exists.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.tools.ActivityCallback;

/**
 * 从结束到开始的倒计时
 */
public class ZonePtTimeView extends BaseXViewGroup {

    public ZonePtTimeView(Context context) {
        super(context);
    }

    public ZonePtTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZonePtTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_zoom_time;
    }

    public TextView hourTitleView, minTitleView;
    public TextView hourView, minView, secondView;

    @Override
    public final void iniView() {
        super.iniView();
        hourView = findViewById(R.id.tv_hour);
        minView = findViewById(R.id.tv_min);
        secondView = findViewById(R.id.tv_secd);

        hourTitleView = findViewById(R.id.tv_hour_t);
        minTitleView = findViewById(R.id.tv_min_t);
    }

    /**
     * Created once by setStartTime and reused afterwards; it is null until then, so attach and
     * detach do nothing before that call.
     */
    public CountdownTimer timer;
    public long endTimeMillis = 0;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (null != timer) {
            // Restarts with the same 4-hour span and 1-second interval as setStartTime, but with a
            // different callback wrapper.
            timer.start(4 * 60 * 60 * 1000, 1000, new ActivityCallback(this, 19));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != timer) {
            timer.cancel();
        }
    }

    public void setStartTime(long china) {
        // The argument is seconds from now: 90 gives an end time 90,000 ms after the current time.
        endTimeMillis = china * 1000 + System.currentTimeMillis();
        if (timer == null) {
            timer = new CountdownTimer(17, false);
        }
        timer.start(4 * 60 * 60 * 1000, 1000, new app.listener3.CartItemWrapper(this, 17));
    }

    /**
     * Negative counts are clamped to zero. Example: 90061 s is 1 day, 1 h, 1 min and 1 s, shown as
     * 25:01:01.
     */
    public final void show(long secondCount) {
        if (secondCount < 0) {
            secondCount = 0;
        }

        long day = secondCount / (60 * 60 * 24);
        long hour = (secondCount % (60 * 60 * 24)) / (60 * 60);
        long minute = (secondCount % (60 * 60)) / 60;
        long second = secondCount % 60;
        long hour24 = day * 24 + hour;

        hourView.setText(padTime(hour24));
        minView.setText(padTime(minute));
        secondView.setText(padTime(second));
    }

    public static void tick(ZonePtTimeView view) {
        long delaySecond = (view.endTimeMillis - System.currentTimeMillis()) / 1000;
        // Remaining seconds come from the wall clock, not from a tick count; at 2 or fewer the
        // display jumps straight to 00:00:00.
        if (delaySecond > 2) {
            view.show(delaySecond);
        } else {
            view.timer.cancel();
            view.show(-1);

            view.getListener().onCallback(100);
        }
    }

    /**
     * Pads single digits to two places: 7 becomes "07", and 12 stays "12".
     */
    public static String padTime(long time) {
        if (time < 10) {
            return 0 + "" + time;
        } else {
            return "" + time;
        }
    }

    public static void setGradientColor(TextView textView, int colorInt) {
        if (textView.getBackground() instanceof GradientDrawable) {
            GradientDrawable skyDrawable = (GradientDrawable) textView.getBackground();
            // mutate keeps the color change from reaching other views that share the same
            // background state.
            skyDrawable.mutate();
            skyDrawable.setColor(colorInt);  //圆角背景颜色
        }
    }

    /**
     * Digits take firstTextColor, while the unit labels and the digit backgrounds take
     * secondTextColor, which comes first in the argument list.
     */
    public final void applyTextColors(int secondTextColor, int firstTextColor) {
        hourView.setTextColor(firstTextColor);
        minView.setTextColor(firstTextColor);
        secondView.setTextColor(firstTextColor);

        hourTitleView.setTextColor(secondTextColor);
        minTitleView.setTextColor(secondTextColor);

        setGradientColor(hourView, secondTextColor);
        setGradientColor(minView, secondTextColor);
        setGradientColor(secondView, secondTextColor);
    }

}
