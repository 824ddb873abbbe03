/*
 * Opens the category list screen for a tapped tile in one page of the HomeMoreTopView grid. Each
 * page's adapter gets its own listener holding only that page's slice, so position indexes into
 * the slice and not into the full category list.
 */
package com.fendenix.yaohs.main.page_home.home.more;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.CateBean;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_cate.low_cate.cate_list.CateListActivity;

import java.util.ArrayList;

class CateClickListener implements BaseQuickAdapter.OnItemClickListener {


    private final ArrayList<CateBean> cateList;
    private final HomeMoreTopView homeTopView;

    public CateClickListener(HomeMoreTopView homeTopView, ArrayList<CateBean> cateList) {

        this.homeTopView = homeTopView;
        this.cateList = cateList;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CateBean cateBean = cateList.get(position);
        // The tapped category's id, name and level become the parent-category filter in a fresh
        // GoodsWords; the name is also passed separately to CateListActivity.start.
        GoodsWords words = new GoodsWords();
        words.cateParentId = cateBean.id;
        words.cateName = cateBean.name;
        words.cateLevel = cateBean.level;
        CateListActivity.start(homeTopView.getContext(), words.cateName, words);
    }

}
