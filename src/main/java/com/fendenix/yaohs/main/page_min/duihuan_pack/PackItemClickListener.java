/*
 * Turns a tap on a packet grid cell into a confirmation popup that names the points cost and the
 * cash amount, with an ExchangeClickListener for that packet as the confirm action.
 */
package com.fendenix.yaohs.main.page_min.duihuan_pack;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.bean.redp_bean.ReadPckBean;
import com.fendenix.yaohs.main.page_cart.cart_view.IntClickListener;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

public final class PackItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ReadPackActivity activity;

    public PackItemClickListener(ReadPackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Position i indexes activity.packets, the same list the adapter was last given, so the
        // cast item matches the tapped cell.
        ReadPckBean data = (ReadPckBean) activity.packets.get(i);
        String str = "是否确认使用" + data.points +"积分兑换";
        str = CommonHelper.appendTwo(data.amount, "元红包", new StringBuilder(str));
        new XXPopup(activity, str, new ExchangeClickListener(this, data), new IntClickListener(8)).show();
    }
}
