/*
 * Switches the recommended list to the tapped tab: it unchecks every tab, checks the tapped one,
 * copies its type into the fragment, shows loading, hides the empty view and reloads from page 1.
 */
package com.fendenix.yaohs.main.page_cart.cart_emp;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.cart_bean.CartButTitleInfo;

public final
class CartEmpItemClickListener
implements BaseQuickAdapter.OnItemClickListener {
    public final CartButFragment fragment;


    public CartEmpItemClickListener(CartButFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        for (int i = 0; i < fragment.titles.size(); i++) {
            ((CartButTitleInfo) fragment.titles.get(i)).isChack = false;
        }
        ((CartButTitleInfo) fragment.titles.get(n)).isChack = true;
        // The type is read from the tab rather than derived from the position, because the tab
        // list may lack type 2.
        fragment.type = ((CartButTitleInfo) fragment.titles.get(n)).type;
        fragment.titleAdapter.notifyDataSetChanged();
        fragment.setVisibility(R.id.but_loading,View.VISIBLE);
        fragment.setVisibility(R.id.but_empty,View.GONE);
        fragment.page = 0;
        fragment.loadData();
    }
}
