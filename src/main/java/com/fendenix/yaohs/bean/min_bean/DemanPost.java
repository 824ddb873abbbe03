/*
 * Groups the fields of a purchase request for submission as public fields with no methods or
 * checks; picture is a plain list of Strings.
 */
package com.fendenix.yaohs.bean.min_bean;

import java.util.List;

/**
 * 求购提交数据
 * */
public class DemanPost {

    public String expirationTime;
    public String leaveMessage;
    public String manufacturer;
    public String name;
    public double price;
    public int quantity;
    public List<String> picture;
    public String specification;
}
