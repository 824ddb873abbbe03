/*
 * Shows a popup of category filter entries. The list passed as the first creation argument becomes
 * one inflated text item per entry inside a wrapping flex layout, and each item gets a click
 * listener bound to this popup and its entry. The list is stored in iniCreateData and read in
 * initView, so the creation data must be set before the view is built.
 */
package com.fendenix.yaohs.main.page_cate.new_cate.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.category.CateSiftClickListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.common.NewCateBean;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class NCateSiftPop extends BaseXPopup {

    /**
     * Raw list taken from objects[0]. Every element must be a NewCateBean, or the cast in initView
     * fails.
     */
    public List siftItems;
    public FlexboxLayout tabsView;

    public NCateSiftPop(Context context, boolean isSetLayoutParams, int rValue, Object[] objects) {
        super(context, isSetLayoutParams, rValue, objects);
    }


    @Override
    public int getLayoutId() {
        return R.layout.pop_cate_sift;
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        //设置背景
        View bgView = View.inflate(getContext(), R.layout.pop_cate_sift_bg, null);
        setBackgroundView(bgView);

        //传过来的菜单
        siftItems = (List) objects[0];
    }

    @Override
    public void initView() {
        super.initView();
        tabsView = findViewById(R.id.view_pop_tabs);

        // An empty list leaves the flex layout with no items.
        for (int i = 0; i < siftItems.size(); i++) {
            ViewGroup tabsView = this.tabsView;
            NewCateBean itemBean = (NewCateBean) siftItems.get(i);
            View itemView = View.inflate(getContext(), R.layout.pop_item_sift, null);
            TextView itemText = itemView.findViewById(R.id.item_siftext);
            itemText.setText(itemBean.name);
            itemView.setOnClickListener(new CateSiftClickListener(this, itemBean));
            tabsView.addView(itemView);
        }
    }

    @Override
    public boolean isShowTopAnima() {
        return true;
    }
}
