/*
 * Selects one title tab in the zone search view when it is tapped. It hides the keyboard, leaves
 * only the tapped ZTitleItemBean checked, redraws the adapter and reports that bean to the view's
 * listener under code 100.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.home_bean.zone.ZTitleItemBean;

import session.UserSession;

public final
class ZoneSearchTitleClickListener implements BaseQuickAdapter.OnItemClickListener
{
    public final ZoneSearchView searchView;



    public ZoneSearchTitleClickListener(ZoneSearchView zoneSearchView) {
        searchView = zoneSearchView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ZoneSearchView zoneSearchView = searchView;
        UserSession.hideKeyboard(zoneSearchView.getContext(), zoneSearchView.keywordEdit);
        int i2 = 0;
        // The loop clears isCheck index by index and marks position i only after passing the last
        // index, so exactly one item ends up checked. For example, with three items and i = 1, the
        // flags go false, false, false, and then the second item becomes true.
        while (true) {
            if (i2 < zoneSearchView.dataList.size()) {
                ((ZTitleItemBean) zoneSearchView.dataList.get(i2)).isCheck = false;

                i2++;
            } else {
                ((ZTitleItemBean) zoneSearchView.dataList.get(i)).isCheck = true;
                zoneSearchView.adapter.notifyDataSetChanged();
                // 发送监听
                ZTitleItemBean zTitleItemBean = (ZTitleItemBean) zoneSearchView.dataList.get(i);
                zoneSearchView.getListener().onCallback(100, zTitleItemBean);
                return;
            }
        }
    }
}
