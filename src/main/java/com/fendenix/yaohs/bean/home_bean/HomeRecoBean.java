package com.fendenix.yaohs.bean.home_bean;

import com.fendenix.yaohs.bean.common.HomeItem;

import java.util.List;

/**
 * 首页 common
 */
public class HomeRecoBean {

    public String name;//瀑布流 name
    public int targetType;//瀑布流 跳转页面类型
    public String url;//瀑布流 跳转页面类
    public String title;//瀑布流 跳转页面标题

    /**
     * banner and list are independent; either may be null while the other is filled.
     */
    public List<HomeBanner> banner;//banner
    public List<HomeItem> list;//商品

}
