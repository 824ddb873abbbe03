package com.fendenix.yaohs.bean.velrono_bean;

import java.util.List;

/**
 * One page of rebate records, with the rule and the total rebate.
 */
public class VelronoRoot <T> {
    public String rule;
    public double rebateAmountAll;
    public List<T> list;
}
