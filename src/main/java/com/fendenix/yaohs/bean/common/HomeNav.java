package com.fendenix.yaohs.bean.common;

import java.io.Serializable;

/**
 * A tab of the home's top bar: the app's own tabs carry a name and an icon, the server's menu the
 * upper-case fields.
 */
public class HomeNav implements Serializable {
    public String name;
    /**
     * An int here, unlike the server's fields.
     */
    public int img;
    /**
     * Marks the selected tab; false until set.
     */
    public boolean check;
    /**
     * Upper-case names match the server's keys. The app's own tabs leave these null or 0.
     */
    public String NAME;
    public int TYPE;
    public int CATEGORY_ID;
    public int PACKAGE_ID;
    public int SPECIAL_DISTRICT_ID;

    public HomeNav() {
    }

    public HomeNav(String name, int img) {
        this.name = name;
        this.img = img;
    }
}
