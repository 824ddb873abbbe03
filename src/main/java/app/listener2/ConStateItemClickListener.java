/*
 * Handles a tap on a state item in ConStateView: it marks that item as the only checked one,
 * redraws the list, scrolls the item into view and reports it to the view's listener.
 */
package app.listener2;

import app.util.ListUtils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.ywy.ConStateBean;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConStateView;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ConStateItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ConStateView view;

    public ConStateItemClickListener(ConStateView view) {
        this.view = view;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ConStateView view2 = this.view;
        // An empty list returns early; otherwise i must be a valid index into items.
        if (ListUtils.isEmpty(view2.items)) {
            return;
        }
        // Clearing every flag before setting one keeps exactly one item checked.
        for (int i2 = 0; i2 < view2.items.size(); i2++) {
            ((ConStateBean) view2.items.get(i2)).isCheck = false;
        }
        ((ConStateBean) view2.items.get(i)).isCheck = true;
        view2.adapter.notifyDataSetChanged();
        // Smoothly scroll the list to the selected item
        RecyclerView.LayoutManager layoutManager = view2.layoutManager;
        View recyclerView = view2.recyclerView;
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(i);
        layoutManager.startSmoothScroll(smoothScroller);
        // Reports code 100 with the tapped position and the item's txt; tapping the third item
        // sends 2.
        view2.getListener().onCallback(100, Integer.valueOf(i), ((ConStateBean) view2.items.get(i)).txt);
    }
}
