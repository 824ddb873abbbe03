/*
 * Serializable holder of one double, discount, which defaults to 0.0.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.io.Serializable;

public class GoodsZkBean implements Serializable {

    public double discount;//季节因素


}
