/*
 * Item child click handler for the live list adapter that reads the LiveListBean at the clicked
 * position from the owner fragment's list adapter.
 */
package com.fendenix.yaohs.main.page_home.live_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.live_bean.LiveListBean;

/** Item 子控件点击：仅取出点击项数据。 */
public final class LiveListItemChildClick implements BaseQuickAdapter.OnItemChildClickListener {

    public final LiveListFragment owner;

    public LiveListItemChildClick(LiveListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list directly, so it must lie within that list's
        // range.
        LiveListBean bean = (LiveListBean) owner.listView.getAdapter().getData().get(position);
    }
}
