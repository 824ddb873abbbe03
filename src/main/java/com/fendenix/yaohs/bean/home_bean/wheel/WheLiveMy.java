package com.fendenix.yaohs.bean.home_bean.wheel;

/**
 * A prize the user won in a live room.
 */
public class WheLiveMy {
    /**
     * create_time is text as sent; no date parsing happens here.
     */
    public String create_time;
    public String title;
    public String name_full;
    public String type_string;
}
