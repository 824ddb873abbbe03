/*
 * Serves two radio groups of DiscountListFragment, chosen by type: type 0 sets chooseType and any
 * other value sets zoneType. Each change then refreshes the list view that fragment exposes for
 * that group.
 */
package com.fendenix.yaohs.module.activits.fragment;

import android.widget.RadioGroup;

import com.fendenix.yaohs.R;

public final class DiscountCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int type;
    public final DiscountListFragment fragment;

    public DiscountCheckedListener(DiscountListFragment discountListFragment, int i) {
        this.type = i;
        this.fragment = discountListFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.type) {
            case 0: {
                DiscountListFragment discountListFragment = this.fragment;
                // The codes are not sequential: rb_3 maps to 3, not 2.
                if (i == R.id.rb_1) {
                    discountListFragment.chooseType = 0;
                } else if (i == R.id.rb_2) {
                    discountListFragment.chooseType = 1;
                } else if (i == R.id.rb_3) {
                    discountListFragment.chooseType = 3;
                }
                // The list reloads even for an unmatched id, keeping the previous chooseType.
                DiscountListFragment.getListViewForChoose(discountListFragment).refreshLoading();
                return;
            }
            default: {
                DiscountListFragment discountListFragment = this.fragment;
                // The zone buttons map to codes 0, 1, 4, 7 and 8; for example, rb_zq_4 sends zone
                // 7.
                if (i == R.id.rb_zq_1) {
                    discountListFragment.zoneType = 0;
                } else if (i == R.id.rb_zq_2) {
                    discountListFragment.zoneType = 1;
                } else if (i == R.id.rb_zq_3) {
                    discountListFragment.zoneType = 4;
                } else if (i == R.id.rb_zq_4) {
                    discountListFragment.zoneType = 7;
                } else if (i == R.id.rb_zq_5) {
                    discountListFragment.zoneType = 8;
                }
                DiscountListFragment.getListViewForZone(discountListFragment).refreshLoading();
                return;
            }
        }
    }
}
