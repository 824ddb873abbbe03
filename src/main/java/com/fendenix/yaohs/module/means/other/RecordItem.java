/*
 * Wraps one CashRecd.Item as a withdrawal row; its view type 1 must match the record layout
 * registered in CashRecdFragment.
 */
package com.fendenix.yaohs.module.means.other;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendenix.yaohs.bean.common.CashRecd;

/**
 * 提现历史-item
 */

public final class RecordItem implements MultiItemEntity {

    public final CashRecd.Item item;

    public RecordItem(CashRecd.Item item) {
        this.item = item;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
