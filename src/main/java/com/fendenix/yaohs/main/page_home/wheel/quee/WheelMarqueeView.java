/*
 * Scrolling notice bar for the wheel screen: it starts hidden, and setData shows it and restarts
 * the flipping with a fresh adapter when given rows, or hides it otherwise. Flipping is also
 * stopped whenever the view stops being visible.
 */
package com.fendenix.yaohs.main.page_home.wheel.quee;

import app.util.ListUtils;
import app.home.QueeAdapter;
import marquee.MarqueeClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.wheel.WheelMqrqussList;
import com.gongwen.marqueen.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class WheelMarqueeView extends BaseXViewGroup {

    public WheelMarqueeView(@NonNull Context context) {
        super(context);
    }

    public WheelMarqueeView(Context context, AttributeSet set) {
        super(context, set);
    }

    public WheelMarqueeView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_wheel_marquee;
    }

    public MarqueeView marquee;

    public ImageView icon;

    @Override
    public final void iniView() {
        super.iniView();
        marquee = (MarqueeView) findViewById(R.id.simpleMarqueeView);
        icon = (ImageView) findViewById(R.id.qree_img);
        Glide.with(MyApp.instance).load(R.drawable.icon_gg_xlb).into(icon);
        setVisibility(View.GONE);
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Guards calls that arrive before iniView has assigned marquee.
        if (marquee == null) return;
        // Any non-visible state, GONE included, stops flipping; becoming visible again does not
        // restart it, only setData does.
        if (visibility != View.VISIBLE) {
            marquee.stopFlipping();
        }
    }

    public void setData(List<WheelMqrqussList> list) {
        if (ListUtils.isEmpty(list)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            QueeAdapter mbfAdapter = new QueeAdapter(4);
            mbfAdapter.inflater = LayoutInflater.from(getContext());
            // The rows are copied into a new ArrayList, so later changes to the caller's list do
            // not reach the adapter.
            mbfAdapter.setData(new ArrayList<>(list));
            marquee.setOnItemClickListener(new MarqueeClickListener(18));
            // The current flipping is stopped before the factory is swapped, then restarted on the
            // new rows.
            marquee.stopFlipping();
            marquee.setMarqueeFactory(mbfAdapter);
            marquee.startFlipping();
        }
    }

}
