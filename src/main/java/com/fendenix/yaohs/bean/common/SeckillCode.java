package com.fendenix.yaohs.bean.common;

/**
 * The answer of a seckill add: the goods' code and the goods.
 */
public class SeckillCode {
    public String code;
    /**
     * goods has the same type as a session's goods, SeckillItem.Goods.
     */
    public SeckillItem.Goods goods;
}
