package com.fendenix.yaohs.bean.home_bean;

/**
 * 首页图片分布情况
 */
public class HomeImgPart {

    /**
     * Three fixed slots; any of them is null until assigned.
     */
    public HomeBanner left;//图片靠左
    public HomeBanner right_up;//图片靠右一上
    public HomeBanner right_down;//图片靠右二下
}
