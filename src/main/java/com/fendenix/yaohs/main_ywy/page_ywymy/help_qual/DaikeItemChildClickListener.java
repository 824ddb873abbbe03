/*
 * Reacts to taps on child views inside list rows. It fetches the row's DaikeQualBean by position
 * from the adapter data. Only for the re_dk_type_ok view does it open QualYwyAddActivity, passing
 * that bean as the extra "DaikeInfo"; other child ids do nothing.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.qual.QualYwyAddActivity;

public final class DaikeItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final DaikeActivity activity;
    public DaikeItemChildClickListener(DaikeActivity activity) {
        this.activity  =  activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DaikeQualBean daikeQualBean = (DaikeQualBean) activity.listView.getAdapter().getData().get(position);
        if(view.getId() == R.id.re_dk_type_ok) {
            Intent intent = new Intent(activity, QualYwyAddActivity.class);
            intent.putExtra("DaikeInfo", daikeQualBean);
            activity.startActivity(intent);
        }
    }
}
