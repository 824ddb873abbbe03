/*
 * Fills one collection row from its CollectionGoods bean and attaches that row's listeners. The
 * row checkbox mirrors the bean's checked flag, and new listeners capture the current bean on
 * every bind, so a recycled view always acts on the item it now shows.
 */
package com.fendenix.yaohs.module.collection;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXShortAdapter;
import com.fendenix.yaohs.bean.goods.CollectionGoods;
import com.fendenix.yaohs.tools.ImageLoader;

public final class CollectionItemBinder implements BaseXShortAdapter.OnConvertListener {
    public final CollectionFragment fragment;

    public CollectionItemBinder(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object data) {
        CollectionFragment fragment = this.fragment;
        CollectionGoods bean = (CollectionGoods) data;

        CheckBox checkBox = viewHolder.getView(R.id.check_0);
        ImageView img = viewHolder.getView(R.id.iv_img);
        TextView tvName = viewHolder.getView(R.id.tv_name);
        TextView tvMode = viewHolder.getView(R.id.tv_model);

        // A recycled view still carries the previous item's listener, so setChecked would
        // otherwise write this state into the wrong bean and disturb check-all.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(bean.isChecked());
        checkBox.setOnCheckedChangeListener(new ItemCheckListener(fragment, bean));
        // Only the first image's thumbnail is shown; with no images the default goods drawable is
        // used.
        if (bean.getList().size() > 0) {
            ImageLoader.loadImageDefault(img, bean.getList().get(0).getThumbnail());
        } else {
            img.setImageResource(R.drawable.icon_default_goods);
        }
        tvName.setText(bean.getName());
        tvMode.setText(bean.getSpecification());
        //bind method
        viewHolder.getView(R.id.iv_btn_del).setOnClickListener(new ItemActionListener(fragment, bean, ItemActionListener.DELETE));
        viewHolder.getView(R.id.iv_btn_buy).setOnClickListener(new ItemActionListener(fragment, bean, ItemActionListener.PURCHASE));
        viewHolder.getView(R.id.v_btn_scan).setOnClickListener(new ItemActionListener(fragment, bean, ItemActionListener.DETAIL));
    }
}
