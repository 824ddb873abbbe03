/*
 * Hosts one CateListView for a single page of the category pager. newInstance stores the
 * GoodsWords in the arguments bundle as a Serializable. initCreate reads it back, initView hands
 * it to the list view through setUpData, and initListener attaches the click handler to the list's
 * adapter.
 */
package com.fendenix.yaohs.main.page_cate.low_cate.cate_list;

import android.os.Bundle;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.bean.common.GoodsWords;

public class CateListFragment extends BaseXFragment {

    //具体商品列表及初始化所需数据
    public CateListView listView;
    public GoodsWords words;
    

    public static CateListFragment newInstance(GoodsWords words) {
        Bundle args = new Bundle();
        args.putSerializable("GoodsWords", words);
        CateListFragment fragment = new CateListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public final void initCreate(View view) {
        super.initCreate(view);

        Bundle bundleArgument = getArguments();

        if (bundleArgument != null) {
            // If no arguments were set, words stays null and the list view receives null.
            words = (GoodsWords) bundleArgument.getSerializable("GoodsWords");
        }

    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new CateItemClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.cate_list_view);
        listView.setUpData(words);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_cate_list;
    }
}
