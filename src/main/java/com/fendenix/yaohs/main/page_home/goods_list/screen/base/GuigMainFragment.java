/*
 * Specification section of the filter screen, built like the dosage-form section. initData sets
 * the expand button, shows the current specification choice and posts the shared GoodsWords
 * filters to the specification search endpoint; the returned strings fill items. Collapsed, the
 * grid lists up to 12 options, expanded up to 200. A tap toggles the tapped option as the
 * specification filter and rebinds the grid so its highlight follows the stored value.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen.base;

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
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 规格模块
 */

public class GuigMainFragment extends BaseItemFragment {

    /**
     * Specification strings from the latest reply, kept untrimmed; trimming happens at display and
     * comparison.
     */
    private List<String> items = new ArrayList<>();
    /**
     * Expanded state; changed only by toggleOpen and read when counting rows.
     */
    private boolean isOpen = false;

    public static GuigMainFragment newInstance() {
        Bundle bundle = new Bundle();
        GuigMainFragment fragment = new GuigMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout itemView;
        private TextView tvContent;
        /**
         * Set on each bind so onClick can look up the tapped string in items.
         */
        private int postion = 0;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = (LinearLayout) itemView;
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            this.itemView.setOnClickListener(this);
            tvContent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            GoodsWords words = getWords();
            if (words != null) {
                String content = items.get(postion).trim();
                // Matching against the whole joined specification string makes a second tap on the
                // selected option clear it: with "X" stored, tapping "X" clears it and tapping "Y"
                // passes "Y" to setSpecification.
                if (words.getSpecificationString().equals(content)) {
                    words.specification.clear();//设置数据
                } else {
                    words.setSpecification(content);//设置数据
                }
                setShowChoice(words.getSpecificationString());
                // All rows rebind so the old highlight is removed as the new one is drawn.
                adapter.notifyDataSetChanged();
            }
        }

        public void setPostion(int position) {
            this.postion = position;
            String content = items.get(position).trim();
            tvContent.setText(content);

            GoodsWords words = getWords();
            // An exact match on the trimmed option text decides the highlight; without words no
            // cell is marked.
            if (words != null && words.getSpecificationString().equals(content)) {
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
        // 8 options give 8 either way; 50 give 12 collapsed and 50 expanded; 300 give 12 collapsed
        // and 200 expanded, the expanded cap.
        int all = 12;
        if (isOpen) {
            all = items.size();

            if (all > 200) {
                all = 200;
            }
        }
        if (all > items.size()) {
            all = items.size();
        }
        return all;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("规格");
    }

    @Override
    public void initData() {
        // isOpen is false on first creation, so the button starts as the expand action with a down
        // arrow.
        if (isOpen) {
            tvBtnShow.setText("收起");
            tvBtnShow.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.icon_up_2), null);
        } else {
            tvBtnShow.setText("全部");
            tvBtnShow.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.icon_down_2), null);
        }
        GoodsWords words = getWords();
        if (words != null) {
            setShowChoice(words.getSpecificationString());
        }
        requestJXData();
    }

    @Override
    public void initListener() {
        tvBtnShow.setOnClickListener(v -> toggleOpen(v));
    }

    /**
     * Null replaces the options with an empty list.
     */
    public void setData(List<String> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    private void requestJXData() {
        GoodsWords words = getWords();
        if (words == null) {
            return;
        }
        // The body holds the filters other than specification, so the options are narrowed by
        // dosage form and the rest but not by the current specification choice; channelType here
        // differs from the dosage request.
        HashMap<String, Object> data = new HashMap<>();
        data.put("channelType", 1);
        data.put("columnType", words.columnType);
        data.put("searchType", words.searchType);
        data.put("keyWords", words.keyWords);
        data.put("sortType", words.sortType);
        data.put("sortOrder", words.sortOrder);
        data.put("brandId", words.brandId);
        data.put("manufacturer", words.manufacturer);
        data.put("preferential", words.preferential);
        data.put("dosageForm", words.dosageForm);
        data.put("containEphedra", words.containEphedra);
        int pharmaCategoryId = words.pharmaCategoryId;
        // Only non-negative category ids are sent; a negative id leaves the key out.
        if (pharmaCategoryId >= 0) {
            data.put("pharmaCategoryId", pharmaCategoryId);
        }
        int newCategoryLabelId = words.newCategoryLabelId;
        if (newCategoryLabelId >= 0) {
            data.put("newCategoryLabelId", newCategoryLabelId);
        }
        data.put("specialSale", words.specialSale);
        data.put("label", words.label);
        data.put("miriDex", words.miriDex);
        data.put("categoryLabel", words.categoryLabel);
        data.put("customizedLabel", words.customizedLabel);
        OKHttp.post(JSONTools.toJSON(data), "https://api.example/api/goods/search/specification", new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
            // Non-success replies toast the server message; onError does nothing, so a failed
            // request leaves the previous options showing.
            @Override
            public void onSuccessOther(Response<HttpRoot<List<String>>> response) {
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<List<String>>> response) {
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                List<String> content = response.body().content;
                setData(content);
            }
        });
    }

    /**
     * Each call flips isOpen, swaps the label and arrow to match, and rebinds so the row count
     * switches between the collapsed and expanded limits.
     */
    void toggleOpen(View v) {
        if (isOpen) {
            tvBtnShow.setText("全部");
            tvBtnShow.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.icon_down_2), null);
            isOpen = false;
        } else {
            tvBtnShow.setText("收起");
            tvBtnShow.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.icon_up_2), null);
            isOpen = true;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing until initView has made the adapter; then it refreshes the choice label from
     * shared state and rebinds all cells so their highlight matches it.
     */
    public void updateChoice() {
        if (adapter != null) {
            GoodsWords words = getWords();
            if (words != null) {
                setShowChoice(words.getSpecificationString());
            }
            adapter.notifyDataSetChanged();
        }
    }




}
