package com.fendenix.yaohs.bean.ywy;

/**
 * A visit report a salesman sends.
 */
public class PostDaka {
    public int user_id;
    public String address;
    public double lon;
    public double lat;
    public String remark;
}
