package com.fendenix.yaohs.bean.ywy;

/**
 * One withdrawal record of a salesman.
 */
public class AsseRightList {
    public String mark;
    public String create_time;
    public String commission;
    public int status;
}
