/*
 * Lays children out in one horizontal row, starting from an anchor: the first child's adapter
 * position and left edge. On each scroll it adds views at whichever edge is opening, turning every
 * requested position into an adapter index modulo the item count, then recycles views that have
 * left the padded area. The anchor is recorded at each relayout and carried across configuration
 * changes, so onLayoutChildren resumes where the row stood.
 */
package com.fendenix.yaohs.tools.auto_re;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal layout manager whose items repeat without end: after the last item comes the first
 * again, in both directions, so an auto-scrolling list never runs out.
 */
public class LooperLinearLayoutManager extends RecyclerView.LayoutManager {

    /** Adapter position of the leftmost child and its left edge, restored after a rotation. */
    private int anchorPosition;
    private int anchorOffset;

    public LooperLinearLayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int wrap(int position) {
        int count = getItemCount();
        // Maps any int into 0..count-1, negatives included: with 5 items, -1 gives 4 and 7 gives
        // 2. A count of zero would divide by zero, which is why onLayoutChildren returns early on
        // an empty adapter.
        return ((position % count) + count) % count;
    }

    private View addAt(RecyclerView.Recycler recycler, int position, int left, boolean atEnd) {
        View view = recycler.getViewForPosition(wrap(position));
        // atEnd appends the view and puts its left edge at left; otherwise it goes first in child
        // order with its right edge at left, so child order always matches screen order.
        if (atEnd) {
            addView(view);
        } else {
            addView(view, 0);
        }
        // Each child is measured at its own size and placed at the top padding; its height is not
        // fitted to the parent.
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        int height = getDecoratedMeasuredHeight(view);
        int start = atEnd ? left : left - width;
        layoutDecorated(view, start, getPaddingTop(), start + width, getPaddingTop() + height);
        return view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, all views are recycled and nothing is laid out.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // When children exist, the current first child becomes the anchor; otherwise the stored
        // anchor is used, which is zero at first or the restored values.
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            anchorPosition = getPosition(first);
            anchorOffset = getDecoratedLeft(first);
        }
        // Every view is scrapped and the row is refilled from the anchor rather than kept in
        // place.
        detachAndScrapAttachedViews(recycler);
        int left = anchorOffset;
        int position = anchorPosition;
        int right = getWidth() - getPaddingRight();
        int added = 0;
        // Fills until the right padding edge is reached; the cap of twice the count plus two stops
        // the loop if items have zero width.
        while (left < right && added < getItemCount() * 2 + 2) {
            View view = addAt(recycler, position, left, true);
            left = getDecoratedRight(view);
            position++;
            added++;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        // A positive dx moves content left, so new views are needed past the right edge; the check
        // uses where that edge will be after the shift.
        if (dx > 0) {
            View last = getChildAt(getChildCount() - 1);
            int right = getDecoratedRight(last);
            int position = getPosition(last) + 1;
            // Example: width 1000 with no padding, last right edge 1000 and dx 30: 970 < 1000, so
            // one more view is added at 1000.
            while (right - dx < getWidth() - getPaddingRight()) {
                View view = addAt(recycler, position++, right, true);
                right = getDecoratedRight(view);
            }
        } else {
            View first = getChildAt(0);
            int left = getDecoratedLeft(first);
            int position = getPosition(first) - 1;
            // Mirrors the right side: views are prepended at the left edge while a gap would open,
            // with positions counting down through wrap.
            while (left - dx > getPaddingLeft()) {
                View view = addAt(recycler, position--, left, false);
                left = getDecoratedLeft(view);
            }
        }
        // All children move by -dx only after filling, so the new views slide in together with the
        // rest.
        offsetChildrenHorizontal(-dx);
        // Walking from the end keeps the indexes valid while children are removed; a view is
        // recycled only when it lies wholly outside the padded area.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getDecoratedRight(child) < getPaddingLeft() || getDecoratedLeft(child) > getWidth() - getPaddingRight()) {
                removeAndRecycleView(child, recycler);
            }
        }
        // The full dx is always consumed, since the row has no ends.
        return dx;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState();
        // Uses the live first child when there is one; without children, the stored anchor is
        // saved so that a restore before layout keeps it.
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            savedState.anchorPosition = getPosition(first);
            savedState.anchorOffset = getDecoratedLeft(first);
        } else {
            savedState.anchorPosition = anchorPosition;
            savedState.anchorOffset = anchorOffset;
        }
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            anchorPosition = ((SavedState) state).anchorPosition;
            anchorOffset = ((SavedState) state).anchorOffset;
            requestLayout();
        }
    }

    /** Where the list stood: the first item shown and its left edge. */
    public static class SavedState implements Parcelable {
        public static final Creator<SavedState> CREATOR = new SavedStateCreator();

        public int anchorPosition;
        public int anchorOffset;
        public boolean anchorLayoutFromEnd;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Readers of this parcel must take the three ints in this same order; the flag is
            // stored as 1 or 0.
            dest.writeInt(anchorPosition);
            dest.writeInt(anchorOffset);
            dest.writeInt(anchorLayoutFromEnd ? 1 : 0);
        }
    }
}
