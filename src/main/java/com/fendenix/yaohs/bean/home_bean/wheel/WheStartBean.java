package com.fendenix.yaohs.bean.home_bean.wheel;

/**
 * The result of a spin: the slot it stops at and the prize.
 */
public class WheStartBean {
    /**
     * position is the slot the wheel stops at, and get is the prize there.
     */
    public int position;
    public WheAward get;
}
