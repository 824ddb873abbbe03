/*
 * Renders the owning GoodsPreviewFragment's goods list as rows. The row count and each row's item
 * come straight from owner.goods, and filling a row is left to the fragment's bindGoods.
 */
package com.fendenix.yaohs.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;

public final class PlaceGoodsAdapter extends RecyclerView.Adapter {
    public final GoodsPreviewFragment owner;

    public PlaceGoodsAdapter(GoodsPreviewFragment goodsPreviewFragment) {
        owner = goodsPreviewFragment;
    }

    @Override
    public final int getItemCount() {
        return owner.goods.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PlaceGoodsHolder placeGoodsHolder = (PlaceGoodsHolder) viewHolder;
        // The divider is hidden on the first row only (8 is View.GONE, 0 is View.VISIBLE), so
        // lines appear between rows but not above the first.
        if (i == 0) {
            placeGoodsHolder.lineView.setVisibility(8);
        } else {
            placeGoodsHolder.lineView.setVisibility(0);
        }
        GoodsPreviewFragment goodsPreviewFragment = placeGoodsHolder.owner;

        Object obj = goodsPreviewFragment.goods.get(i);
        // Recording the bound item lets the holder's change listener pass it to onItemChanged.
        placeGoodsHolder.item = obj;
        goodsPreviewFragment.bindGoods(placeGoodsHolder, obj);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        GoodsPreviewFragment goodsPreviewFragment = owner;

        // Uses the context the fragment saved in onCreateView, which is also where this adapter is
        // created.
        View inflate = LayoutInflater.from(goodsPreviewFragment.context).inflate(R.layout.item_place_goods_new, viewGroup, false);

        return new PlaceGoodsHolder(goodsPreviewFragment, inflate);
    }
}
