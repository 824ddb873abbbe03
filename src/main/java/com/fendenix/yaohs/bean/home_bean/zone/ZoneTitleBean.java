package com.fendenix.yaohs.bean.home_bean.zone;

import java.io.Serializable;

/**
 * A zone of the promotion zones: its name, page type (url), colour, banner and search.
 */
public class ZoneTitleBean implements Serializable {
    public int id;
    public String name;
    public String title;
    /**
     * url names the page type, not a web link, per the class rule.
     */
    public String url;
    public String color;
    public String banner_app;
    public String keyword;
    public int sonId;
    public boolean isCheck;
}
