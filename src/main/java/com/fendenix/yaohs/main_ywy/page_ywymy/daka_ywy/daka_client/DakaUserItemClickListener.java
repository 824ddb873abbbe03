/*
 * Makes the tapped customer row the only checked row and stores it as the activity's selection.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_client;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.ywy.DakaUserBean;

import java.util.List;

public final class DakaUserItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DakaUserActivity activity;

    public DakaUserItemClickListener(DakaUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DakaUserActivity activity = this.activity;

        List<DakaUserBean> list = activity.listView.getAdapter().getData();
        // Clearing every flag first keeps one selection: tapping row 2 and then row 5 leaves only
        // row 5 with isCheck true.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isCheck = false;
        }
        list.get(position).isCheck = true;
        // A full refresh is needed because the row that was checked before can be anywhere in the
        // list.
        activity.listView.getAdapter().notifyDataSetChanged();
        activity.selectedUser = list.get(position);
    }
}
