/*
 * Bridges an asynchronous ResourcesCompat font result back into a TextAppearance, then forwards it
 * to a Material font callback. On success it stores the retrieved typeface with the appearance's
 * style applied. On either outcome it sets fontLoaded, so later loadFont calls return the stored
 * typeface without fetching again.
 */
package text.font;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;
import androidx.core.content.res.ResourcesCompat;

public final class AppearanceFontCallback extends ResourcesCompat.FontCallback {
    public final TextAppearance appearance;
    public final TextAppearanceFontCallback callback;

    public AppearanceFontCallback(TextAppearance textAppearance, TextAppearanceFontCallback fontCallback) {
        this.appearance = textAppearance;
        this.callback = fontCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        this.appearance.fontLoaded = true;
        this.callback.onFontRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        this.appearance.typeface = Typeface.create(typeface, this.appearance.textStyle);
        this.appearance.fontLoaded = true;
        this.callback.onFontRetrieved(this.appearance.typeface, false);
    }
}
