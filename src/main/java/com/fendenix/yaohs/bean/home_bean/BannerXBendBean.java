/*
 * Wraps a list of HomeXActTitle blocks; the no-argument constructor leaves list null.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

public class BannerXBendBean {

    public List<HomeXActTitle> list;

    public BannerXBendBean(List<HomeXActTitle> list) {
        this.list = list;
    }

    public BannerXBendBean() {
    }

}
