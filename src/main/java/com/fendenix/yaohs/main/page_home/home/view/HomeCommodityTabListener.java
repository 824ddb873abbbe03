/*
 * Switches the selected top tab of a HomeCommodityView: after a switch, only the tapped HomeBanner
 * in topItems has isCheck set, and that banner's list becomes the owner's items shown by the lower
 * adapter.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;

import java.util.Iterator;

public final class HomeCommodityTabListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeCommodityView owner;

    public HomeCommodityTabListener(HomeCommodityView homeCommodityView) {
        this.owner = homeCommodityView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Tapping the tab that is already checked does nothing, so the same list is not cleared
        // and set again.
        if (((HomeBanner) owner.topItems.get(i)).isCheck) {
            return;
        }
        Iterator it = owner.topItems.iterator();
        while (it.hasNext()) {
            ((HomeBanner) it.next()).isCheck = false;
        }
        owner.selectedIndex = i;
        ((HomeBanner) owner.topItems.get(i)).isCheck = true;
        // items is reassigned before setNewData so that HomeCommodityGoodsListener, which reads
        // owner.items, indexes the same list the adapter shows.
        owner.items = ((HomeBanner) owner.topItems.get(owner.selectedIndex)).list;
        owner.topAdapter.notifyDataSetChanged();
        owner.itemAdapter.setNewData(owner.items);
    }
}
