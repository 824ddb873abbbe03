/*
 * Carries one cart goods for an order or delete request: basket type, goods id, number, basket id,
 * price, labels and a full-combination id. It can be built empty and filled by setters, built from
 * the six values, or copied from a CartGoods. Only the CartGoods copy also sets fullCombinationId.
 */
package com.fendenix.yaohs.bean.cart_bean;

import java.util.List;

/**
 * A cart goods named for ordering or deleting: its basket type, id, number, basket and price.
 */
public class ChoiceGoods {
    /**
     * Holds the goods' basket type, not a kind of goods, as the CartGoods constructor shows.
     */
    public int type;
    public int goodsId;
    public double number;
    public String basketId;
    public double price;
    public String fullCombinationId;
    public List<GoodsLabelsBean> goodsLabels;

    /**
     * The no-argument constructor lets setters or fastjson fill the fields. All fields start at
     * zero or null.
     */
    public ChoiceGoods() {
    }

    /**
     * Leaves fullCombinationId null, because this constructor has no parameter for it.
     */
    public ChoiceGoods(int type, int goodsId, double number, String basketId, double price,
                       List<GoodsLabelsBean> goodsLabels) {
        this.type = type;
        this.goodsId = goodsId;
        this.number = number;
        this.basketId = basketId;
        this.price = price;
        this.goodsLabels = goodsLabels;
    }

    public ChoiceGoods(CartGoods goods) {
        // Number comes from the goods' cart number, and type from its basket type. The labels list
        // is the one the goods' getter returns.
        this(goods.getBasketType(), goods.getId(), goods.getCartNumber(), goods.getBasketId(), goods.getPrice(),
                goods.getGoodsLabels());
        // Set after this(...), since a call to another constructor must come first and that
        // constructor does not take this value.
        this.fullCombinationId = goods.getFullCombinationId();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public String getBasketId() {
        return basketId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getFullCombinationId() {
        return fullCombinationId;
    }

    public void setFullCombinationId(String fullCombinationId) {
        this.fullCombinationId = fullCombinationId;
    }

    public List<GoodsLabelsBean> getGoodsLabels() {
        return goodsLabels;
    }

    public void setGoodsLabels(List<GoodsLabelsBean> goodsLabels) {
        this.goodsLabels = goodsLabels;
    }
}
