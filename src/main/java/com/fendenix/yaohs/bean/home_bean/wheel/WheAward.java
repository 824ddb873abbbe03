package com.fendenix.yaohs.bean.home_bean.wheel;

/**
 * A prize of the lucky wheel.
 */
public class WheAward {
    public String name;
    /**
     * des and sys_des are two separate texts, both kept as sent.
     */
    public String des;
    public String img;
    public String sys_des;
}
