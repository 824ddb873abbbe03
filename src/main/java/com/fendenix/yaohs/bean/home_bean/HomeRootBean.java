/*
 * Holds a title, a message and a list of GoodsAdd entries.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

public class HomeRootBean {


    public String title;
    public String msg;
    public List<GoodsAdd> goodsAdds;

}
