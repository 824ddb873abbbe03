/*
 * Models one cart line that is a combination (pack), parsed from the cart answer's list. Its goods
 * are in list. Its gifts come as giftList or as giftPool, chosen by discountType. CheckGoods
 * builds from it, using packId as its id along with basketType, combinationId and selection. Only
 * tag, msg, color, packNum and selection have setters.
 */
package com.fendenix.yaohs.bean.cart_bean;

import java.util.List;

/**
 * A combination (pack) in the cart: its goods, pack count and limits, and its gift pool.
 */
public class CartItem extends BaseBean {
    public String tag;
    public String msg;
    public String color;
    public String limitTip;
    public List<CartGoods> list;
    public String allPrice;
    public int combinationType;
    /** The combination's discount kind: 3 gives a gift list, 4 a gift pool. */
    public int discountType;
    public String combinationId;
    public int basketType;
    /**
     * Becomes CheckGoods.id when the whole combination's selection is sent. It is not the goods id
     * used for single cart goods.
     */
    public int packId;
    /**
     * Pack count is a double, like minimum and quantity below, so fractional values parse without
     * loss.
     */
    public double packNum;
    public double minimum;
    public double quantity;
    /**
     * CheckGoods copies this value. setSelection changes only this object, so a new CheckGoods
     * must be built to send the change.
     */
    public int selection;
    /**
     * Read with discountType 4, per the note on discountType. giftList goes with type 3.
     */
    public CartZhLyoutBean giftPool;
    public List<CartZhBean> giftList;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLimitTip() {
        return limitTip;
    }

    public List<CartGoods> getList() {
        return list;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public int getCombinationType() {
        return combinationType;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getCombinationId() {
        return combinationId;
    }

    public int getBasketType() {
        return basketType;
    }

    public int getPackId() {
        return packId;
    }

    public double getPackNum() {
        return packNum;
    }

    public void setPackNum(double packNum) {
        this.packNum = packNum;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getQuantity() {
        return quantity;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public CartZhLyoutBean getGiftPool() {
        return giftPool;
    }

    public List<CartZhBean> getGiftList() {
        return giftList;
    }
}
