package com.fendenix.yaohs.bean.cart_bean;

/**
 * The selection state of one cart goods or combination, sent to updateSelect.
 */
public class CheckGoods {
    public int id;
    public int type;
    public String combinationId;
    public int selection;

    /**
     * For a single goods, combinationId stays null.
     */
    public CheckGoods(CartGoods goods) {
        this.id = goods.getId();
        this.type = goods.getBasketType();
        this.selection = goods.getSelection();
    }

    /**
     * For a combination, the id sent is the packId, and combinationId is filled in.
     */
    public CheckGoods(CartItem item) {
        this.id = item.getPackId();
        this.type = item.getBasketType();
        this.combinationId = item.getCombinationId();
        this.selection = item.getSelection();
    }
}
