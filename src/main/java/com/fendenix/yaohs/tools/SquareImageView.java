/*
 * An image view that is always measured as a square whose side equals the width it is offered. The
 * height spec is ignored.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 正方形ImageView，高度与宽度一致
 */
public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size under AT_MOST or EXACTLY. Under an UNSPECIFIED
        // width it returns 0, so the view collapses to 0x0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec)); //获取默认宽和高, 值为父容器的宽和高
        int size = getMeasuredWidth();
        int finalMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        // Both dimensions are remeasured with the same EXACTLY spec. For example, an offered width
        // of 300 gives a 300x300 view whatever height was offered.
        super.onMeasure(finalMeasureSpec, finalMeasureSpec);
    }
}
