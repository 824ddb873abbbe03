/*
 * A scroll bar for the shortcut strip: it inflates a layout holding a thumb view and exposes the
 * root and thumb so ChShortcutView can slide the thumb with setTranslationX. It does not move the
 * thumb itself.
 */
package com.fendenix.yaohs.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;


/**
 * @description: 快捷导航滚动条
 */
public class ScrollZyBar extends FrameLayout {


    public View scrollbar;
    public View rootView;
    public RecyclerView recyclerView;

    public ScrollZyBar(Context context) {
        super(context);
        inflateLayout(context);
    }

    public ScrollZyBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public ScrollZyBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * Called by all three constructors, so rootView and scrollbar are set before ChShortcutView
     * reads them.
     */
    public final void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the layout's root layout params are dropped and addView
        // gives it FrameLayout defaults.
        rootView = inflater.inflate(R.layout.scroll_zy_view, null);
        scrollbar = rootView.findViewById(R.id.zy_scrollbar);

        addView(rootView);
    }

    public void setRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
