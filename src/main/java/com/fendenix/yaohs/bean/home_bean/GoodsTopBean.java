/*
 * Holds a single HomeBanner, specialPoster, and no other data.
 */
package com.fendenix.yaohs.bean.home_bean;

public class GoodsTopBean {

    public HomeBanner specialPoster;//专场海报
}
