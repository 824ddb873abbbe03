/*
 * Public fields describing a goods column, its page goods ids and a label-page flag.
 */
package com.fendenix.yaohs.bean.common;

import java.util.List;

public class PostGoods {
    public int columnType; //0=所有商品；1=4.0单品页商品；2=猜你想要商品
    public List<String> goodsIdList; //当前页商品id列表
    public int customizedLabel;  //是否来源于自定义标签页 0否，1是
}
