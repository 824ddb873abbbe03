package com.fendenix.yaohs.bean.velrono_bean;

import com.fendenix.yaohs.base.http.bean.XPageData;

/**
 * One page of rebate records, with the rule and the total rebate.
 */
public class VelronoRoot <T> {
    /**
     * T is the row type of data; rule and rebateAmountAll sit beside the page.
     */
    public String rule;
    public double rebateAmountAll;
    public XPageData<T> data;
}
