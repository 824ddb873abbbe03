/*
 * Opens the goods detail screen for the tapped item of an inner goods list. It holds the same list
 * given to that list's adapter, so position i indexes it directly, and takes the outer adapter's
 * context through HuntBangAdapter.contextOf.
 */
package app.hunt;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

import java.util.List;

public final class HuntGoodsClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HuntBangAdapter adapter;
    public final List<Goods> goods;

    public HuntGoodsClickListener(HuntBangAdapter adapter, List<Goods> goods) {
        super();
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Goods goods = this.goods.get(i);
        GoodsDetailActivity.start(HuntBangAdapter.contextOf(adapter), goods.getId());
    }
}
