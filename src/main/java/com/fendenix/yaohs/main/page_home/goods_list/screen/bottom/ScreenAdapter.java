/*
 * Lists manufacturer names for two screens, chosen by the constructor used: mode 0 for the bottom
 * screen's quick grid, and mode 1 for the full ManufactorFragment page. Each mode inflates its own
 * row layout and highlights the row whose name equals the words' manufacturer string.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen.bottom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.ClickAction;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.BaseScreenFragment;
import com.fendenix.yaohs.main.page_home.goods_list.screen.company.ManufactorFragment;
import com.fendenix.yaohs.main.page_home.goods_list.screen.company.ManufactorViewHolder;

import java.util.ArrayList;

public final class ScreenAdapter extends RecyclerView.Adapter {

    /**
     * Set by the constructor: 0 for BottomSreenFragment, 1 for ManufactorFragment; every switch
     * treats any nonzero value as mode 1.
     */
    public final int mode;

    public final BaseScreenFragment screen;

    public final Context context;

    /**
     * Untyped list of name strings; its owners refill it in place and then call
     * notifyDataSetChanged.
     */
    public final ArrayList items;

    public ScreenAdapter(BottomSreenFragment screen, Context context) {
        this.items = new ArrayList();
        this.mode = 0;
        this.screen = screen;
        this.context = context;
    }

    public ScreenAdapter(ManufactorFragment screen, Context context) {
        this.items = new ArrayList();
        this.mode = 1;
        this.screen = screen;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        switch (this.mode) {
            // Both the shown text and the comparison use the trimmed name, so " A " is highlighted
            // when the manufacturer string is "A".
            case 0:
                ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
                String item = (String) items.get(index);
                contentViewHolder.contentText.setText(item.trim());
                GoodsWords goodsWords = ((BottomSreenFragment) screen).getWords();
                if (goodsWords == null || !item.trim().equals(goodsWords.getManufacturerString())) {
                    contentViewHolder.itemView.setBackgroundResource(R.drawable.bg_screen_item_normal);
                } else {
                    contentViewHolder.itemView.setBackgroundResource(R.drawable.bg_screen_item_normal_check);
                }
                // The click handler receives the adapter, the words (which may be null), the
                // untrimmed name and the action kind 1.
                contentViewHolder.itemView.setOnClickListener(new ClickAction(this, goodsWords, item, 1));
                break;
            default:
                ManufactorViewHolder manufactorViewHolder = (ManufactorViewHolder) viewHolder;
                // The item is read through the holder's adapter, which onCreateViewHolder set to
                // this adapter.
                ScreenAdapter screenAdapter = manufactorViewHolder.adapter;
                String item1 = (String) screenAdapter.items.get(index);
                manufactorViewHolder.value = item1;
                // String concatenation turns a null value into the text "null".
                String name = "" + manufactorViewHolder.value;
                name = name.trim();
                manufactorViewHolder.nameView.setText(name);
                GoodsWords goodsWords1 = ((ManufactorFragment) screenAdapter.screen).getWords();
                if (goodsWords1 == null) {
                    manufactorViewHolder.updateState(false);
                } else {
                    // Unlike mode 0, this compares the untrimmed value, so " A " does not match
                    // "A".
                    manufactorViewHolder.updateState(manufactorViewHolder.value.equals(goodsWords1.getManufacturerString()));
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        switch (this.mode) {
            case 0:
                View showYX = LayoutInflater.from(context).inflate(R.layout.item_screen_content, viewGroup, false);
                ContentViewHolder contentViewHolder = new ContentViewHolder(showYX);
                contentViewHolder.contentText = (TextView) showYX.findViewById(R.id.tv_content);
                return contentViewHolder;
            default:
                View showSC = LayoutInflater.from(context).inflate(R.layout.item_screen_company, viewGroup, false);
                ManufactorViewHolder manufactorViewHolder = new ManufactorViewHolder(this, showSC);
                return manufactorViewHolder;
        }
    }
}
