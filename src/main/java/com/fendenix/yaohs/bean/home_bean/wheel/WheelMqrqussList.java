package com.fendenix.yaohs.bean.home_bean.wheel;

/**
 * A line of the winners' marquee.
 */
public class WheelMqrqussList {
    /**
     * Each line pairs a user's name with a prize name.
     */
    public String user_name;
    public String award_name;
}
