/*
 * Pairs an id and menu name with a display value; only the four-argument constructor sets the unit
 * in danw, and the three-argument form leaves it null.
 */
package com.fendenix.yaohs.bean.min_bean;

public class AssetsItem {
    public int id;
    public String menuName;
    public String value;
    public String danw;

    public AssetsItem(int id, String menuName, String value) {
        this.id = id;
        this.menuName = menuName;
        this.value = value;
    }

    public AssetsItem(int id, String menuName, String value, String danw) {
        this.id = id;
        this.menuName = menuName;
        this.value = value;
        this.danw = danw;
    }
}
