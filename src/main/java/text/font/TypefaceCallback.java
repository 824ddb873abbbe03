package text.font;

import android.graphics.Typeface;

/**
 * Receives the single typeface that a font load settles on, whether it is the loaded font or a
 * fallback.
 */
public interface TypefaceCallback {
    void onFontLoaded(Typeface typeface);
}
