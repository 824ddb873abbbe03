/*
 * Full-screen overlay that shows a centred white spinner for loading, with timing rules against
 * flicker. show() posts the reveal after DELAY_SHOW_TIME, so a load that ends sooner never shows
 * the spinner. hide() cancels a pending reveal, and if the spinner has been visible for less than
 * MIN_SHOW_TIME it posts the hide for the remaining time. The isPosted flags stop a callback from
 * being posted twice, and isDismissed stops a reveal that runs after hide(). with() gives each
 * ViewGroup a single overlay, reusing one it finds.
 */
package com.gardevan.live.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LiveLoadingView extends FrameLayout {

    /**
     * Milliseconds a shown spinner stays up before hide() may remove it.
     */
    private static final int MIN_SHOW_TIME = 500;
    /**
     * Milliseconds show() waits before making the view visible.
     */
    private static final int DELAY_SHOW_TIME = 300;
    private ProgressBar progressBar;
    /**
     * Time the spinner became visible, or -1 while no reveal has run since the last show() or
     * hide.
     */
    private long startTime = -1;
    private boolean isPostedShow = false;
    private boolean isPostedHide = false;
    /**
     * Set by hide() and cleared by show(); a reveal that still runs after hide() sees it and stays
     * hidden.
     */
    private boolean isDismissed = false;
    private final Runnable mShowRunnable = new LiveLoadingTask(this,0);
    private final Runnable mHideRunnable = new LiveLoadingTask(this,1);

    public static void runShowTask(LiveLoadingView liveLoadingView) {
        liveLoadingView.showDelayed();
    }

    public static void runHideTask( LiveLoadingView liveLoadingView) {
        liveLoadingView.hideDelayed();
    }

    public LiveLoadingView(Context context) {
        super(context);
        init(context);
    }

    public LiveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 35 dp at density 2.75
        // gives 96.25 + 0.5 = 96.75, so 96 px.
        return (int) (dp * scale + 0.5f);
    }

    private void init(Context context) {
        // Being clickable and focusable lets the overlay take touches that would otherwise reach
        // views underneath; setInterceptTouch turns this off.
        setClickable(true);
        setFocusable(true);
        setBackgroundColor(Color.TRANSPARENT);
        progressBar = new ProgressBar(context);
        int d = dp2px(context, 35);
        LayoutParams layoutParams = new LayoutParams(d, d);
        layoutParams.gravity = Gravity.CENTER;
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(0xFFFFFFFF));
        addView(progressBar, layoutParams);
        // Starts hidden; only a show() followed by the delayed reveal makes it visible.
        setVisibility(GONE);
    }

    private void showDelayed() {
        isPostedShow = false;
        if (!isDismissed) {
            startTime = System.currentTimeMillis();
            setVisibility(View.VISIBLE);
        }
    }

    private void hideDelayed() {
        isPostedHide = false;
        startTime = -1;
        setVisibility(GONE);
    }

    /**
     * Returns the first LiveLoadingView already among the group's direct children, so repeated
     * calls share one overlay; otherwise adds a new one filling the group.
     */
    public static LiveLoadingView with(ViewGroup activity){
        if (activity==null){
            return null;
        }
        for (int i = 0; i < activity.getChildCount(); i++) {
            if (activity.getChildAt(i) instanceof LiveLoadingView) {
                return (LiveLoadingView) activity.getChildAt(i);
            }
        }
        LiveLoadingView loadingView = new LiveLoadingView(activity.getContext());
        activity.addView(loadingView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return loadingView;
    }

    public void hide() {
        isDismissed = true;
        removeCallbacks(mShowRunnable);
        isPostedShow = false;
        // Example: visible at t=1000 and hide() at t=1200 gives diff 200, so the hide is posted
        // 300 ms later. If no reveal has run, startTime is -1 and the view hides at once.
        long diff = System.currentTimeMillis() - startTime;
        if (startTime != -1 && diff < MIN_SHOW_TIME) {
            // A hide already pending is kept, not reposted, so the earliest timing stands.
            if (!isPostedHide) {
                postDelayed(mHideRunnable, MIN_SHOW_TIME - diff);
                isPostedHide = true;
            }
        } else {
            setVisibility(GONE);
            startTime = -1;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Pending callbacks are removed so they do not run once the view is off the window.
        removeCallbacks(mShowRunnable);
        removeCallbacks(mHideRunnable);
        super.onDetachedFromWindow();
    }

    public void setInterceptTouch(boolean isIntercept) {
        setClickable(isIntercept);
        setFocusable(isIntercept);
    }

    public void setLoadingSize(int dpSize) {
        int d = dp2px(getContext(), dpSize);
        ViewGroup.LayoutParams params = progressBar.getLayoutParams();
        // Params exist once init has added the progress bar; without them the call changes
        // nothing.
        if (params != null) {
            params.width = d;
            params.height = d;
            progressBar.setLayoutParams(params);
        }
    }

    public void show() {
        // Resetting startTime means a hide() before the delayed reveal takes the immediate branch.
        startTime = -1;
        isDismissed = false;
        // Cancels a pending minimum-time hide so it cannot hide the spinner this show() asks for.
        removeCallbacks(mHideRunnable);
        isPostedHide = false;
        if (!isPostedShow) {
            postDelayed(mShowRunnable, DELAY_SHOW_TIME);
            isPostedShow = true;
        }
    }
}
