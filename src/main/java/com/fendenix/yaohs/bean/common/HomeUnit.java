/*
 * Describes a home floor or topic. items holds its HomeItem entries, and subTopic holds child
 * HomeUnit objects of the same shape. Serializable covers both. name is the only field with a
 * setter.
 */
package com.fendenix.yaohs.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * A home floor or topic: its name, picture, place on the page and entries.
 */
public class HomeUnit implements Serializable {
    /**
     * This field has no getter, while img does.
     */
    public String imageUrl;
    public int id;
    public String name;
    public String title;
    public String img;
    public String position;
    public List<HomeItem> items;
    public List<HomeUnit> subTopic;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPosition() {
        return position;
    }

    public List<HomeItem> getItems() {
        return items;
    }

    public List<HomeUnit> getSubTopic() {
        return subTopic;
    }
}
