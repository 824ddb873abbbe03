/*
 * Holds one record: id, numeric type and its display string, remark, creation time and user name.
 */
package com.fendenix.yaohs.bean.live_bean;

public class LiveTsBean {

    public int id;//":3,
    public int type;//":1,
    public String type_string;//":"\ub77c\uc774\ube0c\ubc29",
    public String remark;//":"\ucda9",
    public String create_time;
    public String user_name;//":"\ub0b4",
}
