package com.fendenix.yaohs.bean.home_bean;

/**
 * A group-buy goods of the home floor.
 */
public class PtBean {
    public String picture;
    public String name;
    public String specification;
    /**
     * price is a string as sent, not a number.
     */
    public String price;
}
