package com.fendenix.yaohs.bean.home_bean.wheel;

/**
 * A prize the user won on the wheel.
 */
public class WheMy {
    public String activity_name;
    public String name;
    public String img;
    public String sys_des;
    public String get_time;
    /**
     * send_status is an int code; get_time is kept as text.
     */
    public int send_status;
}
