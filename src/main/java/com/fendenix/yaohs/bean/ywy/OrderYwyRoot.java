package com.fendenix.yaohs.bean.ywy;

import com.fendenix.yaohs.base.http.bean.XPageData;

/**
 * A salesman's orders and their sums.
 */
public class OrderYwyRoot {
    public int total;
    public String amount;
    public String average_amount;
    public XPageData<OrderYwyBean> order_list;
}
