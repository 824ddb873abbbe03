/*
 * Handles taps on the home list by reading the item at the tapped position from the fragment's
 * list adapter data. Only items of type 2 open a list popup, which is given the context, 2 and
 * that item; taps on other types do nothing.
 */
package com.fendenix.yaohs.main_ywy.page_ywhome;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.ywy.YwyHomeBangBean;
import com.fendenix.yaohs.main_ywy.page_ywhome.pop.YwyBangListPop;

public final class YwyBangItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final YwyHomeFragment fragment;
    public YwyBangItemClickListener(YwyHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        YwyHomeBangBean item = (YwyHomeBangBean) fragment.bangListView.getAdapter().getData().get(position);
        if (item.itemType==2) {
            new YwyBangListPop(fragment.getContext(), 2, new Object[]{item}).show();
        }
    }
}
