package com.fendenix.yaohs.bean.velrono_bean;

import java.util.List;

/**
 * Monthly rebate records, with the rule and the total rebate.
 */
public class VelronoYueRoot <T> {
    public String rule;
    public double rebateAmountAll;
    public List<T> list;
}
