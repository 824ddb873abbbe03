package com.fendenix.yaohs.bean.home_bean;

/**
 * 一级列表
 */
public class MoreTopBean {


    public String icon;//图标 icon
    /**
     * id and level are strings, so compare them with equals, not ==.
     */
    public String id;
    public String level;//级别
    public String name;

}
