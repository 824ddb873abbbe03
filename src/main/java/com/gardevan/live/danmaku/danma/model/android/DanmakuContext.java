package com.gardevan.live.danmaku.danma.model.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of a danmaku view: style, speed, text scale, lines, margins and frame rate; each
 * setter returns this so calls chain.
 */
public class DanmakuContext {
    public static final int DANMAKU_STYLE_NONE = 0;
    public static final int DANMAKU_STYLE_SHADOW = 1;
    public static final int DANMAKU_STYLE_STROKEN = 2;

    /** Time a scrolling danmaku takes to cross the view at speed factor 1. */
    public static final long SCROLL_DURATION = 3800;

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    public int danmakuStyle = DANMAKU_STYLE_NONE;
    /**
     * The stroke width for DANMAKU_STYLE_STROKEN and the shadow radius for DANMAKU_STYLE_SHADOW.
     */
    public float styleValue;
    public boolean duplicateMergingEnabled;
    public float scrollSpeedFactor = 1f;
    /**
     * Multiplies each item's text size, the 12 sp default included.
     */
    public float scaleTextSize = 1f;
    public BaseCacheStuffer cacheStuffer = new SpannedCacheStuffer();
    /**
     * May stay null; then no prepare or release calls are made.
     */
    public BaseCacheStuffer.Proxy cacheStufferProxy;
    public final Map<Integer, Integer> maximumLines = new HashMap<>();
    /**
     * For a type that is absent or false, an item goes onto the line with the most room even if it
     * overlaps.
     */
    public final Map<Integer, Boolean> overlappingEnabled = new HashMap<>();
    public int danmakuMargin;
    public int frameUpdateRate = 16;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float value) {
        this.danmakuStyle = style;
        this.styleValue = value;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        this.duplicateMergingEnabled = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        this.scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        this.scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        this.cacheStuffer = stuffer;
        this.cacheStufferProxy = proxy;
        return this;
    }

    /** Per danmaku type, the most lines it may use; a type not in the map uses every line. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> pairs) {
        // Entries are copied, so later changes to the caller's map have no effect. null clears the
        // map.
        maximumLines.clear();
        if (pairs != null) maximumLines.putAll(pairs);
        return this;
    }

    /** Per danmaku type, true keeps items of a full line from overlapping (they wait instead). */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        overlappingEnabled.clear();
        if (pairs != null) overlappingEnabled.putAll(pairs);
        return this;
    }

    /** Gap in px between two lines and between two items on one line. */
    public DanmakuContext setDanmakuMargin(int margin) {
        this.danmakuMargin = margin;
        return this;
    }

    /** Ms between two frames. */
    public DanmakuContext setFrameUpateRate(int rate) {
        // DrawHandler raises anything below 1 ms to 1.
        this.frameUpdateRate = rate;
        return this;
    }

    /** Scroll duration with the speed factor applied. */
    public long getScrollDuration() {
        // A factor of 2 gives 1900 ms and 0.5 gives 7600 ms. A factor of 0 divides to Infinity,
        // which the cast turns into Long.MAX_VALUE.
        return (long) (SCROLL_DURATION / scrollSpeedFactor);
    }
}
