package com.fendenix.yaohs.bean.cart_bean;

import com.fendenix.yaohs.bean.place_bean.GiftMzList;
import java.util.List;

/**
 * A full-gift (满赠) promotion in the cart: its rules and the gifts to choose from.
 */
public class CartZhmzBean extends BaseBean {
    /**
     * The fields keep the server's snake_case names so fastjson binds them directly.
     */
    public int id;
    public String name;
    public String describe;
    public int discount_type;
    public int is_pack;
    public int must_buy;
    public int discount_condition;
    public double max_threshold;
    public int all_number;
    /**
     * The gifts to choose from.
     */
    public List<GiftMzList> gift;
}
