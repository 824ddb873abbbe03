/*
 * Draws a rounded count badge in the top-right corner of its own bounds, and bindTarget splices it
 * into the target's parent so that the badge view exactly overlays the target. Setters change the
 * paints or padding, invalidate, and return this for chaining; setBadgeNumber also switches
 * visibility. Each onDraw sizes the badge from the text metrics and the padding.
 */
package com.fendenix.yaohs.tools.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A red count badge over the top-end corner of a target view (the app's copy of the QBadgeView
 * library's public API). bindTarget wraps the target in a frame that also holds the badge; a
 * number of 0 hides it, above 99 shows "99+".
 */
public class QBadgeView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private View targetView;
    private int badgeNumber;
    private float padding;
    private boolean showShadow = true;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(Color.parseColor("#E84E40"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11));
        // Padding is added on each side of the text horizontally, but only once to the height,
        // half above and half below.
        padding = dp(5);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Puts the badge over target: target's place in its parent goes to a frame holding both. */
    public QBadgeView bindTarget(View target) {
        // Binding again to the same target does nothing, which avoids wrapping it in a second
        // frame.
        if (target == null || target == targetView) {
            return this;
        }
        // The badge leaves any earlier parent before it is added to the new frame.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A target with no parent is only recorded and gets no frame.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            // Inside the frame the target keeps only its width and height; the rest of its
            // original params, such as margins, go to the frame below.
            container.addView(target, new FrameLayout.LayoutParams(params.width, params.height));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.END));
            container.setClipChildren(false);
            // The frame takes the target's index and params, so its siblings keep their order and
            // the parent lays out the frame as it did the target.
            parent.addView(container, index, params);
        }
        targetView = target;
        return this;
    }

    public View getTargetView() {
        return targetView;
    }

    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        // Zero hides the view with GONE; any other value, negatives included, shows it.
        setVisibility(number == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    /** Text size, in dp when isDpValue, else in pixels. */
    public QBadgeView setBadgeTextSize(float size, boolean isDpValue) {
        textPaint.setTextSize(isDpValue ? dp(size) : size);
        invalidate();
        return this;
    }

    public QBadgeView setBadgePadding(float value, boolean isDpValue) {
        padding = isDpValue ? dp(value) : value;
        invalidate();
        return this;
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
        return this;
    }

    public void hide(boolean animate) {
        setBadgeNumber(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNumber == 0) {
            return;
        }
        // A negative number draws a plain dot with no text, 1 to 99 draw their digits, and
        // anything above 99 draws 99+.
        String text = badgeNumber < 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        // A dot is twice the padding tall; with text, the height is the font height plus the
        // padding.
        float height = badgeNumber < 0 ? padding * 2 : textHeight + padding;
        // Width never drops below height, so a single digit gives a circle and longer text
        // stretches into a pill, with ends rounded by a radius of height/2.
        float width = Math.max(height, textPaint.measureText(text) + padding * 2);
        float right = getWidth();
        // The badge sits at the top of the view, flush with its right edge.
        rect.set(right - width, 0, right, height);
        if (showShadow) {
            // The shadow is set or cleared at every draw, so setShowShadow takes effect at the
            // next invalidate.
            backgroundPaint.setShadowLayer(dp(1), 0, dp(1), Color.parseColor("#33000000"));
        } else {
            backgroundPaint.clearShadowLayer();
        }
        canvas.drawRoundRect(rect, height / 2, height / 2, backgroundPaint);
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically in
        // the badge.
        canvas.drawText(text, rect.centerX(), rect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
