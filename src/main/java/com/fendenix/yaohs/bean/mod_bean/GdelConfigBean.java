/*
 * Holds a single configuration string, buy_after_imageurl.
 */
package com.fendenix.yaohs.bean.mod_bean;

public class GdelConfigBean {
    public String buy_after_imageurl;
}
