/*
 * Shows search suggestions in a marquee that cycles only while there is more than one entry.
 * setData stores the list in items, builds a new QueeAdapter as the marquee's item factory and
 * then calls refreshFlipping. onVisibilityChanged stops the marquee while the view is hidden and
 * calls refreshFlipping again when it becomes visible. Both paths read the items field, which only
 * setData sets.
 */
package com.fendenix.yaohs.main.page_home.home.view.search_quee;

import app.home.QueeAdapter;
import app.home.SearchQueryBean;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.tools.ActivityCallback;
import com.gongwen.marqueen.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class SearchMarqueeView extends BaseXViewGroup {
    public MarqueeView marqueeView;
    public List<SearchQueryBean> items;

    public SearchMarqueeView(Context context) {
        super(context);
    }

    public SearchMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_quee;
    }

    @Override
    public final void iniView() {
        super.iniView();
        marqueeView = findViewById(R.id.sear_quee);
    }

    public final void refreshFlipping() {
        // Returns at once if iniView has not yet found the marquee.
        if (marqueeView == null) return;
        LogUtils.e(marqueeView.isFlipping());
        // items is set only by setData, so before setData there is nothing to flip.
        if (items != null && items.size() > 1 && !marqueeView.isFlipping()) {
            // Flipping starts only when more than one item is held; with one item the marquee is
            // stopped.
            marqueeView.startFlipping();
        } else {
            marqueeView.stopFlipping();
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility events can arrive before iniView has found the marquee, so in that case they
        // are ignored.
        if (marqueeView == null) return;
        if (visibility == VISIBLE) {
            refreshFlipping();
        } else {
            if (marqueeView != null) {
                marqueeView.stopFlipping();
            }
        }
    }

    public void setData(List<SearchQueryBean> list) {
        // An empty list hides the view and keeps the earlier items and factory unchanged.
        if (ListUtils.isEmpty(list)) {
            setVisibility(GONE);
            return;
        } else {
            this.items = list;
            setVisibility(VISIBLE);
        }

        Context context = getContext();
        QueeAdapter adapter = new QueeAdapter(0);
        final LayoutInflater inflater = LayoutInflater.from(context);
        adapter.inflater = inflater;
        // The adapter gets its own copy of items, so later changes to the caller's list do not
        // reach the marquee.
        adapter.setData(new ArrayList<>(this.items));
        marqueeView.setOnItemClickListener(new ActivityCallback(this, 3));
        // The marquee is stopped before its factory is swapped so that refreshFlipping decides
        // afresh: three items start it flipping, and one item leaves it stopped.
        marqueeView.stopFlipping();
        marqueeView.setMarqueeFactory(adapter);
        refreshFlipping();
    }
}
