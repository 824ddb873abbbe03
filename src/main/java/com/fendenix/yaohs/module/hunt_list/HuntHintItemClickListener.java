/*
 * Handles taps on suggestion rows. A content row (type 2) hides the suggestion panel, and when the
 * host is HuntNewActivity the row is saved to history and sent to onHintChosen.
 */
package com.fendenix.yaohs.module.hunt_list;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.hunt_bean.HuntHintData;

public final class HuntHintItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HuntHintFragment fragment;

    public HuntHintItemClickListener(HuntHintFragment huntHintFragment) {
        this.fragment = huntHintFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        HuntHintFragment huntHintFragment = this.fragment;
        HuntHintData huntHintData = (HuntHintData) huntHintFragment.hintAdapter.getData().get(position);
        // Type 1 rows, registered with the group layout, do nothing when tapped.
        if (huntHintData.getItemType() == 2) {
            huntHintFragment.getRootView().setVisibility(8);
            FragmentActivity activity = huntHintFragment.getActivity();
            if (activity instanceof HuntNewActivity) {
                HuntNewActivity huntActivity = (HuntNewActivity) activity;
                huntActivity.flexboxView.saveHistory(huntHintData);
                // History is saved and redrawn before onHintChosen, which may finish the activity
                // in result mode.
                huntActivity.flexboxView.refreshHistory();
                huntActivity.onHintChosen(huntHintData);
            }
        }
    }
}
