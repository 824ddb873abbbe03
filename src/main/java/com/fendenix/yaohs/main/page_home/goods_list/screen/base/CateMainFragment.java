/*
 * Category section of the filter screen. On first creation it shows the stored category name and
 * requests the category menu; the reply fills items and redraws the grid. Tapping a category with
 * no children stores its id and name in the shared GoodsWords and rebinds so the highlight moves.
 * Tapping one with children hands off to the host GoodsListActivity, which resets its fragments
 * and shows a screen for that category.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen.base;

import app.util.ListUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.NewCateBean;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.lzy.okgo.model.Response;

import screenui.ScreenUi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 类型
 */

public class CateMainFragment extends BaseItemFragment {

    /**
     * Categories from the last menu reply; setData replaces them as a whole.
     */
    private List<NewCateBean> items = new ArrayList<>();

    public static CateMainFragment newInstance() {
        Bundle bundle = new Bundle();
        CateMainFragment fragment = new CateMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout itemView;
        private TextView tvContent;
        /**
         * Set in setPostion on each bind and read by onClick, so it matches the row last bound to
         * this holder.
         */
        private NewCateBean cateItem;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = (LinearLayout) itemView;
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            this.itemView.setOnClickListener(this);
            // The row and its text share one onClick, so a tap anywhere on the cell counts.
            tvContent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ScreenUi screenUI = getScreenUI();
            if (ListUtils.isEmpty(cateItem.children)) {
                // Binding reads the stored selection, so a rebind of the grid refreshes every highlight.
                GoodsWords words = getWords();
                if (words != null) {
                    words.newCategoryLabelId = cateItem.id;
                    words.cateName = cateItem.name;
                    updateChoice();
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Without a ScreenUi host, a tap on a category that has children does nothing.
                if (screenUI != null) {
                    GoodsListActivity activity = (GoodsListActivity) screenUI;
                    activity.resetFragments();
                    activity.fragmentNavigator.showScreen(true, cateItem, true);
                }
            }
        }

        public void setPostion(int position) {
            cateItem = items.get(position);
            tvContent.setText(cateItem.name.trim());
            GoodsWords words = getWords();
            // A null words leaves the cell unhighlighted; otherwise only the cell whose id equals
            // newCategoryLabelId is marked.
            setSelect(words != null && words.newCategoryLabelId == cateItem.id);
        }

        public void setSelect(boolean state) {
            if (state) {
                itemView.setBackgroundResource(R.drawable.bg_screen_item_normal_check);
            } else {
                itemView.setBackgroundResource(R.drawable.bg_screen_item_normal);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_screen_content, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        viewHolder.setPostion(position);
    }

    @Override
    public int getItemShowCount() {
        return items.size();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("全部分类");
        // This section has no expand toggle, so the show-all button is hidden.
        tvBtnShow.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The label is filled from stored state right away; the grid stays empty until the request
        // returns.
        updateChoice();
        requestCateData();
    }

    @Override
    public void initListener() {
    }

    /**
     * Null data empties the grid instead of failing.
     */
    public void setData(List<NewCateBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    private void requestCateData() {
        // Without filter state nothing could be selected, so no request is sent and the grid stays
        // empty.
        if (getWords() == null) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        // Fixed query parameters; the reply's content list is shown as received.
        data.put("level", 3);
        data.put("parent_id", 0);
        OKHttp.get(data, "https://api.example/api/goods/category/menu", new StringCallBack<HttpRoot<List<NewCateBean>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<NewCateBean>>> response) {
                List<NewCateBean> content = response.body().content;
                setData(content);
            }
        });
    }

    /**
     * Does nothing before initView has created the adapter. Unlike the dosage and specification
     * sections it only refreshes the label and does not rebind the grid; onClick notifies the
     * adapter itself after calling it.
     */
    public void updateChoice() {
        if (adapter != null) {
            GoodsWords words = getWords();
            if (words != null) {
                setShowChoice(words.cateName);
            }
        }
    }
}
