/*
 * Touch handling for an AppBarLayout behavior. On ACTION_DOWN, onInterceptTouchEvent decides
 * whether a drag starts and sets up the pointer and velocity tracker. After that, onTouchEvent
 * moves the bar through scrollBy on ACTION_MOVE, starts an OverScroller fling on ACTION_UP, and
 * clears drag state on UP or CANCEL. Subclasses must be AppBarLayout.BaseBehavior instances and
 * the view must be an AppBarLayout, or the casts throw ClassCastException.
 */
package appbar;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.h1;

import com.fendenix.yaohs.main.page_home.home.z_one_home.HomeUiTask;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public abstract class ScrollBehaviorHelper extends OffsetBehavior {
    public ScrollBehaviorHelper() {}
    public ScrollBehaviorHelper(int flags) {
        super(flags);
    }

    /**
     * onTouchEvent calls this with minus the bar's down nested scroll range as the minimum and 0
     * as the maximum.
     */
    public abstract int scrollBy(CoordinatorLayout coordinator, View view, int newOffset, int minOffset, int maxOffset);
    public abstract int getTopBottomOffset();

    /**
     * -1 (INVALID_POINTER_ID) after a down or cancel. While it is -1, moves are never intercepted.
     */
    public int activePointerId;
    public int lastTouchY;
    /**
     * -1 until the first intercept call, which reads it from ViewConfiguration for the
     * coordinator's context.
     */
    public int touchSlop = -1;
    /**
     * Pending HomeUiTask posted on an animation frame. Any previous one is removed before each new
     * fling, so at most one is posted.
     */
    public HomeUiTask flingRunnable;
    public OverScroller scroller;
    public boolean isDragging;
    public VelocityTracker velocityTracker;

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout coordinator, View view, MotionEvent motionEvent) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(coordinator.getContext()).getScaledTouchSlop();
        }
        // A move during a drag is intercepted only once it has travelled past the slop from
        // lastTouchY. For example, with slop 8, a move from y 100 to 110 is intercepted.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE && isDragging) {
            if (activePointerId == -1) {
                return false;
            }
            final int pointerIndex = motionEvent.findPointerIndex(activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            final int y = (int) motionEvent.getY(pointerIndex);
            if (Math.abs(y - lastTouchY) > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.activePointerId = MotionEvent.INVALID_POINTER_ID;
            final int x = (int) motionEvent.getX();
            final int y = (int) motionEvent.getY();
            AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) this;
            // a linked scrolling view that is gone, hidden or still able to scroll up blocks dragging
            boolean blocked = false;
            // The check runs only when q is null. A cleared reference counts as blocked, like a
            // hidden view.
            if (behavior.q == null) {
                Reference scrollingViewRef = behavior.p;
                if (scrollingViewRef != null) {
                    View scrollingView = (View) scrollingViewRef.get();
                    blocked = scrollingView == null || !scrollingView.isShown() || scrollingView.canScrollVertically(-1);
                }
            }
            // A drag starts only when nothing blocks it and coordinator.t returns true for the
            // down position.
            this.isDragging = !blocked && coordinator.t(view, x, y);
            if (isDragging) {
                lastTouchY = y;
                activePointerId = motionEvent.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                // A down during a running fling stops that fling and intercepts immediately.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                    return true;
                }
            }
        }
        // Events that reach this point feed the tracker, so fling velocity includes the start of
        // the gesture.
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        return false;
    }
    @Override
    public final boolean onTouchEvent(CoordinatorLayout coordinator, View view, MotionEvent motionEvent) {
        boolean canDragView = false;
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_UP: {
                if (velocityTracker != null) {
                    velocityTracker.addMovement(motionEvent);
                    // With units of 1000, the velocity is in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    float yvel = velocityTracker.getYVelocity(activePointerId);
                    AppBarLayout b2 = ((AppBarLayout) view);
                    // The fling's vertical range runs from minus the total scroll range up to 0,
                    // for example -300 to 0 for a range of 300.
                    int scroll = -b2.getTotalScrollRange();
                    if (this.flingRunnable != null) {
                        view.removeCallbacks(this.flingRunnable);
                        this.flingRunnable = null;
                    }
                    if (this.scroller == null) {
                        this.scroller = new OverScroller(view.getContext());
                    }
                    // start fling
                    scroller.fling(0, getCurrentOffset(), 0, Math.round(yvel), 0, 0, scroll, 0);
                    // start animation
                    if (scroller.computeScrollOffset()) {
                        // computeScrollOffset returns true while the scroller still has motion
                        // left, so the fling continues in a task posted on the animation frame.
                        this.flingRunnable = new HomeUiTask(this, 3, coordinator, view);
                        WeakHashMap weakHashMap = h1.a;
                        view.postOnAnimation(flingRunnable);
                    } else {
                        ((AppBarLayout.BaseBehavior) this).E(coordinator, b2);
                        if (b2.k) {
                            b2.e(b2.f(AppBarLayout.BaseBehavior.z(coordinator)));
                        }
                    }
                    // Makes this UP report as handled even though the fall-through below clears
                    // isDragging.
                    canDragView = true;
                }
                // falls through to reset the drag state
            }
            case MotionEvent.ACTION_CANCEL: {
                this.isDragging = false;
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                // The tracker is recycled and nulled so the next drag obtains a fresh one.
                if (velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Whichever pointer lifts, tracking switches to index 1 if index 0 lifted and to
                // index 0 otherwise. y is rounded by adding 0.5.
                int actionIndex = motionEvent.getActionIndex() == 0 ? 1 : 0;
                this.activePointerId = motionEvent.getPointerId(actionIndex);
                this.lastTouchY = (int) (motionEvent.getY(actionIndex) + 0.5f);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int activePointerIndex = motionEvent.findPointerIndex(activePointerId);
                // A lost active pointer ends handling and reports the event as not handled.
                if (activePointerIndex == -1) { return false; }
                int y = (int) motionEvent.getY(activePointerIndex);
                // dy is positive when the finger moves up. For example, offset -50 with y going
                // from 200 to 180 gives dy 20 and a target of -70.
                int dy = lastTouchY - y;
                lastTouchY = y;
                AppBarLayout b = (AppBarLayout) view;
                int minOffset = -b.getDownNestedScrollRange();
                scrollBy(coordinator, view, getTopBottomOffset() - dy, minOffset, 0);
                break;
            }
        }
        // After UP or CANCEL the tracker is already null here, so only down, move and pointer-up
        // events are added.
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(motionEvent);
        }
        // Handled while a drag is active, or for an UP that reached the fling branch.
        return isDragging || canDragView;
    }
}
