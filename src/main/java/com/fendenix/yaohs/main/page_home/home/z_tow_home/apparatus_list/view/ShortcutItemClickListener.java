/*
 * Opens the goods list for a tapped shortcut category. The tapped position indexes the shortcut
 * view's items, and that category's id and name are copied into a GoodsWords.
 * GoodsListActivity.start then receives the name and the GoodsWords.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.NewCateBean;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;

public class ShortcutItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ApparShortcutView shortcutView;

    public ShortcutItemClickListener(ApparShortcutView shortcutView) {
        this.shortcutView = shortcutView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Relies on setData keeping items identical to the adapter's data, so an adapter position
        // maps to the same category here.
        NewCateBean bean = (NewCateBean) shortcutView.items.get(position);
        GoodsWords words = new GoodsWords();
        words.newCategoryLabelId = bean.id;
        words.cateName = bean.name;
        GoodsListActivity.start(shortcutView.getContext(), words.cateName, words);
    }
}
