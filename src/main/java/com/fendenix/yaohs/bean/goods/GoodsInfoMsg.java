package com.fendenix.yaohs.bean.goods;

import java.io.Serializable;

/**
 * An activity note of a goods: its label, text and colour.
 */
public class GoodsInfoMsg implements Serializable {
    public String lable;
    public String detail;
    public String bg_color;

    public String getLable() {
        return lable;
    }
}
