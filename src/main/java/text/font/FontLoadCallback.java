/*
 * Adapts Material's two-method font callback to the single-method TypefaceCallback. A failure
 * delivers the typeface given at construction in place of a loaded one, and setting cancelled to
 * true before the result arrives drops the result entirely.
 */
package text.font;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontLoadCallback extends TextAppearanceFontCallback {
    public boolean cancelled;
    public final Typeface typeface;
    public final TypefaceCallback callback;

    public FontLoadCallback(TypefaceCallback callback2, Typeface typeface2) {
        this.typeface = typeface2;
        this.callback = callback2;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        if (!this.cancelled) {
            this.callback.onFontLoaded(this.typeface);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface2, boolean z) {
        if (!this.cancelled) {
            this.callback.onFontLoaded(typeface2);
        }
    }
}
