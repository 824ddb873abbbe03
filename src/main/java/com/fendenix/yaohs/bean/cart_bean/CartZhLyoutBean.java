package com.fendenix.yaohs.bean.cart_bean;

import java.util.List;

/**
 * A combination's gift pool: its threshold text, whether it is open, and its gifts.
 */
public class CartZhLyoutBean {
    public String threshold;
    /**
     * An int flag, 0 when the JSON lacks it.
     */
    public int openStatus;
    public List<CartZhInfoBean> poolInfo;
}
