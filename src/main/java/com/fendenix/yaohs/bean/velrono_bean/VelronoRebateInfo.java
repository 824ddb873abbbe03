package com.fendenix.yaohs.bean.velrono_bean;

/**
 * The rebate rule note of the cart.
 */
public class VelronoRebateInfo {
    /**
     * msg is null when the key is absent, since nothing sets a default.
     */
    public String msg;
}
