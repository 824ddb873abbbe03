/*
 * Binds each string of a popup list to its text view and shows the divider line on every row
 * except the first, so dividers appear only between rows.
 */
package com.fendenix.yaohs.base.pop;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;

import java.util.List;

/**
 * @description: 列表（带分割线adapter
 */
public class XXListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public XXListAdapter(List<String> date) {
        super(R.layout.item_pop_xxlist, date);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String data) {
        holder.setText(R.id.item_xxp_text, data);
        holder.getView(R.id.item_xxp_line).setVisibility(holder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
    }
}
