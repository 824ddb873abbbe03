/*
 * Handles a tap on a search entry. It hides the keyboard, marks only the tapped item as checked,
 * redraws the row and reports that item with code 101 through the search view's listener.
 */
package com.fendenix.yaohs.main.page_home.diy_room.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.base.DiySearchItem;

import session.UserSession;

public final class SearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DiySearchView searchView;

    public SearchItemClickListener(DiySearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        UserSession.hideKeyboard(searchView.getContext(), searchView.searchEdit);

        // Clears every flag first so that exactly one item is checked after the tap.
        for (int i = 0; i < searchView.items.size(); i++) {
            searchView.items.get(i).isCheck = false;
        }

        searchView.items.get(position).isCheck = true;
        searchView.adapter.notifyDataSetChanged();

        // position indexes searchView.items, which must be the adapter's current list;
        // DiySearchView.setData keeps the two the same.
        DiySearchItem keyword = (DiySearchItem) searchView.items.get(position);
        searchView.getListener().onCallback(101, keyword);
    }
}
