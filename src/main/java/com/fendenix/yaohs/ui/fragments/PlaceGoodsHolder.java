/*
 * Holds one goods row: its divider line, its GoodsItemView and the item last bound to it. Change
 * events from the goods view reach the owning fragment through a GoodsChangeListener, which reads
 * item when the event fires. The item passed on is therefore whatever onBindViewHolder stored
 * last.
 */
package com.fendenix.yaohs.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.tools.item_goods.GoodsItemView;

public final class PlaceGoodsHolder extends RecyclerView.ViewHolder {
    public final GoodsItemView goodsView;
    public final View lineView;
    /**
     * Set by PlaceGoodsAdapter on each bind, and null until the first bind.
     */
    public Object item;
    public final GoodsPreviewFragment owner;

    public PlaceGoodsHolder(GoodsPreviewFragment goodsPreviewFragment, View view) {
        super(view);
        owner = goodsPreviewFragment;
        lineView = view.findViewById(R.id.line);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_bc);
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll_zp);
        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.ll_zc);
        TextView textView = (TextView) view.findViewById(R.id.tv_price_yj);
        TextView textView2 = (TextView) view.findViewById(R.id.tv_price_zhj);
        TextView textView3 = (TextView) view.findViewById(R.id.tv_price_sfxj);
        TextView textView4 = (TextView) view.findViewById(R.id.tv_price_xds);
        TextView textView5 = (TextView) view.findViewById(R.id.tv_price_fhs);

        goodsView = (GoodsItemView) view.findViewById(R.id.view_goods_item);
        GoodsItemView goodsItemView = goodsView;

        // Registered once per holder; recycling the holder changes only item, not the listener.
        goodsItemView.setOnViewChangeListener(new GoodsChangeListener(this));
    }
}
