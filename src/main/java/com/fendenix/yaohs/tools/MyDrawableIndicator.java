/*
 * Builds a banner page indicator from rounded rectangles sized in 5 dp units. onMeasure sizes the
 * view to fit the shapes exactly, and onDraw lays them out left to right in the same widths and
 * gaps, with the current page three units wide.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner indicator: a row of small dots, the current page drawn as a wider bar. Style 0 draws
 * white on the banner.
 */
public class MyDrawableIndicator extends BaseIndicator {

    private final RectF rect = new RectF();

    public MyDrawableIndicator(Context context, int style) {
        super(context);
        // One unit, 5 dp in pixels, sets the dot width, height, gap and base for the selected bar.
        int dot = DensityUtils.dpToPx(context, 5);
        config.setNormalWidth(dot);
        config.setSelectedWidth(dot * 3);
        config.setHeight(dot);
        // A radius of half the height makes each normal dot a circle and rounds the selected bar's
        // ends into semicircles.
        config.setRadius(dot / 2);
        config.setIndicatorSpace(dot);
        config.setNormalColor(Color.parseColor("#80FFFFFF"));
        config.setSelectedColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // With zero or one page there is nothing to choose between, so the view takes no space.
        if (count <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        // Every page but one is a normal dot, plus one selected bar and a gap between each pair: 4
        // pages at a 10 px unit give 10*3 + 30 + 10*3 = 90 px.
        int width = config.getNormalWidth() * (count - 1) + config.getSelectedWidth() + config.getIndicatorSpace() * (count - 1);
        setMeasuredDimension(width, config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float left = 0;
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.getCurrentPosition();
            int width = selected ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            rect.set(left, 0, left + width, config.getHeight());
            canvas.drawRoundRect(rect, config.getRadius(), config.getRadius(), mPaint);
            // The next shape starts after this one's width plus the gap, matching the width worked
            // out in onMeasure.
            left += width + config.getIndicatorSpace();
        }
    }
}
