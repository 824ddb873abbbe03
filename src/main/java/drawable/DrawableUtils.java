package drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Builds the gradient and tinted backgrounds the screens set on their views. Colours are
 * "#RRGGBB" or "#AARRGGBB" strings; one that does not parse leaves the drawable as it is.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * Returns null for empty text or text that Color.parseColor rejects. Spaces around the colour
     * are trimmed.
     */
    private static Integer parse(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static GradientDrawable gradient(GradientDrawable.Orientation orientation, String startColor, String endColor) {
        Integer start = parse(startColor);
        Integer end = parse(endColor);
        // A bad start gives transparent. A bad end repeats the start, giving a flat colour. For
        // example, ("#FF0000", null) is solid red.
        int from = start != null ? start : Color.TRANSPARENT;
        int to = end != null ? end : from;
        return new GradientDrawable(orientation, new int[]{from, to});
    }

    /** Top to bottom, as behind a card. */
    public static GradientDrawable createGradient(String startColor, String endColor) {
        return gradient(GradientDrawable.Orientation.TOP_BOTTOM, startColor, endColor);
    }

    /**
     * The same as createGradient: top to bottom.
     */
    public static GradientDrawable createBackground(String startColor, String endColor) {
        return createGradient(startColor, endColor);
    }

    /** Left to right, as behind a label or button. */
    public static GradientDrawable gradient(String startColor, String endColor) {
        return gradient(GradientDrawable.Orientation.LEFT_RIGHT, startColor, endColor);
    }

    /**
     * The same as gradient: left to right. The name chooses no colours.
     */
    public static GradientDrawable createLightBackground(String startColor, String endColor) {
        return gradient(startColor, endColor);
    }

    /**
     * The same as gradient: left to right. The name chooses no colours.
     */
    public static GradientDrawable createDarkBackground(String startColor, String endColor) {
        return gradient(startColor, endColor);
    }

    /** The drawable resource, tinted with color. */
    public static Drawable tintDrawable(Context context, int drawableRes, String color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        Integer tint = parse(color);
        if (drawable == null || tint == null) {
            // Returned untinted when the colour does not parse, and null when the resource yields
            // no drawable.
            return drawable;
        }
        // mutate keeps the tint off other drawables loaded from the same resource.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, tint);
        return drawable;
    }

    public static Drawable createBackground(Context context, int drawableRes, String color) {
        return tintDrawable(context, drawableRes, color);
    }

    public static Drawable buildBackground(Context context, int drawableRes, String color) {
        return tintDrawable(context, drawableRes, color);
    }

    /** No colour: each screen keeps its own. */
    public static String getDefaultColor() {
        // parse treats this as no colour, so a tint call gets the drawable back untinted.
        return "";
    }

    public static void logError(Throwable e) {
        Log.e("DrawableUtils", String.valueOf(e), e);
    }
}
