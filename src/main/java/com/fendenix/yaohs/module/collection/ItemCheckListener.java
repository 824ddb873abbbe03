/*
 * Keeps one row's bean and the fragment's check-all box in step when that row's checkbox is
 * toggled. Checking may complete the set, so the full state is recomputed; unchecking always
 * breaks the set, so the check-all box is cleared directly.
 */
package com.fendenix.yaohs.module.collection;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.fendenix.yaohs.bean.goods.CollectionGoods;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CollectionFragment fragment;
    public final CollectionGoods goods;

    public ItemCheckListener(CollectionFragment fragment, CollectionGoods goods) {
        this.fragment = fragment;
        this.goods = goods;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        CollectionFragment fragment = this.fragment;
        if (checked) {
            goods.setChecked(true);
            // Check-all becomes checked only if this was the last unchecked item.
            fragment.refreshCheckAllState();
        } else {
            goods.setChecked(false);
            CheckBox checkAllBox = fragment.checkAllBox;
            // Detached so clearing the box doesn't run the fragment's handler, which would uncheck
            // every other item.
            checkAllBox.setOnCheckedChangeListener(null);
            checkAllBox.setChecked(false);
            checkAllBox.setOnCheckedChangeListener(fragment);
        }
    }
}
