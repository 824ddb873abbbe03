/*
 * Lays out a danmaku's text as one StaticLayout as wide as its text, and measures it with padding
 * on each side. It draws an optional border and an optional stroked outline under the filled text.
 * A new layout is built on every call.
 */
package com.gardevan.live.danmaku.danma.model.android;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.gardevan.live.danmaku.danma.model.BaseDanmaku;

/**
 * Draws the text through a StaticLayout, so spans in it (colours of parts of the text) show.
 */
public class SpannedCacheStuffer extends BaseCacheStuffer {

    private StaticLayout layout(BaseDanmaku danmaku, TextPaint paint) {
        // Null text is laid out as empty, and the width then clamps to 1 below.
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1))
                .setIncludePad(false).build();
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint) {
        StaticLayout layout = layout(danmaku, paint);
        // A 50 px layout with padding 4 gives a paintWidth of 50 + 8 = 58.
        danmaku.paintWidth = layout.getWidth() + 2 * danmaku.padding;
        danmaku.paintHeight = layout.getHeight() + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        // A fully transparent border colour, including the default 0, draws no border.
        if (Color.alpha(danmaku.borderColor) != 0) {
            Paint border = new Paint();
            border.setStyle(Paint.Style.STROKE);
            border.setColor(danmaku.borderColor);
            canvas.drawRect(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight, border);
        }
        canvas.save();
        canvas.translate(left + danmaku.padding, top + danmaku.padding);
        // The outline needs both a visible shadow colour and a paint stroke width above zero.
        if (Color.alpha(danmaku.textShadowColor) != 0 && paint.getStrokeWidth() > 0) {
            // The outline: the same text drawn stroked under the fill.
            TextPaint stroke = new TextPaint(paint);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setColor(danmaku.textShadowColor);
            layout(danmaku, stroke).draw(canvas);
        }
        layout(danmaku, paint).draw(canvas);
        // Undoes the translate, so the caller's canvas is left as it was.
        canvas.restore();
    }
}
