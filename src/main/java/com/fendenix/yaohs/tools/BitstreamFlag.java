/*
 * A synchronized busy flag: tryAcquire sets it and returns true only when it was clear, and
 * release clears it whatever its state.
 */
package com.fendenix.yaohs.tools;

/**
 * 带同步的占用标记。
 */
public final class BitstreamFlag {
    public boolean locked;

    public synchronized boolean tryAcquire() {
        if (locked) return false;
        System.currentTimeMillis();
        locked = true;
        return true;
    }

    public synchronized void release() {
        locked = false;
    }

    public BitstreamFlag() {}
}
