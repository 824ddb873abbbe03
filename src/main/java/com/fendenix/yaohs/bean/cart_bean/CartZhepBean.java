package com.fendenix.yaohs.bean.cart_bean;

/**
 * A gift the salesman can add in the cart, with the number and price he types.
 */
public class CartZhepBean {
    public int id;
    public String name;
    public String specification;
    public String manufacturerName;
    public boolean isCheck;
    /**
     * zpEdtNum and zpEdtPrice hold what the salesman types. They start at 0, and isCheck starts at
     * false.
     */
    public double zpEdtNum;
    public double zpEdtPrice;

    public String getName() {
        return name;
    }

    public String getSpecification() {
        return specification;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }
}
