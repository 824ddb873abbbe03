/*
 * A LinearLayoutManager that behaves as a pager. When it is attached to a RecyclerView, it
 * attaches the PagerSnapHelper and the child-attach listener to that view, so snapHelper must
 * already be assigned by then. Each scroll call stores its requested delta in scrollDistance. When
 * scrolling goes idle, it asks the snap helper which view it settled on and reports that view's
 * adapter position to pageListener, along with a flag telling whether it is the last item.
 */
package com.fendenix.yaohs.main.page_home.live_list.tool;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import pager.OnViewPagerListener;
import app.home.pager.PagerScrollListener;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    public OnViewPagerListener pageListener;
    public PagerScrollListener childAttachListener;
    public PagerSnapHelper snapHelper;

    //滚动方向
    public int scrollDistance;

    // LinearLayoutManager keeps no context, as in CenterLayoutManager.
    public ViewPagerLayoutManager(int orientation, boolean reverseLayout) {
        super(null, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper is what makes a fling stop on a whole page, and findSnapView in
        // onScrollStateChanged relies on it.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // This is the requested delta, not the consumed one. Its sign gives the direction:
        // positive moves toward later items and negative toward earlier ones.
        scrollDistance = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDistance = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        View v;
        switch (state) {
            //滚动停止
            case RecyclerView.SCROLL_STATE_IDLE: {
                // The snap view is the child the helper aligns to. With no children laid out there
                // is nothing to report, so the method returns.
                v = snapHelper.findSnapView(this);
                if (v == null) {
                    return;
                }
                int position = getPosition(v);
                int count = getChildCount();
                // The page is reported only while two or fewer children are attached. With 5
                // items, settling on position 4 sends isBottom true; position 3 sends false.
                if (pageListener != null && getChildCount() <= 2) {
                    pageListener.onPageSelected(position==getItemCount() - 1, position);
                }
                break;
            }
        }
    }

    public void setOnViewPagerListener(OnViewPagerListener pageListener) {
        this.pageListener = pageListener;
    }

}
