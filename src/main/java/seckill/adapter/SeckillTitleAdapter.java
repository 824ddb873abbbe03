/*
 * RecyclerView adapter for a row of seckill time slots. Each item shows a SeckillItem's time and
 * status label, with the selected position in a highlight style and the others in a plain style.
 * SeckillTitleHolder reads activity, items, selectedPosition and clickListener back from this
 * adapter. A holder's click updates selectedPosition and rebinds every row. activity and items
 * must be set before the adapter is used, because getItemCount and view creation read them
 * directly.
 */
package seckill.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.SeckillItem;
import com.fendenix.yaohs.module.activits.SeckillActivity;

import java.util.ArrayList;

public final class SeckillTitleAdapter extends RecyclerView.Adapter {
    public SeckillActivity activity;
    /**
     * Untyped list; binding casts each entry to SeckillItem.
     */
    public ArrayList items;
    public int selectedPosition;

    public ItemClickListener clickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SeckillTitleHolder viewHolder = (SeckillTitleHolder) holder;
        // Stored on the holder so its click handler knows which row was tapped; refreshed on every
        // bind.
        viewHolder.position = position;

        SeckillTitleAdapter adapter = viewHolder.adapter;
        SeckillItem item = (SeckillItem) adapter.items.get(position);

        viewHolder.tvTime.setText(item.getTime());

        // Statuses other than 0, 1 or 2 leave the label untouched, so a recycled row can keep its
        // previous text.
        switch (item.getStatus()) {
            case 0:
                viewHolder.tvStatus.setText("已结束");
                break;
            case 1:
                viewHolder.tvStatus.setText("抢购中");
                break;
            case 2:
                viewHolder.tvStatus.setText("即将开始");
                break;
        }

        TextView tvStatus = viewHolder.tvStatus;
        TextView tvTime = viewHolder.tvTime;

        Context activity = adapter.activity;

        // Both branches set every color, so a recycled holder never keeps the other state's look.
        if (adapter.selectedPosition == position) {
            tvStatus.setTextColor(activity.getColor(R.color.C7));
            tvStatus.setBackgroundResource(R.drawable.bg_seckill_title);

            tvTime.setTextColor(activity.getColor(R.color.C8));

            viewHolder.tvStatusBg.setBackgroundColor(Color.parseColor("#F7D1AD"));
        } else {
            tvStatus.setTextColor(activity.getColor(R.color.C2));
            tvStatus.setBackgroundColor(activity.getColor(R.color.C7));

            tvTime.setTextColor(activity.getColor(R.color.C2));

            viewHolder.tvStatusBg.setBackgroundColor(activity.getColor(R.color.C7));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached; RecyclerView attaches
        // it.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_activit_seckill_title, parent, false);

        // Grid layouts stretch each tile to its cell, and any other layout manager sizes the tile
        // to its content.
        if (parent instanceof RecyclerView) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) parent).getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        return new SeckillTitleHolder(this, view);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }
}
