/*
 * getItemType returns itemType for a multi-item adapter, with TUPIAN and SHANGPIN as the defined
 * codes. Each row carries a banner list and a single Goods.
 */
package com.fendenix.yaohs.bean.home_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendenix.yaohs.bean.goods.Goods;

import java.util.List;

public class HomeButListBase implements MultiItemEntity {
    //图片
    public static final int TUPIAN = 1;
    //商品
    public static final int SHANGPIN = 2;
    public int itemType;

    public List<HomeBanner> recommendPic;

    public Goods goodsList;

    public HomeButListBase(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Leaves itemType at 0, which matches neither code until it is set.
     */
    public HomeButListBase() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
