/*
 * Holds one purchase request as public fields with no methods; because it is Serializable, its
 * ImageItem list must serialize too, and ImageItem implements Serializable.
 */
package com.fendenix.yaohs.bean.min_bean;

import java.io.Serializable;
import java.util.List;

/**
 * 求购单
 */
public class DemandData implements Serializable{

    public String createTime;
    public String expirationTime;
    public int id;
    public String leaveMessage;
    public String manufacturer;
    public String name;
    public double price;
    public int quantity;
    public int read;
    public String reply;
    public String specification;
    public String updateTime;
    public int userId;
    public List<ImageItem> picture;

}
