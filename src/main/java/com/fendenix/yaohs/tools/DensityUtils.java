/*
 * Converts dp to pixels and reports screen size. Every dp alias delegates to one of the two dpToPx
 * forms: without a Context they use Resources.getSystem() metrics, with a Context they use that
 * Context's resources.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp to pixel conversion and screen size. The forms without a Context use the system's display
 * density.
 */
public final class DensityUtils {

    /** The display's width in pixels. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    private DensityUtils() {
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel; 5 dp at
     * density 1.5 is 7.5, which becomes 8.
     */
    private static int toPx(DisplayMetrics metrics, float dp) {
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * Uses the system's metrics, so any density set on an app Context is not seen here.
     */
    public static int dpToPx(float dp) {
        return toPx(Resources.getSystem().getDisplayMetrics(), dp);
    }

    /**
     * All overloads below, with or without a Context, call one of the two dpToPx forms.
     */
    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2pxInt(float dp) {
        return dpToPx(dp);
    }

    public static int dp2pxWithContext(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPxInt(float dp) {
        return dpToPx(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return toPx(context.getResources().getDisplayMetrics(), dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPxWithContext(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * This reads the Context's current metrics, whereas the screenWidth field is read once when
     * the class loads and does not follow later changes such as rotation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
