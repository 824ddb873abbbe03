/*
 * Item click handler for the goods history popup. It looks up the tapped record and opens the
 * goods detail screen for that record, or shows a toast when the record has no goods id.
 */
package popup;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.home_bean.GdelLsjl;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.module.goods.pop.GoodsLsPop;

import toast.ToastUtils;

public final class GoodsLsItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final GoodsLsPop pop;

    public GoodsLsItemClickListener(GoodsLsPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes pop.items directly, so the list must match the adapter's contents.
        GdelLsjl item = (GdelLsjl) pop.items.get(position);
        // An id of 0 is treated as "no goods found", so the user sees a toast instead of a detail
        // screen for a missing item.
        if (item.dataItem.getId() == 0) {
            pop.getContext();
            ToastUtils.show("未查询到商品信息");
            return;
        }
        GoodsDetailActivity.start(pop.getContext(), item.dataItem.getId());
    }
}
