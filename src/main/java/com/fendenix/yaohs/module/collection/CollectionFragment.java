/*
 * Lists the user's collected goods page by page, with a bottom bar holding a check-all box and
 * delete and purchase buttons. Each row's checked state lives on its CollectionGoods bean, and the
 * row, bar and check-all listeners all read or write that same adapter data. Whenever the data or
 * a row's state changes, refreshCheckAllState must run so the check-all box and the bar's
 * visibility match the list. The check-all listener is detached around every programmatic
 * setChecked, because firing it would overwrite every row's state.
 */
package com.fendenix.yaohs.module.collection;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.JpfPageResult;
import com.fendenix.yaohs.bean.goods.CollectionGoods;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionFragment extends BaseListXFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Both are assigned in setListBottomView, so they stay null until the base class has built the
     * bottom view.
     */
    public View bottomView;
    public CheckBox checkAllBox;

    /**
     * The box ends up checked only if the list is non-empty and every bean is checked, e.g. three
     * items with two checked leaves it unchecked, and an empty list also leaves it unchecked.
     */
    public final void refreshCheckAllState() {
        List<CollectionGoods> data = super.getAdapter().getData();
        boolean checkedAll = data.size() > 0;
        for (CollectionGoods bean : data) {
            if (!bean.isChecked()) {
                checkedAll = false;
                break;
            }
        }
        // Without detaching, setChecked would fire onCheckedChanged and push this computed value
        // onto every item.
        checkAllBox.setOnCheckedChangeListener(null);
        checkAllBox.setChecked(checkedAll);
        checkAllBox.setOnCheckedChangeListener(CollectionFragment.this);

        // The bar is hidden while the list is empty, since there is nothing to delete or buy.
        if (data.size() < 1) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns ids in adapter order, or an empty list when nothing is checked; callers use the size
     * to detect an empty selection.
     */
    public final ArrayList<Integer> getCheckedGoodsIds() {
        ArrayList<Integer> goodsIds = new ArrayList<>();
        for (CollectionGoods bean : (List<CollectionGoods>) super.getAdapter().getData()) {
            if (bean.isChecked()) {
                goodsIds.add(bean.getId());
            }
        }
        return goodsIds;
    }

    /**
     * Removes the goods from the server first, and from the local list only once the server
     * reports success; on failure the list is left untouched.
     */
    public final void deleteGoods(final List<Integer> ids) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ids", ids);
        // The fixed type 1 is sent alongside the ids on every delete.
        hashMap.put("type", 1);
        OKHttp.post(JSONTools.toJSON(hashMap), "https://shop.example/api/goods/favorite/delGoods", new StringCallBack<HttpRoot<String>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                getContext();
                ToastUtils.showToast("删除成功");
                List<CollectionGoods> data = CollectionFragment.super.getAdapter().getData();
                // After a removal the next item shifts into index i, so i-- makes it checked too.
                // For example, with ids [2,3] and data [1,2,3], index 1 removes 2, [1,3] remains,
                // and index 1 is checked again and removes 3.
                for (int i = 0; i < data.size(); i++) {
                    CollectionGoods goods = data.get(i);
                    if (ids.contains(goods.getId())) {
                        data.remove(goods);
                        i--;
                    }
                }
                CollectionFragment.this.getAdapter().notifyDataSetChanged();
                // Recomputes check-all and may hide the bar if the deletion emptied the list.
                refreshCheckAllState();
            }

            @Override
            public void onError(Response<HttpRoot<String>> response) {
                getContext();
                ToastUtils.showToast("删除失败，请检查网络是否通畅");
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<String>> response) {
                getContext();
                ToastUtils.showToast(response.body().message);
            }
        });
    }

    @Override
    public void requestData(final int curPage) {
        //get http
        HashMap<String, Object> hashMap = new HashMap<>();
        // The page size of 40 must match the divisor used below to derive the page count.
        hashMap.put("pageSize", 40);
        hashMap.put("pageNumber", curPage);
        OKHttp.get(hashMap, "https://shop.example/api/user/info/myCollectionGoods", new StringCallBack<HttpRoot<JpfPageResult<CollectionGoods>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<JpfPageResult<CollectionGoods>>> response) {
                List<CollectionGoods> goods = response.body().content.getData();
                // Page count is the total rounded up, e.g. 85 items gives ceil(2.125) = 3 pages; a
                // total of 0 gives 0 and is raised to 1 on the next line.
                int total = (int) Math.ceil(response.body().content.getTotal() / 40.0);
                total = total < 1 ? 1 : total;
                listView.simpleRequestData(goods, curPage, total);
                refreshCheckAllState();
            }

            @Override
            public void onError(Response<HttpRoot<JpfPageResult<CollectionGoods>>> response) {
                listView.simpleRequestError(curPage);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<JpfPageResult<CollectionGoods>>> response) {
                // Code 200948 is treated as an empty collection: an empty page is passed with the
                // page count set to curPage, so the current page is the last one.
                if (response.body().code == 200948) {
                    //如果此时收藏夹为空则特殊处理
                    listView.simpleRequestData(new ArrayList<CollectionGoods>(), curPage, curPage);
                } else {
                    listView.simpleRequestError(curPage);
                    getContext();
                    ToastUtils.showToast(response.body().message);
                }
            }

        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Check-all writes its state into every bean, then redraws so each row's box picks up the
        // new value during binding.
        for (CollectionGoods model : (List<CollectionGoods>) getAdapter().getData()) {
            model.setChecked(isChecked);
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public BaseQuickAdapter setListAdapter() {
        // Rows are bound by CollectionItemBinder, which gives each row its own check and action
        // listeners.
        return shortAdapter(R.layout.item_collection, new CollectionItemBinder(this));
    }

    @Override
    public boolean isListLoadMore() {
        return true;
    }

    @Override
    public View setListEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, listView, false);
    }

    @Override
    public int setListBackground() {
        return Color.parseColor("#f1f2f6");
    }

    @Override
    public View setListBottomView() {
        // The cancel button is wired as delete. The bar starts hidden until refreshCheckAllState
        // sees data.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_collect_bottom, listView, false);

        checkAllBox = v.findViewById(R.id.check_all);
        v.findViewById(R.id.tv_btn_cancel).setOnClickListener(new BottomActionListener(this, BottomActionListener.DELETE));
        v.findViewById(R.id.tv_btn_buy).setOnClickListener(new BottomActionListener(this, BottomActionListener.PURCHASE));
        checkAllBox.setOnCheckedChangeListener(this);
        v.setVisibility(View.GONE);
        bottomView = v;
        return v;
    }
}
