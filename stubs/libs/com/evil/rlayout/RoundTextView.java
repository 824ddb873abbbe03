// Stand-in for the rlayout library (com.evil.rlayout): a TextView with a rounded, stroked background.
package com.evil.rlayout;

import android.content.Context;
import android.util.AttributeSet;

public class RoundTextView extends android.widget.TextView {

    private final RoundHelper roundHelper = new RoundHelper(this);

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fills the rounded background (keeps corners and stroke). */
    @Override
    public void setBackgroundColor(int color) {
        roundHelper.setBackgroundColor(color);
    }

    public void setStrokeWidth(int width) {
        roundHelper.setStrokeWidth(width);
    }

    public void setStrokeColor(int color) {
        roundHelper.setStrokeColor(color);
    }

    /** The same radius on all four corners. */
    public void setRadius(float radius) {
        roundHelper.setRadius(radius);
    }

    public void setTopLeftRadius(float radius) {
        roundHelper.setTopLeftRadius(radius);
    }

    public void setTopRightRadius(float radius) {
        roundHelper.setTopRightRadius(radius);
    }

    public void setBottomRightRadius(float radius) {
        roundHelper.setBottomRightRadius(radius);
    }

    public void setBottomLeftRadius(float radius) {
        roundHelper.setBottomLeftRadius(radius);
    }
}
