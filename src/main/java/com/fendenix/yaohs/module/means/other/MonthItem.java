/*
 * A month header row in the withdrawal history; view type 0 selects the month layout and branch.
 */
package com.fendenix.yaohs.module.means.other;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 提现历史-月份
 */

public final class MonthItem implements MultiItemEntity {
    public final String month;

    public MonthItem(String month) {
        this.month = month;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
