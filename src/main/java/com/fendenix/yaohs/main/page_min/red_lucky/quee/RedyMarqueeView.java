/*
 * Shows a scrolling marquee of entries next to a fixed image, and stays hidden until it has
 * something to show. iniView binds the marquee and the image, loads the image and hides the view.
 * setData either keeps the view hidden for an empty list, or shows it, builds a fresh adapter from
 * the list and restarts flipping. onVisibilityChanged stops flipping whenever the view stops being
 * visible.
 */
package com.fendenix.yaohs.main.page_min.red_lucky.quee;

import app.home.QueeAdapter;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.gongwen.marqueen.MarqueeView;

import marquee.MarqueeClickListener;

import java.util.List;

public class RedyMarqueeView extends BaseXViewGroup {

    public MarqueeView marqueeView;
    public ImageView qreeImage;

    public RedyMarqueeView(Context context) {
        super(context);
    }

    public RedyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedyMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_redy_marquee;
    }

    @Override
    public final void iniView() {
        super.iniView();
        marqueeView = findViewById(R.id.simpleMarqueeView);
        qreeImage = findViewById(R.id.qree_img);
        Glide.with(MyApp.instance)
                .load(R.drawable.icon_redy_xlb)
                .into(qreeImage);
        // 默认隐藏，等待数据
        setVisibility(GONE);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Visibility changes can arrive before iniView has bound the marquee, so this guard avoids
        // a null dereference.
        if (marqueeView == null) {
            return;
        }

        // Only stopping happens here. Becoming visible again does not restart flipping; only
        // setData does that.
        if (visibility != VISIBLE) {
            // 控件不可见时停止滚动
            marqueeView.stopFlipping();
        }
    }

    public void setData(List<Object> data) {
        // An empty or null list hides the whole view and leaves the current marquee items
        // untouched.
        if (ListUtils.isEmpty(data)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        Context context = getContext();
        // 创建了一个 QueeAdapter 对象 adapter，
        // 并将数据集 data 传递给适配器
        // 以便渲染滚动的文本
        QueeAdapter adapter = new QueeAdapter(3);
        // LayoutInflater.from(context)
        // 用于将XML布局文件中的布局信息转换为实际的View对象
        adapter.inflater = LayoutInflater.from(context);
        //预支数据
        adapter.setData(data);
        //将 Adapter设置给控件
        marqueeView.setOnItemClickListener(new MarqueeClickListener(14));
        // Flipping stops before the new factory replaces the old items.
        marqueeView.stopFlipping();
        marqueeView.setMarqueeFactory(adapter);
        marqueeView.startFlipping();
    }
}
