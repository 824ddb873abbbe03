package com.fendenix.yaohs.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * Behavior that stops a running fling when a new touch or nested scroll starts, and holds back
 * nested scrolling for a touch that follows a fling.
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * Shared by all instances and looked up on first use. It stays null while no matching field is
     * found, so the lookup is tried again on each call.
     */
    public static Field scrollerField;
    public static Field flingRunnableField;

    public boolean wasFlung;
    public boolean skipScroll;

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Type 1 is ViewCompat.TYPE_NON_TOUCH, the fling phase of a nested scroll.
        if (type == 1) {
            // A non-touch (fling) scroll reached the behavior.
            wasFlung = true;
        }
        // While skipScroll is set, nested scrolling is not passed on.
        if (!skipScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public final void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        if (!skipScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        }
    }

    @Override
    public final boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // A new nested scroll stops the current fling.
        stopFling(child);
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public final void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // Both flags are cleared when the nested scroll ends, so the next gesture starts without
        // skipping.
        wasFlung = false;
        skipScroll = false;
    }

    /**
     * Uses reflection and stops the fling if there is an ongoing one.
     *
     * @param appBarLayout the layout the fling callback is posted on
     */
    public final void stopFling(AppBarLayout appBarLayout) {
        try {
            if (scrollerField == null) {
                // Either name may hold the scroller. The first one found in the class hierarchy is
                // used.
                scrollerField = findField(getClass(), "scroller", "mScroller");
            }

            if (flingRunnableField == null) {
                flingRunnableField = findField(getClass(), "flingRunnable", "mFlingRunnable");
            }

            if (flingRunnableField != null) {
                Runnable runnable = (Runnable) flingRunnableField.get(this);
                if (runnable != null) {
                    appBarLayout.removeCallbacks(runnable);
                    // The field is cleared after the callback is removed, so the same runnable is
                    // not removed twice.
                    flingRunnableField.set(this, null);
                }
            }

            if (scrollerField != null) {
                OverScroller overScroller = (OverScroller) scrollerField.get(this);

                // abortAnimation is called only while the scroller is still running.
                if (overScroller != null && !overScroller.isFinished()) {
                    overScroller.abortAnimation();
                }
            }
        } catch (Exception e) {
            // reflection failed, never mind
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout appBarLayout, @NonNull MotionEvent ev) {
        // Reset on every intercepted event, then set again while wasFlung holds. wasFlung is
        // cleared only in onStopNestedScroll.
        skipScroll = false;
        if (wasFlung) {
            // A touch after a fling should not start a new scroll on the child below.
            skipScroll = true;
        }

        int action = ev.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN) {
            // Every new touch stops the current fling.
            stopFling(appBarLayout);
        }
        return super.onInterceptTouchEvent(parent, appBarLayout, ev);
    }

    /**
     * Finds the declared Field on the class or its parent classes if available.
     *
     * @param clazz class to search from
     * @param names the names of the Field to search
     * @return a Field or null if not available
     */
    public static Field findField(Class<?> clazz, String... names) {
        Class<?> containingClass = clazz;
        // Each class tries every name in order before its superclass is searched. Object is never
        // searched. With no names, the result is null.
        while (containingClass != null && containingClass != Object.class) {
            for (String name : names) {
                try {
                    Field field = containingClass.getDeclaredField(name);
                    // Needed because the behavior's fields are not public.
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException e) {
                }
            }

            containingClass = containingClass.getSuperclass();
        }

        return null;
    }
}
