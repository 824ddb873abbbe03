/*
 * Fills a banner carousel whose pages each show a four-column grid of goods. onCreateHolder
 * inflates the page and stores its inner RecyclerView in the holder, which onBindView relies on;
 * each bind then wires a fresh HomeMultiAdapter over the page bean's list, a grid layout, a
 * spacing decoration and a click listener that opens the seckill screen.
 */
package app.home.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.manager.GridItemDecoration;
import com.fendenix.yaohs.bean.home_bean.BannerMsBean;
import com.fendenix.yaohs.bean.home_bean.HomeXGoods;
import com.fendenix.yaohs.tools.DensityUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.home.adapter.HomeMultiAdapter;

public final class HomeBannerAdapter extends BannerAdapter<BannerMsBean, BannerGoodsHolder> {
    @Override
    public final void onBindView(BannerGoodsHolder holderK, BannerMsBean dataSource, int i, int i2) {
        Context context = holderK.itemView.getContext();
        List<HomeXGoods> goodsList = dataSource.list;
        // A new adapter on every bind, so a recycled page never keeps the previous bean's goods.
        BaseQuickAdapter goodsAdapter = new HomeMultiAdapter(goodsList, 7, false);
        RecyclerView goodsRecycler = holderK.goodsRecycler;
        goodsRecycler.setAdapter(goodsAdapter);
        goodsRecycler.setLayoutManager(new GridLayoutManager(goodsRecycler.getContext(), 4));
        // Keeps the inner grid out of nested scrolling with an enclosing scrolling parent.
        goodsRecycler.setNestedScrollingEnabled(false);
        // Add the spacing decoration only once, since holders are rebound
        if (goodsRecycler.getItemDecorationCount() == 0) {
            goodsRecycler.addItemDecoration(new GridItemDecoration(4, DensityUtils.dpToPx(5), false, true));
        }
        // Every tap, whatever its position, leads to the same seckill screen.
        goodsAdapter.setOnItemClickListener(new SeckillOpenListener(context));
    }

    @Override
    public final BannerGoodsHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        BannerGoodsHolder holder = new BannerGoodsHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_home_banner_goods, viewGroup, false));
        holder.goodsRecycler = (RecyclerView) holder.itemView.findViewById(R.id.banner_goods_re);
        return holder;
    }

    public HomeBannerAdapter(List<BannerMsBean> list) {
        super(list);
    }
}
