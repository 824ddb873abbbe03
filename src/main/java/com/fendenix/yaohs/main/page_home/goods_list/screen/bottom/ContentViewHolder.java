/*
 * Holds one quick-manufacturer row; ScreenAdapter sets contentText right after construction, so it
 * is null until then.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public TextView contentText;

    public ContentViewHolder(View view) {
        super(view);
    }
}
