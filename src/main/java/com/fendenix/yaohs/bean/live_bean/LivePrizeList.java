/*
 * Extends CouponItem with a prize count and a prize type code, so each prize row also carries the
 * coupon fields.
 */
package com.fendenix.yaohs.bean.live_bean;

import com.fendenix.yaohs.bean.min_bean.CouponItem;

import java.io.Serializable;

public class LivePrizeList extends CouponItem implements Serializable {

    /**
     * A plain int, so it reads 0 whenever nothing sets it.
     */
    private int number;// 奖品数量
    private int prize_type;// 1：优惠券，2：商品，3：红包，4：商品以外的优惠券

    public int getNumber() {
        return number;
    }

    public int getPrize_type() {
        return prize_type;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPrize_type(int prize_type) {
        this.prize_type = prize_type;
    }
}
