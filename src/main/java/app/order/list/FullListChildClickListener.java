/*
 * Handles taps on children of one activity card's goods grid. The add button opens a GoodsAddPop
 * for that single goods item when stock remains, and otherwise shows an out-of-stock toast. The
 * item layout opens the goods detail screen. The listener keeps the outer FullListAdapter for its
 * context and the card's bean to look up the tapped goods.
 */
package app.order.list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.FullListBean;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.tools.item_goods.pop.GoodsAddPop;

import toast.ToastUtils;

public final class FullListChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final FullListBean bean;
    public final FullListAdapter adapter;

    public FullListChildClickListener(FullListAdapter adapter, FullListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position comes from the nested grid, whose adapter was built from bean.item, so it
        // indexes that same list.
        Goods goods = bean.item.get(position);
        FullListAdapter listAdapter = this.adapter;
        int id = view.getId();
        if (id == R.id.full2_add) {
            // A stock of zero or below only shows the toast, and no popup opens.
            if (goods.getStockNum() > 0) {
                new GoodsAddPop(listAdapter.getContext(),
                        1,
                        new Object[]{GoodsAddPop.buildPopBean(goods)}
                ).show();
            } else {
                ToastUtils.show("该商品暂无库存");
            }
        } else if (id == R.id.full2_lyout) {
            GoodsDetailActivity.start(FullListAdapter.contextOf(listAdapter), goods.getId());
        }
    }
}
