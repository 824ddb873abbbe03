/*
 * Lays children out left to right in rows, wrapping when the next child would reach the inner
 * width. Children are separated by horizontalSpace and rows by verticalSpace, both held in dp and
 * converted to pixels by multiplying by density and rounding. onMeasure measures every child and
 * sums the row heights to size the layout when its height is not fixed. onLayout repeats the same
 * wrap walk over the measured sizes to place the children. The setters change the gaps but do not
 * trigger a new measure or layout themselves.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.ids.StyleableIds;

public class FlexBoxLayout extends ViewGroup {

    /**
     * Screen width in pixels, used as the measured width whenever the width spec is not EXACTLY.
     */
    public final int maxWidth;
    public final float density;
    /**
     * Gaps in dp. The constructor overwrites these defaults from attributes, falling back to 5 dp
     * each.
     */
    public float horizontalSpace = 6, verticalSpace = 10;

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.e("FlexBoxLayout", changed + "1");
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int cmHeigth = 0;
        int cnt = getChildCount();
        for (int i = 0; i < cnt; i++) {
            View child = getChildAt(i);
            if (i > 0) {
                // Row height is the tallest child seen so far in the current row, updated from the
                // previous child.
                cmHeigth = getChildAt(i - 1).getMeasuredHeight() > cmHeigth ? getChildAt(i - 1).getMeasuredHeight() : cmHeigth;
                // Pixel gap: 6 dp at density 2.75 gives (int)(16.5 + 0.5) = 17 px.
                left += getChildAt(i - 1).getMeasuredWidth() + (int) (horizontalSpace * density + 0.5f);
                // Example: width 300 with both paddings 10 gives a limit of 280. A child at left
                // 200 that is 80 wide reaches 280 and starts a new row.
                if (left + child.getMeasuredWidth() >= getWidth() - getPaddingRight() - getPaddingLeft()) {
                    left = getPaddingLeft();
                    top += cmHeigth + (int) (verticalSpace * density + 0.5f);
                    cmHeigth = 0;
                }
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int cmHeight = 0;

        //父viewgroup给自己设置的高度宽度，结合自身属性实际需要的高度宽度
        int width, height;

        int cnt = getChildCount();
        int cLeft = getPaddingLeft();
        int cBottom = 0;

        for (int i = 0; i < cnt; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The row break is checked before the child is added, as in onLayout.
            if (i > 0 && cLeft + child.getMeasuredWidth() + child.getPaddingLeft() + child.getPaddingRight() >= widthSize - getPaddingRight() - getPaddingLeft()) {
                cLeft = getPaddingLeft();
                cBottom += cmHeight + (int) (verticalSpace * density + 0.5f);
                cmHeight = 0;
            }
            if (child.getMeasuredHeight() + child.getPaddingTop() + child.getPaddingBottom() > cmHeight) {
                cmHeight = child.getMeasuredHeight() + child.getPaddingTop() + child.getPaddingBottom();
            }
            // Measured widths include each child's horizontal padding plus the gap.
            cLeft += child.getMeasuredWidth() + (int) (horizontalSpace * density + 0.5f) + child.getPaddingLeft() + child.getPaddingRight();
        }
        width = widthMode == MeasureSpec.EXACTLY ? widthSize : maxWidth;
        // Example: two rows of padded heights 40 and 30, a 10 px row gap and paddings of 8 top and
        // bottom. cBottom becomes 50, so the height is 50 + 30 + 16 = 96.
        height = heightMode == MeasureSpec.EXACTLY ? heightSize : cBottom + cmHeight + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(width, height);
    }

    public FlexBoxLayout(Context context) {
        this(context, null);
    }

    public FlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxWidth = context.getResources().getDisplayMetrics().widthPixels;
        density = context.getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrsThird);
        // getDimension returns pixels, so dividing by density stores dp.
        horizontalSpace = typedArray.getDimension(0, 5 * density) / density;
        verticalSpace = typedArray.getDimension(1, 5 * density) / density;
    }


    /**
     * The value is taken as dp, the same unit as the field.
     */
    public void setHorizontalSpace(int space) {
        this.horizontalSpace = space;
    }

    public void setVerticalSpace(int space) {
        this.verticalSpace = space;
    }
}
