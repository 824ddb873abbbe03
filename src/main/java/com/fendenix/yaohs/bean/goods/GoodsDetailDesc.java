/*
 * Serializable name and value pair held in two public, mutable fields.
 */
package com.fendenix.yaohs.bean.goods;

import java.io.Serializable;

public class GoodsDetailDesc implements Serializable {

    public String name;
    public String value;
}
