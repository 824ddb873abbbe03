/*
 * Pages special-list goods into a refreshable, load-more list built by the base view group. Each
 * page request sends GET parameters built from goodsWords, and a null goodsWords skips the
 * request. Every callback hides loading itself before the page goes to simpleRequestData. An empty
 * view offers a retry through a refresh listener tied to this view.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import toast.ToastUtils;

/**
 * 特价专区的具体穿件内容
 */
public class ZoneTjGoodsListView extends BaseLitsViewGroup {

    public ZoneTjGoodsListView(Context context) {
        super(context);
    }

    public ZoneTjGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneTjGoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds the type and keyword filters read on each request.
     */
    public GoodsWords goodsWords;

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
        //开始拼装参数
        if (goodsWords == null) {
            hideLoading();
            return;
        }
        HashMap<String, Object> header = new HashMap<>();
        // SpecialType goes out only for a non-empty spwName, so null and "" both mean no type
        // filter.
        if (goodsWords.spwName != null && !goodsWords.spwName.isEmpty()) {
            header.put("SpecialType", goodsWords.spwName);
        }
        // Fixed page size of 30, with the requested page sent as pageNumber.
        CommonHelper.putTwoEntries(30, header, "pageSize", pageNumber, "pageNumber");
        // Keywords are also left out when null or empty.
        if (goodsWords.keyWords != null && !goodsWords.keyWords.isEmpty()) {
            header.put("keyWords", goodsWords.keyWords);
        }
        OKHttp.get(header, "https://shop.example/api/promotion/specialList", new StringCallBack<HttpRoot<XPageList<Goods>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<Goods>>> response) {
                // Loading is hidden inside each callback, as there is no onFinish override here.
                hideLoading();
                simpleRequestData(response.body().content.list, response.body().content.pageNumber, response.body().content.totalPage);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageList<Goods>>> response) {
                hideLoading();
                // A non-success reply shows an empty page 0 of 0 and toasts the server message.
                simpleRequestData(new ArrayList<>(), 0, 0);
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<XPageList<Goods>>> response) {
                hideLoading();
            }
        });
    }

    /**
     * Header and footer text use C2, and the header, footer and loading backgrounds are
     * transparent.
     */
    @Override
    public final int setHeander_txt_color() {
        return getContext().getColor(R.color.C2);
    }

    @Override
    public final int setfooter_txt_color() {
        return getContext().getColor(R.color.C2);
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

    /**
     * Returns a new MultiItemAdapter over an empty list.
     */
    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(new ArrayList());
    }

    /**
     * The empty view is wired to a ZoneTjGoodsRefreshListener holding this view.
     */
    @Override
    public final View setEmptyView() {
        return CommonUtils.createEmptyView(getContext(), new ZoneTjGoodsRefreshListener(this));
    }

    /**
     * Enables isShowEnd, as ZoneGoodsListView does and ZoneMzGoodsListView does not.
     */
    @Override
    public final boolean isShowEnd() {
        return true;
    }

}
