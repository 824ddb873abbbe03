package com.fendenix.yaohs.module.activits.fragment;

import com.fendenix.yaohs.bean.common.SeckillItem;

/**
 * One row of a flash-sale session's goods list (SeckillFragment): the session goods it shows.
 */
public final class SeckillGoodsEntity {
    /**
     * The goods object itself is changed in place by SeckillFragment.
     */
    public final SeckillItem.Goods goods;

    public SeckillGoodsEntity(SeckillItem.Goods goods) {
        this.goods = goods;
    }
}
