/*
 * Wraps a HomeXGoods list; built empty, list stays null until it is assigned.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

public class BannerBpBean {

    public List<HomeXGoods> list;

    public BannerBpBean(List<HomeXGoods> list) {
        this.list = list;
    }

    public BannerBpBean() {
    }


}
