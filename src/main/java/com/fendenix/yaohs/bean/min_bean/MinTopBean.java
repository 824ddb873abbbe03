/*
 * Holds a tile's title, image int, a count and the QBadgeView passed in; the three-argument
 * constructor leaves number at zero.
 */
package com.fendenix.yaohs.bean.min_bean;

import com.fendenix.yaohs.tools.badge.QBadgeView;

public class MinTopBean {
    public String title;
    public int imgName;
    public int number;


    public QBadgeView qBadgeView;

    public MinTopBean(String title, int imgName, QBadgeView qBadgeView) {
        this.title = title;
        this.imgName = imgName;
        this.qBadgeView = qBadgeView;
    }

    public MinTopBean() {
    }
}
