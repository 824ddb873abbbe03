/*
 * Handles taps on child views inside list rows. It reads the row's HuntBangBean and, only for the
 * rhb_list_ok view, opens a web page for item type 3 or SeckillActivity for item type 4, using the
 * host view's context.
 */
package com.fendenix.yaohs.module.hunt_list.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.hunt_bean.HuntBangBean;
import com.fendenix.yaohs.module.activits.SeckillActivity;
import com.fendenix.yaohs.web.CommonWebActivity;

public final class HuntBangChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HuntBangView bangView;

    public HuntBangChildClickListener(HuntBangView bangView) {
        this.bangView = bangView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so that list must hold HuntBangBean entries
        // or this cast fails.
        HuntBangBean huntBangBean = (HuntBangBean) adapter.getData().get(position);
        if (view.getId() == R.id.rhb_list_ok) {
            if (huntBangBean.itemType == 3) {
                CommonWebActivity.start(bangView.getContext(), "https://app.example/#/grouping");
            }
            // Item types other than 3 and 4 fall through with no action.
            if (huntBangBean.itemType == 4) {
                SeckillActivity.launch(bangView.getContext());
            }
        }
    }
}
