/*
 * Displays a scrolling marquee of MqrqussList entries beside a fixed icon, and stays hidden until
 * setData receives a non-empty list. setData installs a fresh QueeAdapter built with 1 and
 * restarts flipping. onWindowVisibilityChanged pauses flipping when the window hides and resumes
 * it when the window shows. setData uses marqueeView, so iniView must have run first.
 */
package com.fendenix.yaohs.main.page_home.home.quee;

import app.home.QueeAdapter;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.MqrqussList;
import com.gongwen.marqueen.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import marquee.MarqueeClickListener;

/**
 * describe：轮播
 */
public class HomeMarqueeView extends BaseXViewGroup {

    /**
     * Null until setData gets a non-empty list; a later empty list hides the view but keeps the
     * old list.
     */
    public List<MqrqussList> items;

    public MarqueeView marqueeView;
    public ImageView image;

    public HomeMarqueeView(final Context context) {
        super(context);
    }

    public HomeMarqueeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeMarqueeView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_marquee;
    }

    @Override
    public final void iniView() {
        super.iniView();
        marqueeView = findViewById(R.id.simpleMarqueeView);
        image = findViewById(R.id.qree_img);
        Glide.with(MyApp.instance)
                .load(R.drawable.icon_gg_xlb)
                .into(image);
        // Starts hidden so nothing appears before data arrives.
        setVisibility(GONE);
    }

    @Override
    public final void onWindowVisibilityChanged(final int pView) {
        super.onWindowVisibilityChanged(pView);
        if (marqueeView == null) return;
        if (items == null) return;
        // A list of zero or one entries has nothing to flip to, so visibility changes leave the
        // marquee alone.
        if (items.size() <= 1) return;
        if (pView == VISIBLE) {
            // This guard stops a repeated VISIBLE event from restarting a flipper that is already
            // running.
            if (!marqueeView.isFlipping())
                marqueeView.startFlipping();
        } else {
            marqueeView.stopFlipping();
        }
    }

    public void setData(final List<MqrqussList> items) {
        if (ListUtils.isEmpty(items)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            this.items = items;
            Context context = getContext();
            final QueeAdapter adapter = new QueeAdapter(1);
            adapter.inflater = LayoutInflater.from(context);
            // The adapter receives a copy, so later changes to the caller's list do not reach it,
            // while items still refers to the caller's list.
            adapter.setData(new ArrayList<>(items));
            marqueeView.setOnItemClickListener(new MarqueeClickListener(5));
            // Flipping is stopped before the factory is replaced and started again after. Unlike
            // the visibility handler, this also starts it for a single entry.
            marqueeView.stopFlipping();
            marqueeView.setMarqueeFactory(adapter);
            marqueeView.startFlipping();
        }
    }

}
