/*
 * Tree node whose children list holds nested AddessItem entries, with getters for id and name
 * only.
 */
package com.fendenix.yaohs.bean.address_bean;

import java.util.List;

public class AddessItem {
    public int id;
    public String name;
    public List<AddessItem> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
