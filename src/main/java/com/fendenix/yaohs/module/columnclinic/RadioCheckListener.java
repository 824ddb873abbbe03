/*
 * Reacts to radio tab changes for two screens, chosen by mode. In mode 0 it gives
 * ClinicCateActivity's goodsAdapter the category for the checked tab. Otherwise it switches
 * GoodsDetailActivity between its info and goods fragments. The activity passed in must match the
 * mode, since each branch casts to its own type.
 */
package com.fendenix.yaohs.module.columnclinic;

import android.widget.RadioGroup;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseRootActivity;
import com.fendenix.yaohs.bean.common.CateItem;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.module.goods.adapter.GoodsDetailAdapter;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    // 0: category tabs of ClinicCateActivity, otherwise tabs of GoodsDetailActivity
    public final int mode;
    public final BaseRootActivity activity;

    public RadioCheckListener(BaseRootActivity baseRootActivity, int i) {
        this.mode = i;
        this.activity = baseRootActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (mode) {
            case 0:
                // Ids are 1-based. Ids of 0 or below, such as -1 when no tab is checked, and ids
                // past the end of the list are ignored. For example, id 2 selects cateItems
                // element 1.
                if (i > 0) {
                    ClinicCateActivity clCateactivity = (ClinicCateActivity) this.activity;
                    if (i <= clCateactivity.cateItems.size()) {
                        GoodsDetailAdapter goodsAdapter = clCateactivity.goodsAdapter;
                        goodsAdapter.data = (CateItem) clCateactivity.cateItems.get(i - 1);
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
                return;
            default:
                GoodsDetailActivity goDetailactivity = (GoodsDetailActivity) this.activity;
                // Only rb_2 shows infoFragment; any other checked id, including -1, shows
                // goodFragment.
                if (R.id.rb_2 == i) {
                    goDetailactivity.addFragment(goDetailactivity.infoFragment);
                    return;
                } else {
                    goDetailactivity.addFragment(goDetailactivity.goodFragment);
                    return;
                }
        }
    }
}
