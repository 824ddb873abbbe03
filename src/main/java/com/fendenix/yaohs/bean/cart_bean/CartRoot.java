package com.fendenix.yaohs.bean.cart_bean;

import com.fendenix.yaohs.bean.velrono_bean.VelronoRebateInfo;
import java.util.List;

/**
 * The cart as the server sends it: its lines, coupon sums, discounts, shipping and rebate notes.
 */
public class CartRoot {
    public List<CartItem> list;
    public CartCoupon coupon;
    public CartYouhuiTips discountDetail;
    public CartShipTips shippingFeeTips;
    public VelronoRebateInfo rebateInfo;
    /**
     * The snake_case name matches the JSON key, so fastjson binds to it.
     */
    public List<CartZhmzBean> full_combination_gift;
}
