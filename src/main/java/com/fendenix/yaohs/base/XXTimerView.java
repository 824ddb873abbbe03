/*
 * Countdown display that turns a target time into hours, minutes and seconds inside a swappable
 * item layout. setType inflates the layout and binds the text views, and the setEndTime variants
 * store the target in epoch milliseconds, and whichever call completes both starts the timer. The
 * timer runs at once and then every second until no seconds remain, then shows zero, stops, hides
 * the end view and reports 100 to the listener.
 */
package com.fendenix.yaohs.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.tools.DateUtils;

/**
 * <p>描述：XTimerView支持时分秒倒计时<p/>
 */
public class XXTimerView extends BaseXViewGroup {
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the view.
     */
    private Handler handler = new Handler();
    private View endView;
    private long endTime = 0;
    private Runnable runnable;
    private View currentLayout;
    private TextView tvHour, tvMin, tvSec, tv_hour_t, tv_min_t, tv_sec_t;
    private FrameLayout frameContainer;
    private int type = 0;
    /**
     * Guards against a parallel timer when setEndTime is called again, and the running task
     * rereads endTime each tick, so a new end still takes effect on the next second.
     */
    private boolean isTimerRunning = false;

    @Override
    public int getLayoutId() {
        return R.layout.view_xtimer;
    }

    public XXTimerView(Context context) {
        super(context);
    }

    public XXTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XXTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void iniView() {
        super.iniView();
        frameContainer = findViewById(R.id.frame_container);
        // Builds the default layout only when no setType call has already installed one.
        if (currentLayout == null)//默认类型0
        {
            setType(0);
        }
    }


    /**
     * 格式化时分秒
     */
    private String format(long time) {
        // Pads only single digits, so 7 gives "07" and 123 stays "123".
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    /**
     * 更新视图
     */
    private void show(long second) {
        if (second < 0) second = 0;
        // For example, 3725 seconds gives hour 1, min 2, sec 5, shown as 01, 02, 05.
        long hour = second / 3600;
        long min = (second % 3600) / 60;
        long sec = second % 60;

        if (type == 1) {
            if (tvHour != null) tvHour.setText(format(hour));
            if (tvMin != null) tvMin.setText(format(min));
            if (tvSec != null) tvSec.setText(format(sec));
        } else {
            if (tvHour != null) tvHour.setText(format(hour));
            if (tvMin != null) tvMin.setText(format(min));
            if (tvSec != null) {
                tvSec.setText(format(sec));
            }

            /* 时 */
            if (tvHour != null) {
                // Outside type 1 the hour value and its label collapse when under one hour.
                tvHour.setVisibility(hour == 0 ? View.GONE : View.VISIBLE);
            }
            if (tv_hour_t != null) {
                tv_hour_t.setVisibility(hour == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * 配置数据（秒）
     */
    public void setEndTimeMiao(long timeMiao) {
        // Seconds since the epoch, scaled to the millisecond stamp that the timer compares with
        // System.currentTimeMillis.
        setEndTime(timeMiao * 1000);
    }

    /**
     * 配置数据（时间戳）
     */
    public void setEndTime(long time) {
        endTime = time;
        // A zero or negative value is stored but never starts the timer.
        startTimerIfReady();
    }

    /**
     * 配置数据（时间）
     */
    public void setEndTimeString(String timeString) {
        setEndTime(DateUtils.parseDate(timeString, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 结束的View
     */
    public void setEndView(View endView) {
        this.endView = endView;
        if (endView != null) endView.setVisibility(View.VISIBLE);
    }

    /**
     * 布局选择
     */
    public void setType(int type) {
        this.type = type;

        // 如果已经存在布局，移除它并停止定时器
        if (currentLayout != null) {
            // The timer is stopped with the old layout, and startTimerIfReady below restarts it
            // against the newly bound views.
            frameContainer.removeView(currentLayout);
            stopTimer();
        }

        // 根据类型选择布局ID
        int layoutId;
        // Type 2 uses the second item layout, and 1 and every other value use the first.
        if (type == 1) {
            layoutId = R.layout.view_xtimer_item1;
        } else if (type == 2) {
            layoutId = R.layout.view_xtimer_item2;
        } else {
            layoutId = R.layout.view_xtimer_item1;
        }

        // 创建并添加新布局
        currentLayout = LayoutInflater.from(getContext()).inflate(layoutId, frameContainer, false);
        frameContainer.addView(currentLayout);

        // 获取TextView引用
        tvHour = currentLayout.findViewById(R.id.tv_hour);
        tvMin = currentLayout.findViewById(R.id.tv_min);
        tvSec = currentLayout.findViewById(R.id.tv_secd);
        tv_hour_t = currentLayout.findViewById(R.id.tv_hour_t);
        tv_min_t = currentLayout.findViewById(R.id.tv_min_t);

        // 尝试启动定时器
        startTimerIfReady();
    }

    /**
     * 尝试启动定时器（即可设置文本+结束时间）
     */
    private void startTimerIfReady() {
        // All three number views must be bound and an end time set, so setType and setEndTime may
        // come in either order.
        if (tvHour != null && tvMin != null && tvSec != null && endTime > 0 && !isTimerRunning) {
            startTimer();
        }
    }

    /**
     * 开始定时器
     */
    private void startTimer() {
        // 停止之前的定时器
        stopTimer();
        isTimerRunning = true;

        // 创建新的Runnable
        runnable = new Runnable() {
            @Override
            public void run() {
                // Integer division truncates, so 999 ms left gives 0 and the countdown ends at
                // once.
                long second = (endTime - System.currentTimeMillis()) / 1000L;
                if (second > 0) {
                    show(second);
                    handler.postDelayed(this, 1000); // 每秒更新一次
                } else {
                    // 倒计时结束
                    show(0);
                    stopTimer();

                    // 隐藏结束View
                    if (endView != null) endView.setVisibility(View.GONE);

                    // 回调通知
                    if (getListener() != null) getListener().onCallback(100);
                }
            }
        };

        // 立即执行一次
        handler.post(runnable);
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
        isTimerRunning = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nothing in this class restarts it on reattach, but a later setEndTime or setType does.
        stopTimer(); // 确保离开屏幕时停止定时器
    }
}
