package com.fendenix.yaohs.bean.common;

import java.util.List;

/**
 * One page of goods keys from a goods search.
 */
public class ListGoodsKey {
    /**
     * The paging fields have no getters; read them directly to compare the page with totalPage.
     */
    public int pageNumber;
    public int totalPage;
    public List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /** A goods found. */
    public static class Item {
        public int goodsId;

        public int getGoodsId() {
            return goodsId;
        }
    }
}
