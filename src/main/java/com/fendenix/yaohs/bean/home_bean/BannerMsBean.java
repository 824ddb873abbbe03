/*
 * Holds a list of HomeXGoods; the no-argument constructor leaves it null.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

public class BannerMsBean {

    public List<HomeXGoods> list;

    public BannerMsBean(List<HomeXGoods> list) {
        this.list = list;
    }

    public BannerMsBean() {
    }

}
