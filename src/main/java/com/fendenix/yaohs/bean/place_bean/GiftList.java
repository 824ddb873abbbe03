/*
 * Serializable row for one gift item: stock, price and threshold figures, name, image and spec
 * text, select and count ints, and nested GiftDel detail.
 */
package com.fendenix.yaohs.bean.place_bean;

import java.io.Serializable;

public class GiftList implements Serializable {
    public GiftDel detail;
    public double quantity; //库存
    public double price;//虚拟价格
    public int gift_id;
    public double selling_price;//保供价格
    public int num;//添加后多少
    public String name;//商品名
    public String thumbnail;//图片
    public String specification;//规格
    public String manufacturer_name;
    public int threshold;//换购所需金额
    public int select;//是否选中
    public int id;//商品id
    public int select_number;
}
