/*
 * Binds string tags in one of two styles picked by mode. Mode 0 sets a name and colors its text by
 * whether words.manufacturer contains it. Any other mode fills a rounded container and sets both
 * background and text color by whether words.specification contains the string. words is assigned
 * from outside after construction, and while it is null every tag is drawn unselected.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen_new;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.evil.rlayout.RoundLinearLayout;

import color.ColorUtil;

import java.util.List;

public final class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final int mode;

    public GoodsWords words;

    public TagAdapter(int layoutResId, int mode, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @Override
    public final void convert(BaseViewHolder holder, String s) {
        switch (mode) {
            case 0: {
                // Selection is an exact string match against the manufacturer list; null words
                // count as not selected.
                boolean selected = words != null && words.manufacturer.contains(s);

                holder.setText(R.id.tv_name, s);
                TextView mTextName = holder.getView(R.id.tv_name);
                mTextName.setTextColor(ColorUtil.getColor(mContext, selected ? R.color.colorTheme : R.color.C5));
                break;
            }
            // Covers mode 1 and every other non-zero mode, so any unknown mode is drawn as a spec
            // tag and needs a layout with ll_root and tv_content.
            default: {
                RoundLinearLayout rootView = holder.getView(R.id.ll_root);
                TextView textView = holder.getView(R.id.tv_content);
                textView.setText(s);

                boolean selected = words != null && words.specification.contains(s);
                // Selected specs get the C0 background with theme-colored text; the rest use C6
                // with C5 text, and both branches reset the colors, so recycled rows never keep an
                // old highlight.
                if (selected) {
                    rootView.setBackgroundColor(ColorUtil.getColor(mContext, R.color.C0));
                    textView.setTextColor(ColorUtil.getColor(mContext, R.color.colorTheme));
                } else {
                    rootView.setBackgroundColor(ColorUtil.getColor(mContext, R.color.C6));
                    textView.setTextColor(ColorUtil.getColor(mContext, R.color.C5));
                }
                break;
            }
        }
    }
}
