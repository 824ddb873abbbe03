package com.fendenix.yaohs.bean.ywy;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the salesman home ranking: a title (item type 1) or an entry (2), and how many grid
 * columns it spans.
 */
public class YwyHomeBangBean implements MultiItemEntity {
    public int itemType;
    public int itemSize;
    public String title;
    public BangItemBean item;

    /**
     * A multi-item adapter uses this value to pick the row layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getItemSize() {
        return itemSize;
    }

    /**
     * title and item are left unset; set the one that matches itemType.
     */
    public YwyHomeBangBean(int itemType, int itemSize) {
        this.itemType = itemType;
        this.itemSize = itemSize;
    }
}
