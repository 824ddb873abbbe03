/*
 * Bundles the data of one order confirmation: the goods list, two kinds of gift activity groups,
 * chosen goods, an order-level remark holder and the PlaceAmount money breakdown. Each getter
 * returns the stored reference, which is null until set, and each setter replaces it without
 * copying.
 */
package com.fendenix.yaohs.bean.place_bean;

import com.fendenix.yaohs.bean.cart_bean.CartZhmzBean;
import com.fendenix.yaohs.bean.cart_bean.ChoiceGoods;
import com.fendenix.yaohs.bean.goods.PlaceGoods;

import java.io.Serializable;
import java.util.List;

public class PlaceSureData implements Serializable {
    private List<PlaceGoods> list;
    /**
     * Each PlaceGift here carries its own GiftList items in its gift field.
     */
    private List<PlaceGift> add_combination_gift;//添加优惠活动
    private List<CartZhmzBean> full_combination_gift;
    private List<ChoiceGoods> choiceGoods;
    private FullOrder order_full_gift;
    /**
     * Coupon state lives in this object's coupon lists, so edits to their select values are seen
     * by its getSelectedCoupons through this same reference.
     */
    private PlaceAmount moneyDetail;



    public List<PlaceGift> getAdd_combination_gift() {
        return add_combination_gift;
    }

    public List<ChoiceGoods> getChoiceGoods() {
        return choiceGoods;
    }

    public List<CartZhmzBean> getFull_combination_gift() {
        return full_combination_gift;
    }

    public List<PlaceGoods> getList() {
        return list;
    }

    public FullOrder getOrder_full_gift() {
        return order_full_gift;
    }

    public PlaceAmount getMoneyDetail() {
        return moneyDetail;
    }

    public void setAdd_combination_gift(List<PlaceGift> add_combination_gift) {
        this.add_combination_gift = add_combination_gift;
    }

    public void setChoiceGoods(List<ChoiceGoods> choiceGoods) {
        this.choiceGoods = choiceGoods;
    }

    public void setFull_combination_gift(List<CartZhmzBean> full_combination_gift) {
        this.full_combination_gift = full_combination_gift;
    }

    public void setList(List<PlaceGoods> list) {
        this.list = list;
    }

    public void setMoneyDetail(PlaceAmount moneyDetail) {
        this.moneyDetail = moneyDetail;
    }

    public void setOrder_full_gift(FullOrder order_full_gift) {
        this.order_full_gift = order_full_gift;
    }

}
