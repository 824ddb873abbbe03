/*
 * Describes one live list entry with its video url and attached Goods; isCheck records whether the
 * entry is selected.
 */
package com.fendenix.yaohs.bean.live_bean;

import com.fendenix.yaohs.bean.goods.Goods;

import java.io.Serializable;
import java.util.List;

public class LiveListBean implements Serializable {

    public int id;//:80,
    public String name;//":"好用哭了",
    public String video_url;
    public String describe;//":"好用哭了",
    public List<Goods> goods_info;
    public boolean isCheck;//是否选中
}
