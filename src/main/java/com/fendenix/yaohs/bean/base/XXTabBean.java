/*
 * Serializable tab item holding a name plus optional data, color and numeric fields. Each
 * constructor sets at most name and one other field, and the rest keep Java defaults.
 */
package com.fendenix.yaohs.bean.base;

import java.io.Serializable;

public class XXTabBean implements Serializable {
    public String name;
    public boolean isCheck;
    /**
     * Serializing this bean throws NotSerializableException unless data is null or holds a
     * Serializable object.
     */
    public Object data;
    public int color;
    public int ys_type;
    public int max;
    public int size;

    public XXTabBean() {
    }

    public XXTabBean(String name) {
        this.name = name;
    }

    public XXTabBean(String name, Object data) {
        this.name = name;
        this.data = data;
    }

    /**
     * An int argument selects this overload, so new XXTabBean("a", 5) sets color to 5 rather than
     * data.
     */
    public XXTabBean(String name, int color) {
        this.name = name;
        this.color = color;
    }
}
