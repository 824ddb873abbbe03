package com.fendenix.yaohs.bean.vip_bean;

import com.fendenix.yaohs.bean.goods.Goods;
import java.util.List;

/**
 * A VIP combination: its goods, how many to choose, and its look.
 */
public class VipComBean {
    public int id;
    public List<Goods> items;
    public int goods_total_count;
    public int astrict_number;
    public int minimum;
    public int num;
    /**
     * is_select is false unless the JSON or a caller sets it.
     */
    public boolean is_select;
    public String backdrop_image;
    public String backdrop_color;
}
