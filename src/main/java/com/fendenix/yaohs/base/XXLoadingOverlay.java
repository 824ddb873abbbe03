/*
 * Full-size transparent overlay with a centered ProgressBar that avoids flicker on short loads.
 * show() makes it visible only after DELAY_SHOW_TIME ms, and once it is visible hide() keeps it up
 * until MIN_SHOW_TIME ms have passed. with() finds or adds one overlay per parent. show and hide
 * work together through two posted Runnables, startTime, the isPostedShow and isPostedHide flags
 * that stop double posting, and isDismissed, which stops a pending show from firing after a hide.
 */
package com.fendenix.yaohs.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 原生 View 加载遮罩
 * 特性：自带延迟显示与最小展示时长防闪烁机制
 */
public class XXLoadingOverlay extends FrameLayout {

    private ProgressBar progressBar;

    // 记录加载开始的绝对时间，用于计算最小展示时间
    private long startTime = -1;

    /**
     * Each flag is true while its Runnable is queued, so repeated calls do not queue it twice.
     */
    private boolean isPostedShow = false;
    private boolean isPostedHide = false;

    // 标记变量，用于拦截异步操作的竞态问题
    private boolean isDismissed = false;

    // 定义延迟显示的任务
    private final Runnable mShowRunnable = () -> doDelayedShow();

    // 定义延迟隐藏的任务
    private final Runnable mHideRunnable = () -> doDelayedHide();

    // 最小展示时间
    private static final int MIN_SHOW_TIME = 500;

    // 延迟展示时间
    private static final int DELAY_SHOW_TIME = 300;

    public XXLoadingOverlay(Context context) {
        super(context);
        init(context);
    }

    public XXLoadingOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XXLoadingOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public XXLoadingOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 40 dp at density 2.625 is 105.0, plus 0.5 gives 105.5,
        // truncated to 105.
        return (int) (dp * density + 0.5f);
    }

    private void init(Context context) {
        // 1. 默认拦截点击事件
        setClickable(true);
        setFocusable(true);

        // 2. 设置无背景透明遮罩
        setBackgroundColor(Color.TRANSPARENT);

        // 3. 初始化系统原生的 ProgressBar
        progressBar = new ProgressBar(context);

        // 4. 设置布局参数 (居中显示)
        int size = dp2px(context, 40);
        LayoutParams params = new LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        // The ProgressBar is centered at 40 dp and can be resized later with setLoadingSize.
        addView(progressBar, params);

        // 默认隐藏
        setVisibility(GONE);
    }

    /**
     * 延时时间到后，真正执行的显示动作
     */
    void doDelayedShow() {
        isPostedShow = false;
        // A hide() after the show was posted sets isDismissed, so a Runnable that still fires does
        // nothing.
        if (!isDismissed) {
            // The visible period is measured from this moment, not from the show() call.
            this.startTime = System.currentTimeMillis();
            setVisibility(VISIBLE);
        }
    }

    /**
     * 延时时间到后，真正执行的隐藏动作
     */
    void doDelayedHide() {
        isPostedHide = false;
        // Clearing startTime lets the next hide() act at once if no show has completed.
        startTime = -1;
        setVisibility(GONE);
    }

    // =========================================================================
    //                          核心 API 抓取
    // =========================================================================

    /**
     * 获取或初始化 XXLoadingOverlay 实例
     */
    public static XXLoadingOverlay with(ViewGroup parent) {
        // A null parent gives null, so callers must check the result.
        if (parent == null) return null;

        // 查找是否已经存在
        for (int i = 0; i < parent.getChildCount(); i++) {
            // The first overlay child found is reused, so repeated with() calls on one parent
            // share a single instance.
            if (parent.getChildAt(i) instanceof XXLoadingOverlay) {
                return (XXLoadingOverlay) parent.getChildAt(i);
            }
        }

        // 不存在则创建并铺满父容器
        XXLoadingOverlay overlay = new XXLoadingOverlay(parent.getContext());
        // Added as the last child, so it is drawn after the parent's existing children.
        parent.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        return overlay;
    }

    // =========================================================================
    //                          逻辑控制 API
    // =========================================================================

    /**
     * 设置加载图标的大小
     */
    public void setLoadingSize(int sizeDp) {
        Context context = getContext();
        int sizePx = dp2px(context, sizeDp);
        ViewGroup.LayoutParams params = progressBar.getLayoutParams();
        // init always adds the ProgressBar with params, so in practice this check passes.
        if (params != null) {
            params.width = sizePx;
            params.height = sizePx;
            progressBar.setLayoutParams(params);
        }
    }

    /**
     * 是否开启点击事件
     */
    public void setInterceptTouch(boolean intercept) {
        // false lets touches pass through to the views underneath.
        setClickable(intercept);
        setFocusable(intercept);
    }

    /**
     * 显示加载遮罩
     */
    public void show() {
        // Clearing startTime means a hide() before the delayed show fires is treated as "never
        // shown" and takes effect at once.
        this.startTime = -1; // 重置时间计算
        this.isDismissed = false; // 恢复状态
        removeCallbacks(mHideRunnable);
        isPostedHide = false;
        // A show that is already queued is not posted again, so the delay counts from the first
        // call.
        if (!isPostedShow) {
            // 延迟控制，如果在延迟时间内被手动关闭，则不渲染
            postDelayed(mShowRunnable, DELAY_SHOW_TIME);
            isPostedShow = true;
        }
    }

    /**
     * 隐藏遮罩
     */
    public void hide() {
        this.isDismissed = true;
        removeCallbacks(mShowRunnable);
        isPostedShow = false;

        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - startTime;

        // Worked case: show() at 0 ms makes the overlay visible at 300 ms. hide() at 500 ms finds
        // 200 ms elapsed and posts the hide 300 ms later, so the overlay disappears at 800 ms
        // after 500 ms on screen.
        if (startTime == -1 || elapsedTime >= MIN_SHOW_TIME) {
            setVisibility(GONE);
            startTime = -1;
        } else {
            if (!isPostedHide) {
                // 剩余时间动态计算
                postDelayed(mHideRunnable, MIN_SHOW_TIME - elapsedTime);
                isPostedHide = true;
            }
        }
    }

    // ========================================================================
    //         防 API 频繁起停引发的 Memory Leaks
    // ========================================================================
    @Override
    public void onDetachedFromWindow() {
        // Queued Runnables are removed on detach so they cannot fire on a view that is no longer
        // in a window.
        removeCallbacks(mShowRunnable);
        removeCallbacks(mHideRunnable);
        super.onDetachedFromWindow();
    }
}
