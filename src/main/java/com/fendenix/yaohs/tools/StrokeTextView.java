/*
 * A text view that draws its text in a color and paint style read from XML attributes. The
 * attributes are text color, stroke width, and a style code where 0 means fill, 1 stroke, and 2
 * fill-and-stroke. The settings are applied once, in the constructor, to the view's own TextPaint,
 * so they last for later draws.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ids.StyleableIds;

/**
 * <p>描述：描边字体控件</p>
 */

public class StrokeTextView extends AppCompatTextView {
    /**
     * 字体颜色
     */
    public int textColor = Color.WHITE;
    /**
     * 描边粗细
     */
    public float strokeWidth = 0f;
    /**
     * 描边样式
     */
    public int strokeStyle = 0;

    /**
     * @param context 调用的上下文
     */
    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrsEighth);
            // Attribute indexes follow the styleable order: 0 is the color, 1 the style code, and
            // 2 the width. The width is read in pixels.
            textColor = typedArray.getColor(0, Color.WHITE);
            strokeWidth = typedArray.getDimension(2, 0f);
            strokeStyle = typedArray.getInteger(1, 0);
            typedArray.recycle();
        }
        // Runs even without XML attributes, so a code-created view gets white text.
        setTextColor(textColor);

        //描边设置
        TextPaint mPaint = getPaint();
        // Any style code other than 0, 1 or 2 leaves the paint's style and stroke width unchanged.
        switch (strokeStyle) {
            case 0:
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setStrokeWidth(strokeWidth);
                break;
            case 1:
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(strokeWidth);
                break;
            case 2:
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mPaint.setStrokeWidth(strokeWidth);
                break;
            default:
                break;
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }



}
