/*
 * Wraps a list of HomeCommList items, which carry no fields.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

/**
 * 首页 common
 */
public class HomeCommBean {

    public List<HomeCommList> list;

}
