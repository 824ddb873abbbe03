/*
 * DrawHandler supplies the clock through its timer's currMillisecond, and onDraw does all layout
 * itself. On each frame it walks the shared danmakus collection, drops items past the scroll
 * duration, gives newly due items a line through place and draws them at the x from left. The
 * per-type lastOnLine arrays are the only layout state, and prepare and release clear them
 * together with the items. config is null until prepare, so addDanmaku and onDraw do nothing
 * before it.
 */
package com.gardevan.live.danmaku.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.gardevan.live.danmaku.controller.DrawHandler;
import com.gardevan.live.danmaku.danma.model.BaseDanmaku;
import com.gardevan.live.danmaku.danma.model.IDanmakus;
import com.gardevan.live.danmaku.danma.model.android.DanmakuContext;
import com.gardevan.live.danmaku.danma.model.android.Danmakus;
import com.gardevan.live.danmaku.danma.parser.BaseDanmakuParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws danmaku items over whatever lies below: an item shows once the view's timer reaches its
 * time; scrolling items cross from the right edge to the left on a free line, top items stay
 * centred; each leaves after the context's scroll duration. prepare, then start (from the
 * prepared callback); pause and resume stop and restart the clock.
 */
public class DanmakuView extends View {

    private DanmakuContext config;
    private DrawHandler handler;
    private DrawHandler.Callback callback;
    /**
     * Holds every item, whether due, waiting for a line or shown. onDraw removes an item once its
     * scroll duration has passed.
     */
    private final IDanmakus danmakus = new Danmakus();
    /** Last item placed on each line, per type, to find a free line. */
    private final Map<Integer, BaseDanmaku[]> lastOnLine = new HashMap<>();
    /**
     * One paint is shared by all items, and applyPaint resets it before every measure or draw.
     */
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private boolean prepared;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public DrawHandler.Callback getCallback() {
        return callback;
    }

