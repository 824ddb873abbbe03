/*
 * Makes the title list single-choice. A tap clears isChack on every title, sets it on the tapped
 * one and redraws the title adapter, then copies that title's type into bangView.type and calls
 * loadActivityGoods.
 */
package com.fendenix.yaohs.module.hunt_list.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.hunt_bean.HuntBangTitleBean;

public final class HuntBangItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HuntBangView bangView;

    public HuntBangItemClickListener(HuntBangView bangView) {
        this.bangView = bangView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < bangView.titleList.size(); i++) {
            ((HuntBangTitleBean) bangView.titleList.get(i)).isChack = false;
        }
        ((HuntBangTitleBean) bangView.titleList.get(position)).isChack = true;
        bangView.titleAdapter.notifyDataSetChanged();
        // position is used directly as a titleList index, and type is assigned before
        // loadActivityGoods is called.
        bangView.type = ((HuntBangTitleBean) bangView.titleList.get(position)).type;
        bangView.loadActivityGoods();
    }
}
