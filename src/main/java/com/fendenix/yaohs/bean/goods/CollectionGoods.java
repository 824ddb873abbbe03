/*
 * Holds one collected goods: its id, name, specification and picture list, plus a checked flag.
 */
package com.fendenix.yaohs.bean.goods;

import java.util.List;

/**
 * A goods in the user's collection.
 */
public class CollectionGoods {
    public int id;
    public String name;
    public String specification;
    public List<Picture> list;
    /**
     * Starts false and is the only field with a setter; the other fields are read through getters
     * alone.
     */
    public boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSpecification() {
        return specification;
    }

    public List<Picture> getList() {
        return list;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** A picture of the goods. */
    public static class Picture {
        public String thumbnail;

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
