/*
 * Displays a scrolling marquee of HomeQuee announcements beside a fixed icon, and stays hidden
 * until setData receives a non-empty list. The whole container is one click target, handled by
 * ViewClickListener with code 20; there is no per-item click listener. Once more than one item is
 * set, flipping pauses and resumes with window visibility. setData installs a fresh QueeAdapter
 * built with 2.
 */
package com.fendenix.yaohs.main.page_home.home.quee;

import app.click.ViewClickListener;

import app.home.QueeAdapter;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeQuee;
import com.gongwen.marqueen.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：轮播
 */
public class HomeNewMarqueeView extends BaseXViewGroup {

    /**
     * Read by the visibility check. An empty list passed to setData hides the view but keeps the
     * previous list here.
     */
    public List<HomeQuee> items;

    public MarqueeView marqueeView;
    public ImageView image;
    public LinearLayout container;

    public HomeNewMarqueeView(final Context context) {
        super(context);
    }

    public HomeNewMarqueeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewMarqueeView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_new_home_marquee;
    }

    @Override
    public final void iniView() {
        super.iniView();
        marqueeView = findViewById(R.id.simpleMarqueeView);
        image = findViewById(R.id.qree_img);
        container = findViewById(R.id.qree_lyout);
        Glide.with(MyApp.instance)
                .load(R.drawable.icon_gg_xlb)
                .into(image);
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        container.setOnClickListener(new ViewClickListener(this, 20));
    }

    @Override
    public final void onWindowVisibilityChanged(final int pView) {
        super.onWindowVisibilityChanged(pView);
        if (marqueeView == null) return;
        if (items == null) return;
        // Lists of zero or one entries leave the marquee untouched on visibility changes.
        if (items.size() <= 1) return;
        if (pView == VISIBLE) {
            if (!marqueeView.isFlipping())
                marqueeView.startFlipping();
        } else {
            marqueeView.stopFlipping();
        }
    }

    public void setData(final List<HomeQuee> items) {
        if (ListUtils.isEmpty(items)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            this.items = items;
            Context context = getContext();
            final QueeAdapter adapter = new QueeAdapter(2);
            adapter.inflater = LayoutInflater.from(context);
            // Copied so the adapter's data does not follow later changes to the caller's list.
            adapter.setData(new ArrayList<>(items));
            // Stopped before the new factory is set and started after, which runs the flipper even
            // for a single item.
            marqueeView.stopFlipping();
            marqueeView.setMarqueeFactory(adapter);
            marqueeView.startFlipping();
        }
    }

}
