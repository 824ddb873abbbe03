package com.fendenix.yaohs.bean.ywy;

import java.util.List;

/**
 * A ranking list.
 */
public class YwyBangRoot {
    public List<BangItemBean> list;
}
