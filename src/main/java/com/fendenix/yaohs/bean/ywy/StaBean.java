package com.fendenix.yaohs.bean.ywy;

/**
 * A salesman's figures in the statistics list.
 */
public class StaBean {
    public String salesmanName;
    public String department;
    public int buyerCount;
    public String sumMoney;
    public String tal_commission;
}
