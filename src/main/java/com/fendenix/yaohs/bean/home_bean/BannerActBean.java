/*
 * Wraps a list of HomeXGoods; the no-argument constructor leaves list null.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

public class BannerActBean {

    public List<HomeXGoods> list;

    public BannerActBean(List<HomeXGoods> list) {
        this.list = list;
    }

    public BannerActBean() {
    }

}
