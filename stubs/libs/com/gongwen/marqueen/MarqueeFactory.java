// Stand-in for the MarqueeView library (com.gongwen.marqueen): turns data items into the views a MarqueeView flips through.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    protected List<T> mViews = new ArrayList<>();
    protected List<E> mDatas = new ArrayList<>();
    private MarqueeView<T, E> mMarqueeView;

    public MarqueeFactory() {
    }

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    /** The view that shows {@code data}. */
    public abstract T generateMarqueeItemView(E data);

    /** Builds one view per item and shows them in the attached MarqueeView, if any. */
    public void setData(List<E> datas) {
        mDatas = datas == null ? new ArrayList<E>() : datas;
        mViews = new ArrayList<>();
        for (E data : mDatas) {
            mViews.add(generateMarqueeItemView(data));
        }
        if (mMarqueeView != null) {
            mMarqueeView.refreshChildViews();
        }
    }

    public List<E> getData() {
        return mDatas;
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }

    void attachTo(MarqueeView<T, E> marqueeView) {
        mMarqueeView = marqueeView;
    }
}
