package com.fendenix.yaohs.bean.hunt_bean;

/**
 * A name the server suggests for a search key.
 */
public class HuntItemName {
    public int id;
    public String name;
    public String firstManufacturer;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * name has a setter; id and firstManufacturer stay as sent.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getFirstManufacturer() {
        return firstManufacturer;
    }
}
