/*
 * Both lists start empty, so a new instance holds no null list until a field is replaced.
 */
package com.fendenix.yaohs.bean.home_bean;

import com.fendenix.yaohs.bean.CateBean;
import com.fendenix.yaohs.bean.goods.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品
 */
public class MoreBean {
    public List<CateBean> category = new ArrayList<>();
    public List<Goods> list = new ArrayList<>();
}
