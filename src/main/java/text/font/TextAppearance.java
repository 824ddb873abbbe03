/*
 * Reads a text appearance style into fields and applies it to a TextPaint, resolving its font
 * either synchronously or by an asynchronous fetch. updateMeasureState and applyToPaint are the
 * entry points. If the font is already cached, they load it at once; otherwise they apply a
 * family-based fallback and call fetchFont, whose callbacks later re-apply the real typeface. The
 * typeface and fontLoaded fields are shared state across these calls, and once fontLoaded is set,
 * the stored typeface is final.
 */
package text.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.resources.TextAppearanceFontCallback;
import app.devicecompat.GoodsPriceBinder;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.R;

public final class TextAppearance {
    /**
     * Holds either the resolved font or the family fallback. It is null until applyFontFamily,
     * loadFont or a fetch callback fills it.
     */
    public Typeface typeface;
    public float textSize;
    public final ColorStateList textColor;
    public final int fontId;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList shadowColor;
    public final int fontFamily;
    public final String fontFamilyName;
    public final int textStyle;
    /**
     * When true, loadFont returns the stored typeface as is, and fetchFont reports it straight
     * away without requesting it again.
     */
    public boolean fontLoaded = false;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public TextAppearance(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, R.styleable.TextAppearance);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = GoodsPriceBinder.getColorStateListFromArray(context, obtainStyledAttributes, 3);
        GoodsPriceBinder.getColorStateListFromArray(context, obtainStyledAttributes, 4);
        GoodsPriceBinder.getColorStateListFromArray(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        this.fontFamily = obtainStyledAttributes.getInt(1, 1);
        int i2 = 12;
        // The font resource is read from index 12 when that attribute is set, and from index 10
        // otherwise. fontId and fontFamilyName both come from the chosen index.
        if (!obtainStyledAttributes.hasValue(12)) {
            i2 = 10;
        }
        this.fontId = obtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamilyName = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = GoodsPriceBinder.getColorStateListFromArray(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        // Letter spacing comes from a second styleable, and hasLetterSpacing records whether it
        // was set, so an unset value does not overwrite the paint's spacing.
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * Fills typeface only when nothing is stored yet, first trying the named family and then
     * mapping fontFamily. For example, fontFamily 2 with textStyle 1 gives a bold SERIF.
     */
    public final void applyFontFamily() {
        if (this.typeface == null && this.fontFamilyName != null) {
            this.typeface = Typeface.create(this.fontFamilyName, this.textStyle);
        }
        if (this.typeface == null) {
            int i = this.fontFamily;
            if (i == 1) {
                this.typeface = Typeface.SANS_SERIF;
            } else if (i == 2) {
                this.typeface = Typeface.SERIF;
            } else if (i != 3) {
                this.typeface = Typeface.DEFAULT;
            } else {
                this.typeface = Typeface.MONOSPACE;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    /**
     * Loads the font synchronously. Missing or unsupported fonts are ignored silently, and other
     * errors are logged. Whatever happens, applyFontFamily covers a null result before the
     * typeface is marked loaded.
     */
    public final Typeface loadFont(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                this.typeface = ResourcesCompat.getFont(context, this.fontId, new TypedValue(), 0, null);
                if (this.typeface != null) {
                    this.typeface = Typeface.create(this.typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception e2) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e2);
            }
        }
        applyFontFamily();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * Reports the font through the callback, immediately with the flag true when it is already
     * known, or later through AppearanceFontCallback. A fontId of 0 means there is nothing to
     * fetch, so the fallback is reported at once.
     */
    public final void fetchFont(Context context, TextAppearanceFontCallback fontCallback) {
        if (isFontAvailable(context)) {
            loadFont(context);
        } else {
            applyFontFamily();
        }
        int i = this.fontId;
        if (i == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            fontCallback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            AppearanceFontCallback appearanceFontCallback = new AppearanceFontCallback(this, fontCallback);
            // A restricted context cannot fetch, so the request fails immediately with code -4.
            if (context.isRestricted()) {
                appearanceFontCallback.onFontRetrievalFailed(-4);
            } else {
                ResourcesCompat.getFont(context, i, appearanceFontCallback, null);
            }
        } catch (Resources.NotFoundException e) {
            this.fontLoaded = true;
            fontCallback.onFontRetrievalFailed(1);
        } catch (Exception e2) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e2);
            this.fontLoaded = true;
            fontCallback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * True only when a font resource is set, the context is unrestricted and ResourcesCompat
     * already has the font cached.
     */
    public final boolean isFontAvailable(Context context) {
        Typeface typeface2 = null;
        int i = this.fontId;
        if (i != 0 && !context.isRestricted()) {
            typeface2 = ResourcesCompat.getCachedFont(context, i);
        }
        return typeface2 != null;
    }

    public final void applyToPaint(Context context, TextPaint textPaint, TextAppearanceFontCallback fontCallback) {
        updateMeasureState(context, textPaint, fontCallback);
        // Used as the text color when the style defines none. Otherwise the color matching the
        // paint's drawable state is chosen.
        int i = -16777216;
        ColorStateList colorStateList = this.textColor;
        if (colorStateList != null) {
            i = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        }
        textPaint.setColor(i);
        ColorStateList colorStateList2 = this.shadowColor;
        int colorForState = colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorForState);
    }

    public final void updateMeasureState(Context context, TextPaint textPaint, TextAppearanceFontCallback fontCallback) {
        // A cached font is applied at once. Otherwise the fallback is drawn now, and
        // PaintFontCallback re-applies the real font if the fetch succeeds.
        if (isFontAvailable(context)) {
            applyTypefaceToPaint(textPaint, loadFont(context));
        } else {
            applyFontFamily();
            applyTypefaceToPaint(textPaint, this.typeface);
            fetchFont(context, new PaintFontCallback(this, textPaint, fontCallback));
        }
    }

    public final void applyTypefaceToPaint(TextPaint textPaint, Typeface typeface2) {
        textPaint.setTypeface(typeface2);
        // Style bits the typeface itself lacks are simulated on the paint
        int style = this.textStyle & (~typeface2.getStyle());
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        // Text size is applied on every call, including the re-apply done by PaintFontCallback.
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
