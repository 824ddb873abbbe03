package com.fendenix.yaohs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Swipe-to-delete row (the cart's goods rows): a horizontal layout whose first child fills the
 * row and whose other children (the delete button) sit to its right, shown by swiping the row
 * left. autoScroll(DIRECTION_EXPAND) opens it, autoScroll(DIRECTION_SHRINK) closes it.
 */
public class SwipeLinearLayout extends LinearLayout {
    /**
     * Passed to autoScroll. Any value other than DIRECTION_EXPAND closes the row.
     */
    public static final int DIRECTION_EXPAND = 0;
    public static final int DIRECTION_SHRINK = 1;

    private final Scroller scroller;
    private final int touchSlop;
    private float downX, downY, lastX;
    private boolean dragging;

    public SwipeLinearLayout(Context context) {
        this(context, null);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Width of the hidden children on the right: how far the row can be swiped. */
    private int menuWidth() {
        int width = 0;
        // Starts at 1 because child 0 is the row itself. GONE children add no width.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) width += child.getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The first child takes the whole row; the rest follow it, off screen to the right.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The first child gets the full inner width, whatever it measured, so the rest start
            // past the right padding. For example, a 400 px row with 16 px padding on each side
            // gives the first child 368 px, and the delete button starts at x = 384.
            int width = i == 0 ? r - l - getPaddingLeft() - getPaddingRight() : child.getMeasuredWidth();
            child.layout(left, top, left + width, top + child.getMeasuredHeight());
            left += width;
        }
    }

    /** Scrolls the row open (DIRECTION_EXPAND) or closed (DIRECTION_SHRINK). */
    public void autoScroll(int direction) {
        int current = getScrollX();
        int target = direction == DIRECTION_EXPAND ? menuWidth() : 0;
        // The distance is relative to the current scroll, so a half-open row animates from where
        // it is. The animation takes 300 ms.
        scroller.startScroll(current, 0, target - current, 0, 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // computeScroll runs during draw; invalidating again keeps frames coming until the
            // scroller finishes.
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // A horizontal move takes the gesture from the children (and the list).
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Once dragging, every later event of the gesture comes to onTouchEvent instead of the
        // children.
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes lastX - x positive, which scrolls the content left
                // and opens the row.
                int next = getScrollX() + (int) (lastX - ev.getX());
                // Clamped to 0..menuWidth, so the row can't be pulled past closed or past fully
                // open.
                scrollTo(Math.max(0, Math.min(menuWidth(), next)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Opened past half the menu: snap open, else snap closed.
                autoScroll(getScrollX() > menuWidth() / 2 ? DIRECTION_EXPAND : DIRECTION_SHRINK);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
