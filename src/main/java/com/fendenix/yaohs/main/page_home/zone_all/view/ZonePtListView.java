/*
 * Pages group-purchase goods into a refreshable, load-more list shown with HomeMultiAdapter rows.
 * httpRequestData reads the id and keyword from topListBean, so that field must be set before the
 * base class first requests a page. Each returned item has its num preset to its minimum. The page
 * then goes to simpleRequestData together with current_page and last_page. Header and footer text
 * use color C7, unlike the C2 of the goods lists.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.XXEmptyView;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.zone.ZPtListBean;
import com.fendenix.yaohs.bean.home_bean.zone.ZPtTopListBean;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

import app.home.adapter.HomeMultiAdapter;
import toast.ToastUtils;

/**
 * 拼团专区
 */
public class ZonePtListView extends BaseLitsViewGroup {

    public ZonePtListView(Context context) {
        super(context);
    }

    public ZonePtListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZonePtListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be non-null before any request, as both the id and keyword query values come from it.
     */
    public ZPtTopListBean topListBean;

    /**
     * Builds a transparent XXEmptyView whose clicks go to HomeMultiClickListener with this view
     * and code 14.
     */
    private View getEmpView() {
        View view = new XXEmptyView(getContext());
        view.setBackgroundColor(getContext().getColor(R.color.transparent));
        view.setOnClickListener(new HomeMultiClickListener(this, 14));
        return view;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final void httpRequestData(int pageNumber) {
        HashMap<String, Object> header = new HashMap<>();
        // This endpoint names its paging keys page and page_size, with 30 rows per page.
        CommonHelper.putTwoEntries(pageNumber, header, "page", 30, "page_size");
        header.put("id", topListBean.id);
        header.put("keyword", topListBean.keyword);

        OKHttp.get(header, "https://shop.example/api/promotion/groupPurchase/listGoodsNew", new StringCallBack<HttpRoot<XPageData<ZPtListBean>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<ZPtListBean>>> response) {
                hideLoading();
                // Sets each item's num equal to its minimum, so an item with minimum 5 starts at
                // num 5.
                for (int i = 0; i < response.body().content.data.size(); i++) {
                    response.body().content.data.get(i).num= response.body().content.data.get(i).minimum;
                }

                // Paging comes from XPageData's current_page and last_page rather than pageNumber
                // and totalPage.
                simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<ZPtListBean>>> response) {
                // A non-success reply empties the list as page 0 of 0 and toasts the server
                // message.
                hideLoading();
                simpleRequestData(new ArrayList<>(), 0, 0);
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<XPageData<ZPtListBean>>> response) {
                hideLoading();
            }
        });
    }

    /**
     * Header and footer text use C7, and all backgrounds are transparent.
     */
    @Override
    public final int setHeander_txt_color() {
        return getContext().getColor(R.color.C7);
    }

    @Override
    public final int setfooter_txt_color() {
        return getContext().getColor(R.color.C7);
    }

    @Override
    public final int setHeander_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setfooter_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Rows are inflated from re_zone_pt_item, and 17 is passed through to HomeMultiAdapter.
        return new HomeMultiAdapter(R.layout.re_zone_pt_item, 17, new ArrayList());
    }

    @Override
    public final View setEmptyView() {
        // The base class gets CommonUtils' empty view with a ZonePtRefreshListener, not the one
        // built by getEmpView.
        return CommonUtils.createEmptyView(getContext(), new ZonePtRefreshListener(this));
    }

}
