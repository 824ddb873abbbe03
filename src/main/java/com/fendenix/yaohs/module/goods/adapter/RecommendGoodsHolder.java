/*
 * Looks up one recommended-goods cell's views once, when the holder is constructed, and registers
 * itself as the cell's click listener. GoodsDetailAdapter fills the views and sets item in
 * onBindViewHolder. A tap opens GoodsDetailActivity for that item, using the adapter's context.
 */
package com.fendenix.yaohs.module.goods.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

/** ViewHolder for a recommended-goods cell; a click opens that goods' detail page. */
public final class RecommendGoodsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final GoodsDetailAdapter adapter;
    public final ImageView image;
    public final TextView name;
    public final TextView model;
    public final TextView sellPrice;
    public final TextView costPrice;
    /**
     * Assigned on every bind and read only when the cell is clicked.
     */
    public HomeItem item;

    public RecommendGoodsHolder(GoodsDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = itemView.findViewById(R.id.iv_img);
        name = itemView.findViewById(R.id.tv_name);
        model = itemView.findViewById(R.id.tv_model);
        sellPrice = itemView.findViewById(R.id.tv_price_sell);
        costPrice = itemView.findViewById(R.id.tv_price_cost);
        // Draws the cost price crossed out. setFlags replaces the paint's whole flag set rather
        // than adding to it.
        costPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Reads the adapter's context and the most recently bound item at click time, so a
        // recycled holder opens whatever it currently shows.
        GoodsDetailActivity.start(adapter.context, item.getId());
    }
}
