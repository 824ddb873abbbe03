/*
 * A RecyclerView that decides, move by move, whether its parent may intercept touches, so a nested
 * list can share gestures with a ViewPager2. On ACTION_DOWN it blocks the parent and records the
 * start point. On each move it keeps the parent blocked only while it can itself scroll along the
 * dominant drag axis. Up and cancel hand control back to the parent.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套在ViewPager2中时，按滑动方向决定是否允许父容器拦截触摸事件
 */

public class RecyclerViewAtViewPager2 extends RecyclerView {
    /**
     * The start point is stored in this view's local coordinates. It is set on ACTION_DOWN and
     * read on every later ACTION_MOVE.
     */
    public int startX;
    public int startY;
    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                // Blocking the parent at the start gives this list the first chance to claim the
                // gesture. Without this, the pager could take a horizontal drag before any move is
                // seen.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // Horizontal wins only when its distance is strictly larger, so equal distances
                // are judged on the vertical axis.
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                    // startX - endX is positive when the finger moves left, which asks whether
                    // content further right remains. For example, a drag from 300 to 200 checks
                    // direction 100; at the list's end this returns false, so the pager may
                    // intercept and change page.
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
        }
        return super.dispatchTouchEvent(ev);
    }
}
