/*
 * A LinearLayout that is always measured as a square sized to the width it is offered. Its
 * children are measured against that square.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * <p>描述：正方形布局</p>
 */

public class SquareLayout extends LinearLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec)); //获取默认宽和高, 值为父容器的宽和高
        int size = getMeasuredWidth();
        getMeasuredHeight();
        int finalMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        // Passing the square spec to LinearLayout lays the children out inside a width-by-width
        // box. For example, a width of 400 gives a 400x400 layout.
        super.onMeasure(finalMeasureSpec, finalMeasureSpec);
    }


}
