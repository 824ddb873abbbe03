package com.gardevan.live.danmaku.danma.model;

/**
 * One danmaku item: its text and look, the time (ms on the view's DanmakuTimer) it enters, and
 * the layout state the view keeps while it is on screen.
 */
public class BaseDanmaku {
    /** Scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Stays centred at the top for its duration. */
    public static final int TYPE_FIX_TOP = 5;

    public final int type;
    /**
     * Ms on the view's DanmakuTimer. The view moves it forward while the item waits for a free
     * line.
     */
    private long time;

    public CharSequence text;
    public Object tag;
    public int padding;
    /** Above 0: always shown, even when every line is taken. */
    public byte priority;
    public boolean isLive;
    /**
     * Zero or below means the default of 12 sp, scaled by the context.
     */
    public float textSize = -1;
    public int textColor;
    public int textShadowColor;
    public int borderColor;
    /**
     * When true, addDanmaku measures the item on the calling thread instead of at its first draw.
     */
    public boolean forceBuildCacheInSameThread;

    /** Measured by the cache stuffer before the first draw. */
    public float paintWidth = -1;
    public float paintHeight = -1;
    /** Line it was placed on, -1 before it is first shown. */
    public int line = -1;
    /**
     * Set once the item is placed. Only shown items get prepareDrawing and releaseResource.
     */
    public boolean shown;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isMeasured() {
        // Both sizes start at -1, so this is false until the first measure.
        return paintWidth >= 0 && paintHeight >= 0;
    }
}
