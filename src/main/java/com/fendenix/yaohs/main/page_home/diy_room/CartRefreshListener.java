/*
 * Callback that DiyItemChildClickListener passes to GoodsItemActions. Whatever code and arguments
 * arrive, it reloads the fragment's cart view through getCartData.
 */
package com.fendenix.yaohs.main.page_home.diy_room;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class CartRefreshListener
    implements OnAppListener.OnViewChangeListener
{

    public final DiyItemChildClickListener parent;

    public CartRefreshListener(DiyItemChildClickListener diyitemchildclicklistener)
    {
        parent = diyitemchildclicklistener;
    }

    @Override
    public final void onCallback(int i, Object... aobj)
    {
        parent.fragment.cartView.getCartData();
    }
}
