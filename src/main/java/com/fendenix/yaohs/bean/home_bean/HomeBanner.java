/*
 * One banner or ad entry: image, link, target and params, plus a goods list and child HomeItem
 * entries. items starts as an empty list, so a new instance can be iterated without a null check.
 */
package com.fendenix.yaohs.bean.home_bean;

import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.goods.Goods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeBanner implements Serializable {

    public String name;
    public String img;
    public String url;
    public int targetType;
    public String params;
    public int adId;

    //实体标签
    public String desc;
    public boolean isCheck;
    public List<HomeItem> items = new ArrayList<>();

    public String background_color;

    public List<Goods> list;

    public String goods_package_id;
    /**
     * A separate field from targetType; neither value is copied into the other.
     */
    public int target_type;
    public int goods_id;
    public int new_tab;
}
