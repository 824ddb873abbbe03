/*
 * Forwards child-view taps in the DIY goods list to the shared GoodsItemActions handler. It passes
 * the fragment's context, the list adapter and a CartRefreshListener, so the cart view reloads
 * when that handler calls back.
 */
package com.fendenix.yaohs.main.page_home.diy_room;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

// Referenced classes of package com.fendenix.yaohs.main.page_home.diy_room:
//            DiyListFragment, CartRefreshListener

public final class DiyItemChildClickListener
    implements BaseQuickAdapter.OnItemChildClickListener
{

    public final DiyListFragment fragment;

    public DiyItemChildClickListener(DiyListFragment diylistfragment)
    {
        fragment = diylistfragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i)
    {
        DiyListFragment diylistfragment = fragment;
        // A new CartRefreshListener is made per tap; it reaches the cart only through this
        // listener's fragment field.
        CartRefreshListener cartrefreshlistener = new CartRefreshListener(this);
        GoodsItemActions.onItemChildClick(diylistfragment.getContext(), diylistfragment.listView.getAdapter(), view, i, cartrefreshlistener);
    }
}
