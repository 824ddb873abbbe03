package com.fendenix.yaohs.bean.min_bean;

/**
 * 首页签到 弹窗 基本信息
 * */

public class InfoPopBean {


    /**
     * name : 都东方的撒风
     * url : 2362666
     */

    public String name;
    /**
     * url is a String, though the sample above shows a number.
     */
    public String url;
}
