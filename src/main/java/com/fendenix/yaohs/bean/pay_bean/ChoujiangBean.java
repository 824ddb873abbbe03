/*
 * Holds a message, an integer pan_no and an image string.
 */
package com.fendenix.yaohs.bean.pay_bean;

public class ChoujiangBean {
    public String msg;
    public int pan_no;
    public String img;
}
