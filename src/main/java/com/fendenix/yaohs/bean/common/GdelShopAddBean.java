/*
 * Pairs one GoodsDetail with one AccountItem in public fields.
 */
package com.fendenix.yaohs.bean.common;

import com.fendenix.yaohs.bean.home_bean.GoodsDetail;
import com.fendenix.yaohs.bean.min_bean.AccountItem;

public class GdelShopAddBean {
    public GoodsDetail goodsDetail;
    public AccountItem accountItem;

    public GdelShopAddBean(GoodsDetail goodsDetail, AccountItem accountItem) {
        this.goodsDetail = goodsDetail;
        this.accountItem = accountItem;
    }

    /**
     * Leaves both fields null; they can be assigned directly later.
     */
    public GdelShopAddBean() {
    }
}
