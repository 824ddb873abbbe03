package com.fendenix.yaohs.bean.hunt_bean;

import com.fendenix.yaohs.bean.goods.Goods;
import java.util.List;

/**
 * The search page's ranking lists.
 */
public class HuntHttpBean {
    /**
     * Both lists use the shared Goods type; either stays null when not sent.
     */
    public List<Goods> group_purchase;
    public List<Goods> flash;
}
