package com.fendenix.yaohs.bean.home_bean.wheel;

/**
 * The wheel page's look and draw.
 */
public class WheSet {
    /**
     * draw_id names the draw; the other fields are picture strings for the page parts.
     */
    public int draw_id;
    public String upper_img;
    public String under_img;
    public String title_img;
    public String turntable_img;
}
