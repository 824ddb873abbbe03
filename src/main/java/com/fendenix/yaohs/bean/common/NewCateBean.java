package com.fendenix.yaohs.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * A category of the new category tree.
 */
public class NewCateBean implements Serializable {
    public int id;
    public String name;
    public String icon;
    public boolean isClick;
    /**
     * Nests this same type, so code that walks the tree must go to any depth; a leaf's list may be
     * null.
     */
    public List<NewCateBean> children;
}
