package com.fendenix.yaohs.bean.min_bean;

/**
 * An entry of a mine-page menu: its id, icon and name.
 */
public class MenuItem {
    public int id;
    public int icon;
    public String menuName;

    /**
     * The constructor only copies its three arguments; the fields stay public and writable.
     */
    public MenuItem(int id, int icon, String menuName) {
        this.id = id;
        this.icon = icon;
        this.menuName = menuName;
    }
}
