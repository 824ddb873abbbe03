/*
 * Holds an integer can_route, plus an app address and an app image string.
 */
package com.fendenix.yaohs.bean.pay_bean;

public class DrawBean {
    public int can_route;
    public String app_url;
    public String app_img;
}
