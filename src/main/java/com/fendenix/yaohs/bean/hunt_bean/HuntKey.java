package com.fendenix.yaohs.bean.hunt_bean;

/**
 * A past search: its key, kind and when it was made.
 */
public class HuntKey {
    public String key;
    public int type;
    /**
     * time is an int, so a millisecond clock value would overflow it; seconds fit.
     */
    public int time;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