    /** Null until prepare. */
    public DanmakuContext getConfig() {
        return config;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        config = context;
        // A second prepare stops the previous handler before replacing it, and drops all earlier
        // items and line state.
        if (handler != null) {
            handler.quit();
        }
        handler = new DrawHandler(this);
        danmakus.clear();
        lastOnLine.clear();
        IDanmakus parsed = parser.setConfig(context).getDanmakus();
        if (parsed != null) {
            for (BaseDanmaku danmaku : parsed.getCollection()) {
                danmakus.addItem(danmaku);
            }
        }
        prepared = true;
        // prepared and callback are checked again when the posted task runs, so a release in
        // between suppresses the prepared callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (prepared && callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        if (handler != null) {
            handler.start();
        }
    }

    public void pause() {
        if (handler != null) {
            handler.pause();
        }
    }

    public void resume() {
        start();
    }

    /** Ms on this view's clock; new items set their time from it. */
    public long getCurrentTime() {
        // Returns 0 before prepare and after release.
        return handler == null ? 0 : handler.timer.currMillisecond;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        // Items added before prepare are dropped.
        if (danmaku == null || config == null) return;
        // Only items flagged this way are measured here. The rest are measured in onDraw on the
        // first frame they are due.
        if (danmaku.forceBuildCacheInSameThread) {
            applyPaint(danmaku);
            config.cacheStuffer.measure(danmaku, paint);
        }
        danmakus.addItem(danmaku);
        invalidate();
    }

    /** The items on screen at the current time (added, come in, not yet scrolled out). */
    public IDanmakus getCurrentVisibleDanmakus() {
        IDanmakus visible = new Danmakus();
        long now = getCurrentTime();
        for (BaseDanmaku danmaku : danmakus.getCollection()) {
            // An item counts from its time up to, but not including, time plus scroll duration.
            // Example: duration 4000 and time 1000 make it visible for now 1000 to 4999.
            if (config != null && danmaku.getTime() <= now && now - danmaku.getTime() < config.getScrollDuration()) {
                visible.addItem(danmaku);
            }
        }
        return visible;
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        setLayerType(enable ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    public void release() {
        if (handler != null) {
            handler.quit();
            handler = null;
        }
        if (config != null && config.cacheStufferProxy != null) {
            for (BaseDanmaku danmaku : danmakus.getCollection()) {
                // Only shown items went through prepareDrawing, so only those are released.
                if (danmaku.shown) config.cacheStufferProxy.releaseResource(danmaku);
            }
        }
        danmakus.clear();
        lastOnLine.clear();
        prepared = false;
        // After release, prepare must run again before start has any effect.
        callback = null;
        invalidate();
    }

    private void applyPaint(BaseDanmaku danmaku) {
        // A non-positive textSize falls back to 12sp, and either size is then scaled by
        // config.scaleTextSize.
        float size = danmaku.textSize > 0 ? danmaku.textSize
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        paint.setTextSize(size * config.scaleTextSize);
        paint.setColor(danmaku.textColor);
        paint.setStyle(TextPaint.Style.FILL);
        paint.setStrokeWidth(config.danmakuStyle == DanmakuContext.DANMAKU_STYLE_STROKEN ? config.styleValue : 0);
        // A shadow is set only in shadow style with a non-transparent shadow color. Otherwise it
        // is cleared, so a shadow from the previous item on the shared paint does not carry over.
        if (config.danmakuStyle == DanmakuContext.DANMAKU_STYLE_SHADOW && Color.alpha(danmaku.textShadowColor) != 0) {
            paint.setShadowLayer(config.styleValue, 0, 0, danmaku.textShadowColor);
        } else {
            paint.clearShadowLayer();
        }
    }

    /** Puts the item on the first line whose last item has fully come in; -1 when it must wait. */
    private int place(BaseDanmaku danmaku, long now) {
        // Line height comes from this item's own height, so items of different sizes give
        // different line counts.
        float lineHeight = danmaku.paintHeight + config.danmakuMargin;
        // Line count is the number of lines that fit the height, at least 1. Example: height 300,
        // paintHeight 40 and margin 10 give 300/50 = 6 lines, and a maximumLines of 4 for the type
        // cuts that to 4.
        int lines = Math.max(1, (int) (getHeight() / Math.max(1f, lineHeight)));
        Integer max = config.maximumLines.get(danmaku.getType());
        if (max != null && max > 0) lines = Math.min(lines, max);
        BaseDanmaku[] last = lastOnLine.get(danmaku.getType());
        // When the line count changes, a new array replaces the old one and keeps the entries of
        // the lowest lines that still fit.
        if (last == null || last.length != lines) {
            BaseDanmaku[] resized = new BaseDanmaku[lines];
            if (last != null) System.arraycopy(last, 0, resized, 0, Math.min(lines, last.length));
            last = resized;
            lastOnLine.put(danmaku.getType(), last);
        }
        int best = 0;
        float bestRight = Float.MAX_VALUE;
        for (int i = 0; i < lines; i++) {
            // A line whose last item is gone reads as -1 and is always free. For scrolling items a
            // line is free once the last item's right edge plus the margin is within the width.
            // Top items treat a line as taken while its last item is still present.
            float right = last[i] == null || !danmakus.getCollection().contains(last[i])
                    ? -1 : danmaku.getType() == BaseDanmaku.TYPE_FIX_TOP ? Float.MAX_VALUE / 2 : right(last[i], now);
            if (right + config.danmakuMargin <= getWidth()) {
                last[i] = danmaku;
                return i;
            }
            // Each line that is not free is weighed as a fallback, and the one whose last item
            // reaches least far right wins; ties keep the lower line.
            if (right < bestRight) {
                bestRight = right;
                best = i;
            }
        }
        Boolean prevent = config.overlappingEnabled.get(danmaku.getType());
        // -1 comes only when overlappingEnabled is true for the type and priority is not positive.
        // Otherwise the item takes the fallback line and overlaps.
        if (danmaku.priority > 0 || prevent == null || !prevent) {
            last[best] = danmaku;
            return best;
        }
        return -1;
    }

    private float left(BaseDanmaku danmaku, long now) {
        if (danmaku.getType() == BaseDanmaku.TYPE_FIX_TOP) {
            return (getWidth() - danmaku.paintWidth) / 2f;
        }
        long elapsed = now - danmaku.getTime();
        // x moves linearly from getWidth() at the item's time to -paintWidth at time plus scroll
        // duration. Example: width 1000, paintWidth 200, duration 4000 and 2000 ms elapsed give
        // 1000 - 2000*1200/4000 = 400.
        return getWidth() - elapsed * (getWidth() + danmaku.paintWidth) / config.getScrollDuration();
    }

    private float right(BaseDanmaku danmaku, long now) {
        return left(danmaku, now) + danmaku.paintWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config == null || danmakus.isEmpty()) return;
        long now = getCurrentTime();
        boolean removed = false;
        for (BaseDanmaku danmaku : danmakus.getCollection()) {
            // Items not yet due are skipped without being painted or measured.
            if (danmaku.getTime() > now) continue;
            applyPaint(danmaku);
            if (!danmaku.isMeasured()) {
                config.cacheStuffer.measure(danmaku, paint);
            }
            // Expiry is checked before placement, so an item that was never shown is removed
            // without taking a line.
            if (now - danmaku.getTime() >= config.getScrollDuration()) {
                danmakus.removeItem(danmaku);
                if (danmaku.shown && config.cacheStufferProxy != null) {
                    config.cacheStufferProxy.releaseResource(danmaku);
                }
                removed = true;
                continue;
            }
            if (!danmaku.shown) {
                // Placement happens once, on the first frame the item is due and a line is free;
                // after that the line stays fixed.
                danmaku.line = place(danmaku, now);
                if (danmaku.line < 0) {
                    // Waits for a free line; its time moves on so it still enters from the edge.
                    danmaku.setTime(now);
                    continue;
                }
                danmaku.shown = true;
                if (config.cacheStufferProxy != null) {
                    config.cacheStufferProxy.prepareDrawing(danmaku, false);
                }
                if (callback != null) {
                    callback.danmakuShown(danmaku);
                }
            }
            // y is the line index times this item's paintHeight plus margin, the same line height
            // that place used.
            float top = danmaku.line * (danmaku.paintHeight + config.danmakuMargin);
            config.cacheStuffer.drawDanmaku(danmaku, canvas, left(danmaku, now), top, paint);
        }
        // drawingFinished fires only on the frame that removes the last item. An already empty
        // collection returns early above.
        if (removed && danmakus.isEmpty() && callback != null) {
            callback.drawingFinished();
        }
    }
}
