/*
 * Holds two long ids and an int quantity; the two-argument constructor sets only the ids, leaving
 * quantity at 0 until setQuantity runs.
 */
package com.fendenix.yaohs.bean.common;

public class FlashGoods {

    private long infoId;
    private long goodsId;
    private int quantity;

    /**
     * Leaves both ids and quantity at 0, to be filled through the setters.
     */
    public FlashGoods() {
    }

    public long getGoodsId() {
        return goodsId;
    }

    public long getInfoId() {
        return infoId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public FlashGoods(long infoId, long goodsId) {
        this.infoId = infoId;
        this.goodsId = goodsId;
    }
}
