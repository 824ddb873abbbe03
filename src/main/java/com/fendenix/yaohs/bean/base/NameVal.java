/*
 * Pairs a name with a string value; the constructor sets both, and the getters read them back.
 */
package com.fendenix.yaohs.bean.base;

/**
 * A name and its value.
 */
public class NameVal {
    public String name;
    public String value;

    public NameVal(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
