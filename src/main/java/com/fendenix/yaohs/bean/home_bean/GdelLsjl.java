/*
 * getItemType returns itemType so a BaseRecyclerViewAdapterHelper multi-item adapter can choose a
 * row layout.
 */
package com.fendenix.yaohs.bean.home_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendenix.yaohs.bean.goods.Goods;

import java.util.List;

public class GdelLsjl implements MultiItemEntity {
    public static final int TITLE = 1;
    public static final int ITEM = 2;
    /**
     * Stays 0 until set, which matches neither TITLE nor ITEM.
     */
    public int itemType;
    public String title;
    public Goods dataItem;
    public List<Goods> data;

    @Override
    public int getItemType() {
        return itemType;
    }


}
