/*
 * Holds a HomeXGoods list, set by constructor or assigned later; otherwise null.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

public class BannerZxBean {

    public List<HomeXGoods> list;

    public BannerZxBean(List<HomeXGoods> list) {
        this.list = list;
    }

    public BannerZxBean() {
    }

}
