/*
 * Pages through withdrawal records grouped by month and flattens them into one mixed list.
 * requestData GETs a page with page size 40. On success the total count is turned into a page
 * count, and toDatas turns each non-empty group into a MonthItem followed by its RecordItems.
 * CashRecdAdapter then binds these by type. On either failure path, the page is marked failed on
 * the list and a toast is shown.
 */
package com.fendenix.yaohs.module.means.other;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.XXRootListView;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.JpfPageResult;
import com.fendenix.yaohs.bean.common.CashRecd;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提现记录
 */
public class CashRecdFragment extends BaseListXFragment {

    // 供回调类访问列表
    public static XXRootListView getSuccessListView(CashRecdFragment fragment) {
        return fragment.listView;
    }

    /**
     * All three accessors return the same listView, so the anonymous callback reaches one list on
     * every path.
     */
    public static XXRootListView getOtherListView(CashRecdFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getErrorListView(CashRecdFragment fragment) {
        return fragment.listView;
    }

    @Override
    public int setListBackground() {
        // A fixed light grey behind the list.
        return Color.parseColor("#f1f2f6");
    }

    @Override
    public View setListEmptyView() {
        // The default empty layout is used as is, unlike RedPacketFragment, which replaces the
        // hint.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, listView, false);
        return view;
    }

    @Override
    public void requestData(int page) {

        HashMap<String, Object> param = new HashMap<>();
        // Same pageSize/pageNumber keys as the balance list.
        param.put("pageSize", 40);
        param.put("pageNumber", page);

        OKHttp.get(param, "https://shop.example/api/user/assets/getWithdrawalRecordApp",
                new StringCallBack<HttpRoot<JpfPageResult<CashRecd>>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<JpfPageResult<CashRecd>>> response) {
                        JpfPageResult<CashRecd> content = response.body().content;
                        // Floating division before ceil: a total of 81 gives 81/40.0 = 2.025,
                        // which rounds up to 3 pages; a total of 0 gives 0. Integer division would
                        // have cut 81/40 to 2.
                        int totalPage = (int) ((Math.ceil(content.getTotal() / 40.0)));
                        // The flattened rows, the page and the page count go to the list together.
                        getSuccessListView(CashRecdFragment.this).
                                simpleRequestData(toDatas(content.getData()), page, totalPage);
                    }

                    @Override
                    public void onError(Response<HttpRoot<JpfPageResult<CashRecd>>> response) {
                        // Marks this page as failed so the list can leave its loading state for
                        // it.
                        getErrorListView(CashRecdFragment.this).simpleRequestError(page);
                        CashRecdFragment.this.getContext();
                        ToastUtils.show("网络错误,请检查网络是否通畅");
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<JpfPageResult<CashRecd>>> response) {
                        getOtherListView(CashRecdFragment.this).simpleRequestError(page);
                        CashRecdFragment.this.getContext();
                        // The server's message is shown for non-success replies.
                        ToastUtils.show(response.body().message);
                    }
                });
    }

    /**
     * A null list gives an empty result, and input order is kept. For example, groups [Jan with 2
     * records, Feb with 0] become [MonthItem Jan, RecordItem, RecordItem].
     */
    @SuppressWarnings("unchecked")
    private List<MultiItemEntity> toDatas(List<CashRecd> list) {
        // 填充数据

        ArrayList<MultiItemEntity> entities = new ArrayList<>();
        if (list != null) {
            for (CashRecd month : list) {
                // Months with no records are skipped, so a header never appears without rows under
                // it.
                if (month.getRecordList().size() > 0) {
                    // 添加month
                    entities.add(new MonthItem(month.getCreateMonth()));
                    // 添加items
                    for (CashRecd.Item item : month.getRecordList()) {
                        entities.add(new RecordItem(item));
                    }
                }
            }
        }

        return entities;
    }

    @Override
    public BaseQuickAdapter setListAdapter() {
        // Types 0 and 1 match the getItemType values of MonthItem and RecordItem and the branches
        // in CashRecdAdapter.convert.
        BaseMultiItemQuickAdapter adapter = new CashRecdAdapter(new ArrayList<>());
        adapter.addItemType(0, R.layout.item_cashrecd_month);
        adapter.addItemType(1, R.layout.item_cashrecd_item);
        return adapter;
    }
}
