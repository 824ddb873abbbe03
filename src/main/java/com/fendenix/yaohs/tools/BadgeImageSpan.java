/*
 * Centres the image vertically on the text's visual middle rather than sitting it on the baseline.
 * Only drawing is changed; the size the span reserves is still ImageSpan's.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span drawn centred on the text line, for the small badges in front of names.
 */
public class BadgeImageSpan extends ImageSpan {

    public BadgeImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public BadgeImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public BadgeImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // (ascent + descent) / 2 is the text middle relative to the baseline y. With y 100, ascent
        // -40, descent 10 and a 20 px drawable, the middle is 85 and the top is 75.
        int transY = y + (metrics.descent + metrics.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
