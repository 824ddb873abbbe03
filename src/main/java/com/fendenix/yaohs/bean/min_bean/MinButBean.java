/*
 * Pairs a title with an int in imgName; the empty constructor leaves them null and zero.
 */
package com.fendenix.yaohs.bean.min_bean;

public class MinButBean {
    public String title;
    public int imgName;

    public MinButBean(String title, int imgName) {
        this.title = title;
        this.imgName = imgName;
    }

    public MinButBean() {
    }
}
