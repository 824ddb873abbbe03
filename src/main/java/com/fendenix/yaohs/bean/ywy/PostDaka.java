package com.fendenix.yaohs.bean.ywy;

/**
 * A visit report a salesman sends.
 */
public class PostDaka {
    public int user_id;
    public String address;
    /**
     * Coordinates go out as strings, so their format is set by the caller.
     */
    public String lon;
    public String lat;
    public String remark;
}
