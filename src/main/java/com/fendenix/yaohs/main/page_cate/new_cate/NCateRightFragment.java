/*
 * Shows one category page: a left column of categories passed in through the fragment arguments,
 * and a goods list on the right that reloads whenever the selection changes. selectCate turns a
 * category, or its first child, into a GoodsWords filter for NCateRightListView. It is called for
 * the first entry from initView and from the left-column listener. The sift popup sets the filter
 * directly for a chosen child and offers the entries in childCates.
 */
package com.fendenix.yaohs.main.page_cate.new_cate;

import app.util.ListUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.NewCateBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class NCateRightFragment extends BaseXFragment {
    /**
     * Not null after initCreate. The entry with isClick true is the selected one, and the first
     * entry starts selected.
     */
    public List cateList;
    /**
     * Children of the last selected category that had any. It stays unchanged when a leaf is
     * chosen, while topLayout, which opens the popup, is hidden.
     */
    public List childCates;
    public MultiItemAdapter leftAdapter;
    public RecyclerView leftRecycler;
    /**
     * Used as the filter id only when there are no categories at all.
     */
    public int parentId;
    public NCateRightListView rightListView;
    public LinearLayout topLayout;
    public TextView topText;
    public RelativeLayout ylistLayout;

    public final void selectCate(NewCateBean newCateBean) {
        // With no category, the left column is set to GONE and goods are listed for parentId with
        // an empty name.
        if (newCateBean == null) {
            GoodsWords goodsWords = new GoodsWords();
            goodsWords.newCategoryLabelId = this.parentId;
            goodsWords.cateName = "";
            this.rightListView.setData(goodsWords);
            this.leftRecycler.setVisibility(8);
            return;
        }
        this.leftRecycler.setVisibility(0);
        // A leaf category filters by its own id and name and hides the sub-category bar.
        if (ListUtils.isEmpty(newCateBean.children)) {
            this.topLayout.setVisibility(8);
            GoodsWords goodsWords2 = new GoodsWords();
            goodsWords2.newCategoryLabelId = newCateBean.id;
            goodsWords2.cateName = newCateBean.name;
            this.rightListView.setData(goodsWords2);
            return;
        }
        List<NewCateBean> list = newCateBean.children;
        this.childCates = list;
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // Show the first sub-category and load its goods
        this.topLayout.setVisibility(0);
        this.topText.setText(((NewCateBean) this.childCates.get(0)).name);
        GoodsWords goodsWords3 = new GoodsWords();
        goodsWords3.newCategoryLabelId = ((NewCateBean) this.childCates.get(0)).id;
        goodsWords3.cateName = ((NewCateBean) this.childCates.get(0)).name;
        this.rightListView.setData(goodsWords3);
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.cateList = (List) arguments.getSerializable("CateBean");
            this.parentId = arguments.getInt("parent_id");
        }
        // A missing bundle or an empty list becomes a new empty list, so the size and get calls
        // below never act on null.
        if (ListUtils.isEmpty(this.cateList)) {
            this.cateList = new ArrayList();
        }
        if (this.cateList.size() > 0) {
            ((NewCateBean) this.cateList.get(0)).isClick = true;
        }
        this.childCates = new ArrayList();
        this.leftAdapter = new MultiItemAdapter(6, this.cateList);
    }

    @Override
    public final void initListener() {
        this.topLayout.setOnClickListener(new NCateSiftClickListener(this));
        this.rightListView.getAdapter().setOnItemChildClickListener(new NCateItemChildClickListener(this));
        this.leftAdapter.setOnItemClickListener(new NCateLeftClickListener(this));
    }

    @Override
    public final void initView() {
        this.topLayout = (LinearLayout) findViewById(R.id.cate_right_top);
        this.ylistLayout = (RelativeLayout) findViewById(R.id.cate_right_ylist);
        this.topText = (TextView) findViewById(R.id.cate_right_top_text);
        this.leftRecycler = (RecyclerView) findViewById(R.id.cate_left_re);
        this.rightListView = (NCateRightListView) findViewById(R.id.cate_right_view);
        this.leftRecycler.setAdapter(this.leftAdapter);
        this.leftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Must run after leftRecycler, topLayout and rightListView are bound, because selectCate
        // uses them. An empty list takes the null branch.
        selectCate(ListUtils.isEmpty(this.cateList) ? null : (NewCateBean) this.cateList.get(0));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_cate_but;
    }
}
