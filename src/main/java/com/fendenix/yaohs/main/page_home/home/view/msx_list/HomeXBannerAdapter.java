/*
 * Binds banner pages that each hold a grid of goods. onCreateHolder inflates one page and keeps
 * its RecyclerView in the holder. onBindView fills that RecyclerView from the page bean's list.
 * Holders are reused across pages, so each bind sets a new adapter, layout manager and click
 * listener, while the spacing decoration is added only once.
 */
package com.fendenix.yaohs.main.page_home.home.view.msx_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.manager.GridItemDecoration;
import com.fendenix.yaohs.bean.home_bean.BannerXMsBean;
import com.fendenix.yaohs.bean.home_bean.HomeXGoods;
import com.fendenix.yaohs.tools.DensityUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.home.adapter.HomeMultiAdapter;
import app.home.banner.BannerGoodsHolder;
import app.home.banner.SeckillOpenListener;

/**
 * Banner adapter of the second flash-sale block: each page shows a four-column grid of the goods
 * of one BannerXMsBean; a tap opens the flash-sale screen.
 */
public final class HomeXBannerAdapter extends BannerAdapter<BannerXMsBean, BannerGoodsHolder> {

    public HomeXBannerAdapter(List<BannerXMsBean> list) {
        super(list);
    }

    @Override
    public BannerGoodsHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        BannerGoodsHolder holder = new BannerGoodsHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_home_banner_goods, viewGroup, false));
        // Found once when the holder is created, so binds skip the view lookup.
        holder.goodsRecycler = (RecyclerView) holder.itemView.findViewById(R.id.banner_goods_re);
        return holder;
    }

    @Override
    public void onBindView(BannerGoodsHolder holder, BannerXMsBean data, int position, int size) {
        Context context = holder.itemView.getContext();
        List<HomeXGoods> goodsList = data.list;
        // A new adapter on every bind, so a reused holder never shows the goods of the page it
        // held before.
        BaseQuickAdapter goodsAdapter = new HomeMultiAdapter(goodsList, 7, false);
        RecyclerView goodsRecycler = holder.goodsRecycler;
        goodsRecycler.setAdapter(goodsAdapter);
        goodsRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        // Keeps the inner grid from taking part in nested scrolling with the views around it.
        goodsRecycler.setNestedScrollingEnabled(false);
        // Item decorations add up on a reused RecyclerView. This check adds the four-column, 5dp
        // spacing only on the holder's first bind.
        if (goodsRecycler.getItemDecorationCount() == 0) {
            goodsRecycler.addItemDecoration(new GridItemDecoration(4, DensityUtils.dpToPx(5), false, true));
        }
        // Set again on each bind because the listener belongs to the adapter just created. It is
        // built from the item view's context.
        goodsAdapter.setOnItemClickListener(new SeckillOpenListener(context));
    }
}
