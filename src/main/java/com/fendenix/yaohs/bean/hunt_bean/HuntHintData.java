/*
 * Holds one row of the search suggestions and implements MultiItemEntity, so the list adapter
 * picks the row layout from itemType. Every field has a plain getter and setter.
 */
package com.fendenix.yaohs.bean.hunt_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the search suggestions: a group title (item type 1) or a suggestion (2) for the typed
 * key.
 */
public class HuntHintData implements MultiItemEntity {
    public int itemType;
    public String title;
    public int type;
    public String huntKey;
    /**
     * Starts as an empty HuntItemName rather than null, so reading getHuntMsg().getName() on a
     * title row gives null instead of throwing; setHuntMsg can still put null back.
     */
    public HuntItemName huntMsg = new HuntItemName();

    /**
     * Implements MultiItemEntity.getItemType, which the multi-type adapter reads to choose the
     * layout for this row.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHuntKey() {
        return huntKey;
    }

    public void setHuntKey(String huntKey) {
        this.huntKey = huntKey;
    }

    public HuntItemName getHuntMsg() {
        return huntMsg;
    }

    public void setHuntMsg(HuntItemName huntMsg) {
        this.huntMsg = huntMsg;
    }
}
