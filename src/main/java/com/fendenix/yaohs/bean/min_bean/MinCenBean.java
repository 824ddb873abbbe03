/*
 * Same shape as MinButBean; the no-argument constructor leaves title null and imgName zero.
 */
package com.fendenix.yaohs.bean.min_bean;

public class MinCenBean {
    public String title;
    public int imgName;

    public MinCenBean(String title, int imgName) {
        this.title = title;
        this.imgName = imgName;
    }

    public MinCenBean() {
    }
}
