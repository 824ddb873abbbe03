package com.fendenix.yaohs.bean.hunt_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendenix.yaohs.bean.goods.Goods;
import java.util.List;

/**
 * A section of the search page's ranking: its kind and goods.
 */
public class HuntBangBean implements MultiItemEntity {
    /**
     * The multi-type adapter picks the section layout from itemType, returned as is.
     */
    public int itemType;
    public boolean isWitch;
    public List<Goods> goods;

    @Override
    public int getItemType() {
        return itemType;
    }
}
