/*
 * An image view that, when scaleTopEnabled is set, scales its drawable uniformly to the view's
 * width and pins it to the top-left corner through an image matrix. The flag comes from the first
 * entry of a styled attribute set in XML and forces the MATRIX scale type. onMeasure picks the
 * view height from the layout height or from the drawable's aspect ratio. setFrame then rebuilds
 * the matrix whenever the frame is set, so measuring and layout must both run for the image to be
 * placed.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ids.StyleableIds;

/**
 * <p>功能：拉伸填充不变型ImageView</p>
 */

public class ScaleTopImageView extends AppCompatImageView {
    /**
     * 是否按宽度缩放并顶部对齐
     */
    public boolean scaleTopEnabled = false;
    /**
     * 设置重绘的矩阵
     */
    public final Matrix scaleMatrix = new Matrix();
    /**
     * @param context 调用的上下文
     */
    public ScaleTopImageView(Context context) {
        this(context, null);
    }


    public ScaleTopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without attributes, scaleTopEnabled stays false and the view behaves like a plain
     * AppCompatImageView.
     */
    public ScaleTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrsSeventh);
            scaleTopEnabled = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
        if (scaleTopEnabled) {
            super.setScaleType(ImageView.ScaleType.MATRIX);
        }
    }

    /**
     * 绘制条件
     * @param widthMeasureSpec  宽
     * @param heightMeasureSpec 高
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scaleTopEnabled) {
            // Missing layout params are treated as wrap_content.
            int layoutHeight = getLayoutParams()!=null?getLayoutParams().height:ViewGroup.LayoutParams.WRAP_CONTENT;
            // Match_parent or 0dp (as used with weights) takes the full width. Height is the spec
            // size only under an EXACTLY spec; otherwise it falls back to the suggested minimum
            // height.
            if (layoutHeight == ViewGroup.LayoutParams.MATCH_PARENT|| layoutHeight == 0) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : getSuggestedMinimumHeight();
                setMeasuredDimension(width, height);
                return;
            }
            if (layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    int width = MeasureSpec.getSize(widthMeasureSpec);
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    if (intrinsicWidth > 0) {
                        // Height keeps the drawable's aspect ratio at the measured width. For
                        // example, a width of 1080 with a 540x300 drawable gives 1080 / 540 * 300
                        // = 600.
                        int height = Math.round((float) width / intrinsicWidth * drawable.getIntrinsicHeight());
                        setMeasuredDimension(width, height);
                        return;
                    }
                }
            }
        }
        // Reached when the flag is off, when the layout height is a fixed size, or when there is
        // no drawable with a positive intrinsic width, such as a color drawable.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (scaleTopEnabled && getDrawable() != null) {
            float vwidth = r - l;
            float dwidth = getDrawable().getIntrinsicWidth();
            float scale;
            if (dwidth > 0) {
                // The matrix has scale only and no translation, so the image is anchored at the
                // top-left. Content taller than the view is cut off at the bottom; shorter content
                // leaves a gap below it.
                scale = vwidth / dwidth;
                scaleMatrix.setScale(scale, scale);
                setImageMatrix(scaleMatrix);
            }
        }
        return changed;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleTopEnabled) {
            super.setScaleType(ScaleType.MATRIX);
        } else {
            super.setScaleType(scaleType);
        }
    }

}
