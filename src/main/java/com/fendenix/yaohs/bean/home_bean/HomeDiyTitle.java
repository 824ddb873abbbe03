/*
 * Custom title block with an image, link and backdrop, plus a HomeXGoods list. Here
 * goods_package_id is an int, unlike the String of the same name in HomeBanner.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

public class HomeDiyTitle {

    public String img;
    public String title;
    public int target_type;
    public String url;
    public String params;
    public int new_tab;
    public int statistics;
    public String name;
    public String img_backdrop;
    public String color_backdrop;
    public int goods_package_id;
    public List<HomeXGoods> list;


}
