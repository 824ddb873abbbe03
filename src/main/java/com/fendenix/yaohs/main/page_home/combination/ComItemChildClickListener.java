/*
 * Opens ComAddPop for the tapped pack when its add button is clicked in the pack list.
 */
package com.fendenix.yaohs.main.page_home.combination;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.home_bean.ComBean;

public final class ComItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ComActivity activity;

    public ComItemChildClickListener(ComActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only the add button is handled, and other registered child ids have no effect here. The
        // pack is looked up by position in the list adapter's data and passed as the popup's only
        // data element, with theme 2.
        if (id == R.id.re_com_add) {
            ComBean goods = (ComBean) activity.listView.getAdapter().getData().get(position);
            new ComAddPop(activity, 2, new Object[]{goods}).show();
        }
    }
}
