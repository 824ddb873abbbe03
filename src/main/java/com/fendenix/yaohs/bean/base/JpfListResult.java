/*
 * Holds a list answer parsed from JSON, with its items in list and a total count.
 */
package com.fendenix.yaohs.bean.base;

import java.util.List;

/**
 * A list answer.
 */
public class JpfListResult <T> {
    public List<T> list;
    public int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
