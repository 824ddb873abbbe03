/*
 * Describes a category tree node. subList holds child CateItems of the same type, so the tree can
 * nest to any depth. Being Serializable covers the children too.
 */
package com.fendenix.yaohs.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * A clinic category with its sub-categories.
 */
public class CateItem implements Serializable {
    public int id;
    public String categoryName;
    public String icon;
    public int count;
    public List<CateItem> subList;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public List<CateItem> getSubList() {
        return subList;
    }
}
