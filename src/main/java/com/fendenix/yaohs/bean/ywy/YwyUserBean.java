package com.fendenix.yaohs.bean.ywy;

/**
 * A client a salesman can act for.
 */
public class YwyUserBean {
    public int id;
    public String username;
    public String business_name;
}
