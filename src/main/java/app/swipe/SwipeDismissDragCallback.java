/*
 * Drives a ViewDragHelper so a view can be swiped sideways to dismiss it. On capture it records
 * the pointer and the view's start left, and each move fades the view between two width fractions.
 * On release it settles the view one full width out or back to the start, then reports a dismissal
 * to the behavior's listener. Horizontal travel is clamped to one width on each side that
 * swipeDirection allows, and vertical travel is locked. dragHelper must be assigned from outside
 * before a release can settle or report.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * ClassName: SwipeDismissDragCallback
 */
public final class SwipeDismissDragCallback extends ViewDragHelper.Callback {

    /**
     * -1 means no pointer holds the view; it is set on capture and reset on release.
     */
    public int activePointerId = -1;
    public int startLeft;
    public final SwipeDismissBehavior behavior;
    // The drag helper that moves the view, and the behavior's settings: where the fade starts
    // and ends (fractions of the width) and which way the view may be swiped.
    public ViewDragHelper dragHelper;
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;
    public int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // A view is captured only when no pointer holds it or the same pointer asks again, and
        // only if the behavior allows dismissing it.
        return (activePointerId == -1 || activePointerId == pointerId) &&
                behavior.canSwipeDismissView(child);
    }

    @Override
    public final void onViewCaptured(View child, int activePointerId) {
        this.activePointerId = activePointerId;
        // startLeft is the rest position; the fade, the clamp and the dismiss test all measure
        // from it.
        startLeft = child.getLeft();

        ViewParent parent = child.getParent();
        if (parent != null) {
            // Keeps parents such as a scrolling list from taking over the touch stream during the
            // drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // drag state changes need no handling
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        // left/right Alpha
        final float startAlphaSwipeDistance = startLeft + (child.getWidth() * alphaStartSwipeDistance);
        final float endAlphaSwipeDistance = startLeft + (child.getWidth() * alphaEndSwipeDistance);
        final float distance = left;

        // Only rightward travel fades; left of startLeft the view stays opaque. Example: startLeft
        // 0, width 200 and the defaults give a fade from 0 to 100, and at left 40 the fraction is
        // 0.4 and alpha 0.6.
        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1f);
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0f);
        } else {
            final float fraction = (distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance);
            child.setAlpha(Math.min(Math.max(0f, 1f - fraction), 1f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xVel, float yVel) {
        final boolean dismiss;
        final int targetLeft;
        activePointerId = -1;
        final int childWidth = child.getWidth();
        // Any nonzero horizontal velocity counts as a fling, and its direction alone decides,
        // regardless of distance; with SWIPE_DIRECTION_ANY every fling dismisses.
        if (xVel != 0f) {
            // left/right
            final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            final int swipeDirection = this.swipeDirection;
            if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                dismiss = isRtl ? xVel < 0 : xVel > 0;
            } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                dismiss = isRtl ? xVel > 0 : xVel < 0;
            } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                dismiss = true;
            } else {
                dismiss = false;
            }
        } else {
            // no fling: dismiss once dragged at least half the width
            final int currentDelta = child.getLeft() - startLeft;
            // Example: a width of 300 gives 150, so a drag of 150 px either way dismisses and 149
            // springs back.
            final int sapp_min_distance_to_p = Math.round(child.getWidth() * 0.5F);

            dismiss = Math.abs(currentDelta) >= sapp_min_distance_to_p;
        }
        if (dismiss) {
            // left-right
            final int distance = child.getLeft() - startLeft;
            final int length = childWidth;
            // The target is one width past startLeft on the side the view has already moved to; a
            // view still at startLeft goes to the right.
            targetLeft = distance < 0 ? startLeft - length : startLeft + length;
        } else {
            targetLeft = startLeft;
        }
        // Posts the settle step only while settling continues; when already at the target, nothing
        // is posted and a dismissed view is reported at once.
        if (dragHelper != null && dragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            child.postOnAnimation(new Runnable() {
                @Override
                public void run() {
                    // Keeps settling frame by frame; a dismissed view is reported once it stops.
                    if (dragHelper.continueSettling(true)) {
                        child.postOnAnimation(this);
                    } else if (dismiss && behavior.getListener() != null) {
                        behavior.getListener().onDismiss(child);
                    }
                }
            });
        } else if (dragHelper != null && dismiss && behavior.getListener() != null) {
            behavior.getListener().onDismiss(child);
        }
    }

    /**
     * A nonzero range lets ViewDragHelper start a horizontal drag once touch slop is passed; a
     * view of width 0 reports 0.
     */
    @Override
    public final int getViewHorizontalDragRange(View child) {
        // 取宽度，区分左右滑动
        return child.getWidth();
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int min;
        int max;

        // START_TO_END allows travel only toward the end side, which is rightward in left-to-right
        // layouts and leftward in right-to-left ones.
        if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (isRtl) {
                min = startLeft - child.getWidth();
                max = startLeft;
            } else {
                min = startLeft;
                max = startLeft + child.getWidth();
            }
        } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            // END_TO_START mirrors that range.
            if (!isRtl) {
                min = startLeft - child.getWidth();
                max = startLeft;
            } else {
                min = startLeft;
                max = startLeft + child.getWidth();
            }
        } else {
            // left-right
            min = startLeft - child.getWidth();
            max = startLeft + child.getWidth();
        }

        // Example: startLeft 0, width 200, START_TO_END in a left-to-right layout; a requested
        // left of -30 becomes 0 and 250 becomes 200.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top keeps the view from moving vertically.
        return child.getTop();
    }
}
