/*
 * Holds a salesman's sales figures, each kept as a string, not a number.
 */
package com.fendenix.yaohs.bean.ywy;

/**
 * A salesman's sales overview.
 */
public class GaikuangBean {
    public String order_amount;
    public String user_number;
    public String order_number;
    public String customer_unit_price;
    public String goods_number;
}
