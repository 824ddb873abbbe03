/*
 * Replaces the height spec with an exact size derived from the measured width before
 * RelativeLayout measures its children. The ratio comes from the tag, parsed once when the view is
 * inflated, or later from setRatio.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose height follows its width by a ratio (height / width), set in code or by
 * the android:tag "ratio:0.5"; without a ratio it measures as usual.
 */
public class RatioLayout extends RelativeLayout {

    /**
     * Zero or negative means no ratio, and the layout measures normally.
     */
    public float ratio;

    public RatioLayout(Context context) {
        super(context);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readTag();
    }

    public RatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readTag();
    }

    private void readTag() {
        Object tag = getTag();
        if (tag instanceof String && ((String) tag).startsWith("ratio:")) {
            try {
                // Takes the text after the six-character prefix, so 'ratio:0.5' gives 0.5.
                ratio = Float.parseFloat(((String) tag).substring(6));
            } catch (NumberFormatException e) {
                // A malformed value falls back to 0, so the layout measures as if it had no tag.
                ratio = 0;
            }
        }
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // requestLayout makes onMeasure run again with the new ratio.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width carries no usable size, so the ratio is skipped in that mode.
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // A width of 400 px and ratio 0.5 give an exact height of 200 px; the int cast drops
            // any fraction.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
