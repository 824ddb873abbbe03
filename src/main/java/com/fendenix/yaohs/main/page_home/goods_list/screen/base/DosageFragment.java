/*
 * Dosage-form section of the filter screen. initData sets the expand button's label and arrow,
 * shows the current dosage selection, then posts the shared GoodsWords filters to the dosage-form
 * search endpoint, and the returned strings become items. The grid shows at most 12 of them until
 * the button expands it. Tapping an option toggles it as the dosage-form filter in GoodsWords and
 * redraws the grid so that only the cell matching the stored value is highlighted.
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
 * @describe 剂型模块
 */

public class DosageFragment extends BaseItemFragment {

    /**
     * Option strings from the last reply; they are trimmed only when shown or compared.
     */
    private List<String> items = new ArrayList<>();
    /**
     * Collapsed or expanded state of the grid; getItemShowCount reads it and only toggleOpen flips
     * it.
     */
    private boolean isOpen = false;

    public static DosageFragment newInstance() {
        Bundle bundle = new Bundle();
        DosageFragment fragment = new DosageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout itemView;
        private TextView tvContent;
        /**
         * Adapter position from the last bind; onClick uses it to find the tapped option in items.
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
                // The comparison is against the whole joined dosage string, so tapping the option
                // equal to it clears the filter, and tapping any other passes it to setDosageForm:
                // with "A" stored, tapping "A" clears it and tapping "B" calls setDosageForm("B").
                if (words.getDosageFormString().equals(content)) {
                    words.dosageForm.clear();//设置数据
                } else {
                    words.setDosageForm(content);//设置数据
                }
                setShowChoice(words.getDosageFormString());
                // Every row is rebound because the previously highlighted cell has to be reset as
                // well.
                adapter.notifyDataSetChanged();
            }
        }

        public void setPostion(int position) {
            this.postion = position;
            String content = items.get(position).trim();
            tvContent.setText(content);

            GoodsWords words = getWords();
            // Highlighted only when the joined selection string equals this trimmed option
            // exactly.
            if (words != null && words.getDosageFormString().equals(content)) {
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
        // Collapsed shows the first 12 options and expanded shows all, both capped by the list
        // size: 30 options give 12 or 30, and 5 options give 5 either way.
        int all = 12;
        if (isOpen) {
            all = items.size();
        }
        if (all > items.size()) {
            all = items.size();
        }
        return all;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("剂型");
    }

    @Override
    public void initData() {
        // isOpen starts false, so on first creation the button shows the expand label with a down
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
            setShowChoice(words.getDosageFormString());
        }
        requestJXData();
    }

    @Override
    public void initListener() {
        tvBtnShow.setOnClickListener(v -> toggleOpen(v));
    }

    /**
     * Null data leaves an empty grid.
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
        // The body carries the current filters but not dosageForm itself, so the options offered
        // follow the other filters without being narrowed by the current dosage choice.
        HashMap<String, Object> data = new HashMap<>();
        data.put("channelType", 2);
        data.put("columnType", words.columnType);
        data.put("searchType", words.searchType);
        data.put("keyWords", words.keyWords);
        data.put("sortType", words.sortType);
        data.put("sortOrder", words.sortOrder);
        data.put("brandId", words.brandId);
        data.put("manufacturer", words.manufacturer);
        data.put("preferential", words.preferential);
        data.put("specification", words.specification);
        data.put("containEphedra", words.containEphedra);
        int pharmaCategoryId = words.pharmaCategoryId;
        // Negative category ids are left out of the body instead of being sent.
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
        OKHttp.post(JSONTools.toJSON(data), "https://api.example/api/goods/search/dosageForm", new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
            // Non-success replies show the server message as a toast; onError does nothing, so the
            // grid keeps its previous options.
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
     * Flips isOpen with a matching label and arrow, then rebinds so the new count from
     * getItemShowCount takes effect.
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
     * Skips everything until initView has created the adapter; after that it refreshes both the
     * label and every cell's highlight from the shared state.
     */
    public void updateChoice() {
        if (adapter != null) {
            GoodsWords words = getWords();
            if (words != null) {
                setShowChoice(words.getDosageFormString());
            }
            adapter.notifyDataSetChanged();
        }
    }
}
