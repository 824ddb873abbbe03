/*
 * Serializable holder of a single String value, detail.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.io.Serializable;

public class GoodsJJgBean implements Serializable {

    public String detail;//季节因素

}
