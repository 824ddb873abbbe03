/*
 * One goods entry in HomeRootBean.goodsAdds; selling_price is a String while price is a double,
 * and priceEnable starts false.
 */
package com.fendenix.yaohs.bean.home_bean;

public class GoodsAdd {
    public int id;
    public int goods_id;
    public String name;
    public String selling_price;
    public String thumbnail;
    public double price;
    public String specification;
    public String manufacturer_name;
    public boolean priceEnable;
}
