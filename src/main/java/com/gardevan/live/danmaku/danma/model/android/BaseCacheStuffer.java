package com.gardevan.live.danmaku.danma.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import com.gardevan.live.danmaku.danma.model.BaseDanmaku;

/**
 * Measures and draws one danmaku's text; the Proxy hears when an item is about to be drawn for
 * the first time and when it leaves the screen.
 */
public abstract class BaseCacheStuffer {

    public abstract static class Proxy {
        /**
         * DanmakuView calls this from onDraw on the main thread, with false.
         */
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        /**
         * Called only for items that were shown, when they leave the screen or when the view is
         * released.
         */
        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    /** Sets danmaku.paintWidth and paintHeight, padding included. */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint);

    /** Draws the text with its top-left corner (padding included) at left, top. */
    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint);
}
