/*
 * A text view whose compound drawables can all be forced to one width and height taken from XML
 * attributes. When either size is missing or not positive, each drawable keeps its intrinsic size.
 * Sizing is done in the overridden setCompoundDrawablesWithIntrinsicBounds, which sets each
 * drawable's bounds before handing it to setCompoundDrawables.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ids.StyleableIds;

/**
 * <p>功能：自定义TextView的Drawable大小
 * </p>
 */

public class TextViewDrawable extends AppCompatTextView {

    /**
     * Pixel sizes from attribute index 1 (width) and index 0 (height), each 0 when absent. Both
     * must be positive for the override to apply.
     */
    public final float drawableWidth;
    public final float drawableHeight;

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrsTenth);
        drawableWidth = typedArray.getDimension(1, 0);
        drawableHeight = typedArray.getDimension(0, 0);
        typedArray.recycle();
        // The super constructor applies XML drawables before these fields are assigned. At that
        // point the fields are still 0, so those drawables got intrinsic bounds. Re-applying them
        // here gives them the custom size.
        if (drawableWidth > 0 && drawableHeight > 0) {
            Drawable[] drawables = getCompoundDrawables();
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    /**
     * type 0 asks for the width, and any other value asks for the height. Float sizes are
     * truncated, so 24.7 px becomes 24.
     */
    public final int getDrawableSize(Drawable drawable, int type) {
        if (drawableWidth > 0 && drawableHeight > 0) {
            return type == 0 ? (int) drawableWidth : (int) drawableHeight;
        } else {
            return type == 0 ? drawable.getIntrinsicWidth() : drawable.getIntrinsicHeight();
        }
    }

    @Override
    public final void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (null != left) {
            left.setBounds(0, 0, getDrawableSize(left, 0), getDrawableSize(left, 1));
        }
        if (null != right) {
            right.setBounds(0, 0, getDrawableSize(right, 0), getDrawableSize(right, 1));
        }
        if (null != top) {
            top.setBounds(0, 0, getDrawableSize(top, 0), getDrawableSize(top, 1));
        }
        if (null != bottom) {
            bottom.setBounds(0, 0, getDrawableSize(bottom, 0), getDrawableSize(bottom, 1));
        }
        // setCompoundDrawables uses the bounds exactly as set above, instead of recomputing them
        // from intrinsic sizes.
        setCompoundDrawables(left, top, right, bottom);
    }
}
