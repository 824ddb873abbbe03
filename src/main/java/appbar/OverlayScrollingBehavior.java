/*
 * Coordinator behavior that places a child below an AppBarLayout found for it. Measuring gives a
 * MATCH_PARENT or WRAP_CONTENT child the available height plus the bar's scroll range minus the
 * bar's measured height. Layout puts the child under the bar's bottom, applies gravity, and raises
 * it by an overlap of up to overlayTop pixels that depends on the bar's current offset. Without a
 * bar, layout is left to the coordinator and verticalOffset is 0.
 */
package appbar;

import app.util.ListUtils;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.h1;
import androidx.core.view.q2_2;

import coordinator.CoordinatorBehavior;
import coordinator.CoordinatorLayoutParams;

import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;

public abstract class OverlayScrollingBehavior extends OffsetBehavior {
    public OverlayScrollingBehavior() { }
    /**
     * Maximum overlap in pixels. 0 disables overlap completely.
     */
    public int overlayTop;
    /**
     * Both rects are reused on every layout call instead of being allocated per pass.
     */
    public final Rect childRectTmp = new Rect();
    public final Rect overlayRect = new Rect();
    /**
     * Distance from the bar's bottom to the child's laid-out top before the overlap is subtracted.
     * It is 0 when there is no bar.
     */
    public int verticalOffset = 0;

    @Override
    public final boolean onMeasureChild(CoordinatorLayout coordinator, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        int childLpHeight = child.getLayoutParams().height;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Fixed heights, and children without a bar,
        // return false so the coordinator measures them itself.
        if (childLpHeight == -1 || childLpHeight == -2) {
            AppBarLayout dependency = (AppBarLayout) AppBarLayout.ScrollingViewBehavior.x(coordinator.o(child));
            if (dependency != null) {
                int height = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A spec of size 0 falls back to the coordinator's current height. Otherwise, if
                // the bar fits system windows, the inset values d() and a() are added.
                if (height <= 0) {
                    height = coordinator.getHeight();
                } else {
                    WeakHashMap weakHashMap = h1.a;
                    if (dependency.getFitsSystemWindows()) {
                        q2_2 systemWindowInsets = coordinator.getLastWindowInsets();
                        if (systemWindowInsets != null) {
                            height += systemWindowInsets.d() + systemWindowInsets.a();
                        }
                    }
                }
                // For example, height 1000, scroll range 300 and a bar measured at 400 give 900,
                // the room left below the bar once it has scrolled its whole range.
                int availableHeight = (height + dependency.getTotalScrollRange()) - dependency.getMeasuredHeight();
                int heightMeasureSpec;
                // MATCH_PARENT receives exactly that height, and WRAP_CONTENT receives at most
                // that height.
                if (childLpHeight == -1) {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.EXACTLY);
                } else {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.AT_MOST);
                }
                coordinator.w(parentWidthMeasureSpec, widthUsed, heightMeasureSpec, child);
                // Returning true tells the coordinator this child is already measured.
                return true;
            }
        }
        return false;
    }
    @Override
    public final void layoutChild(CoordinatorLayout coordinator, View child, int layoutDirection) {
        AppBarLayout dependency = (AppBarLayout) AppBarLayout.ScrollingViewBehavior.x(coordinator.o(child));
        if (dependency == null) {
            // Layout is left to coordinator.v, and the offset is reset so no stale value survives.
            coordinator.v(layoutDirection, child);
            verticalOffset = 0;
        } else {
            CoordinatorLayoutParams lp = (CoordinatorLayoutParams) child.getLayoutParams();
            int left = coordinator.getPaddingLeft() + lp.leftMargin;
            int top = dependency.getBottom() + lp.topMargin;
            int right = coordinator.getWidth() - coordinator.getPaddingRight() - lp.rightMargin;
            // The frame reaches one coordinator height below the bar's bottom, so gravity can
            // place the child anywhere in that space.
            int bottom = ((coordinator.getHeight() + dependency.getBottom()) - coordinator.getPaddingBottom()) - lp.bottomMargin;
            Rect childRect = childRectTmp;
            childRect.set(left, top, right, bottom);
            q2_2 systemWindowInsets = coordinator.getLastWindowInsets();
            WeakHashMap weakHashMap = h1.a;
            // Insets b() and c() narrow the frame only when the coordinator fits system windows
            // and the child does not.
            if (systemWindowInsets != null && coordinator.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                childRect.left += systemWindowInsets.b();
                childRect.right -= systemWindowInsets.c();
            }
            int gravity = lp.gravity;
            Rect out = overlayRect;
            // Gravity 0 defaults to TOP|START, which is the frame's top-left, or top-right in
            // right-to-left layouts.
            Gravity.apply(gravity == 0 ? Gravity.TOP | Gravity.START : gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), childRect, out, layoutDirection);
            int overlapPixels = getOverlapPixelsForOffset(dependency);
            // Both edges move up by the overlap, so the child covers the bar's lower edge by that
            // many pixels.
            child.layout(out.left, out.top - overlapPixels, out.right, out.bottom - overlapPixels);
            // With top gravity this equals lp.topMargin.
            verticalOffset = out.top - dependency.getBottom();
        }
    }
    public final int getOverlapPixelsForOffset(View view) {
        float expandedHeight;
        // With overlayTop 0 the bar is never examined and the overlap is always 0.
        if (overlayTop == 0) {
            return 0;
        }
        if (view instanceof AppBarLayout) {
            AppBarLayout abl = (AppBarLayout) view;
            int scrollRange = abl.getTotalScrollRange();
            final int nestedPreScrollRange = abl.getDownNestedPreScrollRange();
            CoordinatorBehavior b = ((CoordinatorLayoutParams) abl.getLayoutParams()).behavior;
            // The bar's top/bottom offset when its behavior is an AppBarLayout.BaseBehavior, and 0
            // for any other behavior.
            int currentScroll = b instanceof AppBarLayout.BaseBehavior ? ((AppBarLayout.BaseBehavior) b).getTopBottomOffset() : 0;
            // The ratio is used only when range minus pre-scroll is nonzero, and either there is
            // no pre-scroll range or the bar has scrolled less than range minus pre-scroll.
            if ((nestedPreScrollRange == 0 || scrollRange + currentScroll > nestedPreScrollRange) && scrollRange - nestedPreScrollRange != 0) {
                // For example, range 300, pre-scroll 0, offset -150 and overlayTop 40 give 1 - 0.5
                // = 0.5, so the overlap is 20. At offset 0 it is the full 40.
                expandedHeight = 1f + (((float) currentScroll) / ((float) (scrollRange - nestedPreScrollRange)));
                return ListUtils.clamp((int) (expandedHeight * (float) overlayTop), 0, overlayTop);
            }
        }
        // In every other case the factor is 0, so the overlap is 0.
        expandedHeight = 0f;
        return ListUtils.clamp((int) (expandedHeight * (float) overlayTop), 0, overlayTop);
    }

    public OverlayScrollingBehavior(int flags) {
        super(0);
    }
}
