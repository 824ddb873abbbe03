/*
 * Handles child-view clicks inside the horizontal goods row that RecommendBannerAdapter builds for
 * each banner. The click position indexes the goods list captured at construction. The clicked
 * view's id picks the action: the add button opens a GoodsAddPop for that goods, the row layout
 * opens the goods detail screen, and any other id does nothing.
 */
package app.home.recommend;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.tools.item_goods.pop.GoodsAddPop;

import toast.ToastUtils;

import java.util.List;

public final class GoodsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final RecommendBannerAdapter adapter;
    /**
     * This is the same list object passed to the inner row adapter, so position i from a click
     * indexes the goods that row shows.
     */
    public final List goodsList;

    public GoodsItemClickListener(RecommendBannerAdapter adapter, List goodsList) {
        this.adapter = adapter;
        this.goodsList = goodsList;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int id = view.getId();
        RecommendBannerAdapter adapter = this.adapter;
        List goodsList = this.goodsList;
        // For both ids, a goods id of 0 is treated as missing goods: a toast saying no goods info
        // was found is shown and nothing opens.
        if (id != R.id.re_chro_add) {
            if (id == R.id.re_chro_lyout) {
                if (((Goods) goodsList.get(i)).getId() == 0) {
                    RecommendBannerAdapter.contextFor(adapter);
                    ToastUtils.show("未查询到商品信息");
                    return;
                }
                GoodsDetailActivity.start(RecommendBannerAdapter.contextForClick(adapter), ((Goods) goodsList.get(i)).getId());
            }
            return;
        }
        if (((Goods) goodsList.get(i)).getId() == 0) {
            RecommendBannerAdapter.contextForAdd(adapter);
            ToastUtils.show("未查询到商品信息");
            return;
        }
        Goods goods = (Goods) goodsList.get(i);
        Object buildPopBean = GoodsAddPop.buildPopBean(goods);
        new GoodsAddPop(adapter.getContext(), 1, new Object[]{buildPopBean}).show();
    }
}
