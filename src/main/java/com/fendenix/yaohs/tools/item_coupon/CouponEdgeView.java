/*
 * Draws a column of filled half-circle bumps along the view's left edge in `gearColor`, like the
 * notched edge of a ticket. `onDraw` fits as many bumps of diameter 2 × `radius`, spaced by `gap`,
 * as the height allows, and centres the column vertically. The setters convert dp to pixels and
 * redraw.
 */
package com.fendenix.yaohs.tools.item_coupon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CouponEdgeView extends View {

    public int gearColor = Color.WHITE;
    
    public float radius;
    public float gap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path;

    public CouponEdgeView(Context context) {
        this(context, null);
    }

    public CouponEdgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponEdgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
        radius = dpToPx(6);
        gap = dpToPx(3);
        paint.setColor(gearColor);
    }

    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0 || radius <= 0) return;

        path.reset();

        // Worked at density 1 with the default values: radius 6 and gap 3 give a pitch of 15. A
        // height of 100 fits 6 bumps using 6 × 15 − 3 = 87, leaving 13, so the column starts at
        // 6.5.
        float totalGearHeight = 2 * radius;

        float single = totalGearHeight + gap;
        // `radius` is already positive here, but a negative gap could make the pitch zero or
        // negative.
        if (single <= 0) return;

        int count = (int) (height / single);
        if (count <= 0) return;

        float remains = height - (count * single - gap);
        float startY = remains / 2f;

        path.moveTo(0, startY);
        for (int i = 0; i < count; i++) {

            float top = startY + i * single;
            float bottom = top + totalGearHeight;

            // The oval is centred on x = 0. Starting at 270° (the top) and sweeping 180° clockwise
            // traces the right half, so each bump bulges into the view from the left edge.
            path.arcTo(
                    -radius,
                    top,
                    radius,
                    bottom,
                    270,
                    180,
                    false
            );

            if (i < count - 1) {
                // Runs straight down the edge to the top of the next bump. The last bump is
                // skipped, and the final `lineTo` back to `startY` closes the shape along x = 0.
                path.lineTo(0, bottom + gap);
            }
        }
        path.lineTo(0, startY);
        path.close();

        canvas.drawPath(path, paint);
    }

    public void setGearColor(int color) {
        gearColor = color;
        paint.setColor(gearColor);
        invalidate();
    }

    public void setRadiusDp(float dp) {
        radius = dpToPx(dp);
        invalidate();
    }

    public void setGapDp(float dp) {
        gap = dpToPx(dp);
        invalidate();
    }

}
