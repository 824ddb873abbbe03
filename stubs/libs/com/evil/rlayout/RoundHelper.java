// Stand-in for the rlayout library (com.evil.rlayout): the rounded background the Round* views share.
package com.evil.rlayout;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Keeps corner radii, fill and stroke, and sets them on its view as one GradientDrawable. */
final class RoundHelper {

    private final View view;
    private final GradientDrawable drawable = new GradientDrawable();
    private float topLeft, topRight, bottomRight, bottomLeft;
    private int strokeWidth;
    private int strokeColor;

    RoundHelper(View view) {
        this.view = view;
    }

    void setBackgroundColor(int color) {
        drawable.setColor(color);
        apply();
    }

    void setStrokeWidth(int width) {
        strokeWidth = width;
        drawable.setStroke(strokeWidth, strokeColor);
        apply();
    }

    void setStrokeColor(int color) {
        strokeColor = color;
        drawable.setStroke(strokeWidth, strokeColor);
        apply();
    }

    void setRadius(float radius) {
        topLeft = topRight = bottomRight = bottomLeft = radius;
        applyRadii();
    }

    void setTopLeftRadius(float radius) {
        topLeft = radius;
        applyRadii();
    }

    void setTopRightRadius(float radius) {
        topRight = radius;
        applyRadii();
    }

    void setBottomRightRadius(float radius) {
        bottomRight = radius;
        applyRadii();
    }

    void setBottomLeftRadius(float radius) {
        bottomLeft = radius;
        applyRadii();
    }

    private void applyRadii() {
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        apply();
    }

    private void apply() {
        view.setBackground(drawable);
    }
}
