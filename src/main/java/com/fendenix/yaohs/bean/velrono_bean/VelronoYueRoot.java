package com.fendenix.yaohs.bean.velrono_bean;

import com.fendenix.yaohs.base.http.bean.XPageData;

/**
 * Monthly rebate records, with the rule and the total rebate.
 */
public class VelronoYueRoot <T> {
    /**
     * Same shape as VelronoRoot, but kept as its own type.
     */
    public String rule;
    public double rebateAmountAll;
    public XPageData<T> data;
}
