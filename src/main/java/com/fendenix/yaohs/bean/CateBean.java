/*
 * Mutable category record whose subList holds nested CateBean children, forming a tree of any
 * depth.
 */
package com.fendenix.yaohs.bean;

import java.util.List;

public class CateBean  {
    public int id;
    public String name;
    public int parentId;
    public String icon;
    public int count;
    public boolean isCheck;
    public List<CateBean> subList;
    public int level;
}
