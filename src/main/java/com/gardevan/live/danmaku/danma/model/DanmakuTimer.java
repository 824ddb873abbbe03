package com.gardevan.live.danmaku.danma.model;

/**
 * Play clock of a danmaku view, in ms; it only moves while the view is started and not paused.
 */
public class DanmakuTimer {
    public long currMillisecond;

    public long update(long curr) {
        // Returns the step taken. For example, going from 1000 to 1016 returns 16.
        long diff = curr - currMillisecond;
        currMillisecond = curr;
        return diff;
    }

    public long add(long mills) {
        return update(currMillisecond + mills);
    }
}
