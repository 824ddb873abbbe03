/*
 * Pairs an image String with a hongbao list whose elements are untyped Objects.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

public class HomeHongBaoBean {


    public String img;//红包img
    public List<Object> hongbao;
}
