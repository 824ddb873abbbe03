package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

/**
 * The weekly selection floor: its name, link and tabs.
 */
public class SelectionBean {
    public String name;
    /**
     * targetType and url together say where the floor's link leads.
     */
    public int targetType;
    public String url;
    public List<SelectionItem> data;
}
