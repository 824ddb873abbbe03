/*
 * A RecyclerView that measures its height as if unconstrained, so it grows to fit all of its
 * items. The parent's height limit is ignored, while the width spec is passed through unchanged.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>功能描述：高度不受父容器限制的RecyclerView</p>
 */
public class WrapRecyclerView extends RecyclerView {
    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // The size is shifted right by two to fit within MeasureSpec's 30-bit size field.
        // UNSPECIFIED mode lets the layout manager measure the full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.UNSPECIFIED);
        super.onMeasure(widthSpec, expandSpec);
    }
}
