/*
 * Public fields for adding goods; getStringNum passes mnum to CommonUtils.formatDouble for text.
 */
package com.fendenix.yaohs.bean.common;

import com.fendenix.yaohs.tools.CommonUtils;

public class PostGoodsAddBean {
    public String price;
    public double mnum;
    public int goods_type;
    public int cartBasketType;

    public String getStringNum(){
        return CommonUtils.formatDouble(this.mnum);
    }
}
