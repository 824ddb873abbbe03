/*
 * Item-child click handler for PlayTjShopFragment's recommended goods. The add button opens the
 * add-to-cart pop when stock remains, and the row itself opens goods detail.
 */
package app.telsanex;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.tools.item_goods.pop.GoodsAddPop;

import toast.ToastUtils;

public final class ShopItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final PlayTjShopFragment fragment;

    public ShopItemClickListener(PlayTjShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The goods is fetched before the switch, so the lookup and cast run for every child id,
        // including ids that neither case handles.
        Goods goods = (Goods) fragment.tjShopListView.getAdapter().getData().get(position);

        switch (view.getId()) {
            case R.id.cate_add://加入购物车
                // Stock of 0 or below shows a no-stock toast instead of the pop.
                if (goods.getStockNum() > 0) {
                    GoodsAddPop addPop = new GoodsAddPop(fragment.getContext(), 1, new Object[]{GoodsAddPop.buildPopBean(goods)});
                    addPop.show();
                } else {
                    ToastUtils.show("该商品暂无库存");
                }
                break;
            case R.id.cate_lyout:

                GoodsDetailActivity.start(fragment.getContext(), goods.getId());

                break;
        }
    }
}
