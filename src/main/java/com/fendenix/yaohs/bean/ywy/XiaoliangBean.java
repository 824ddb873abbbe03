package com.fendenix.yaohs.bean.ywy;

/**
 * A goods' sales in a salesman's sales list.
 */
public class XiaoliangBean {
    public String picUrl;
    public String goodsName;
    public String manufacturer;
    public String specification;
    public String sumCount;
    public String sumMoney;
    public int buyerCount;
}
