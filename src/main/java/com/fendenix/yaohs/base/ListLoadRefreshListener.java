/*
 * Bridges the adapter's load-more request and the refresh layout's pull-to-refresh callback to one
 * list group, forwarding load-more to loadNextPage and refresh, with its layout, to startRefresh.
 */
package com.fendenix.yaohs.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ListLoadRefreshListener implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener
{
    public final BaseLitsViewGroup group;

    public ListLoadRefreshListener(BaseLitsViewGroup group) { this.group = group; }


    @Override
    public void onLoadMoreRequested() { group.loadNextPage(); }

    @Override
    public void onRefresh(RefreshLayout arg0) { group.startRefresh(arg0); }
}
