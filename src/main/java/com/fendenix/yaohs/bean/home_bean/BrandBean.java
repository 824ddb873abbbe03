/*
 * Wraps the brand list that NewHomeItem exposes through its brand field.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

public class BrandBean {

    public List<Brand> list;
}
