/*
 * Holds one page of items in data and a total, filled from JSON through public fields.
 */
package com.fendenix.yaohs.bean.base;

import java.util.List;

/**
 * One page of a list.
 */
public class PageList <T> {
    public List<T> data;
    public int total;

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
