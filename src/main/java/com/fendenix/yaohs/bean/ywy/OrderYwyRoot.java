package com.fendenix.yaohs.bean.ywy;

import java.util.List;

/**
 * A salesman's orders and their sums.
 */
public class OrderYwyRoot {
    public int total;
    public String amount;
    public String average_amount;
    public List<OrderYwyBean> list;
}
