/*
 * Serializable activity group holding GiftList items with an id, name, text, type code and limits,
 * plus an isExpand flag that starts false; it also extends BaseBean.
 */
package com.fendenix.yaohs.bean.place_bean;

import com.fendenix.yaohs.bean.cart_bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PlaceGift extends BaseBean implements Serializable {
    public int all_number;//可换购几件
    public String describe;//文字说明
    public int discount_type;//活动类型:1=>换购,2=>满赠,3=>赠品箱
    public int id;//活动ID
    public String name;//活动名称
    public int must_buy;//是否必须购买达到门槛才可加购
    public boolean isExpand = false;
    public List<GiftList> gift;
}
