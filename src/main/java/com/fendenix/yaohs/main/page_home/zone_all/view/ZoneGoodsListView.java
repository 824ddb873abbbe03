/*
 * Pages a keyword-and-tag goods list from the server into a pull-to-refresh, load-more list built
 * by the base view group. The base class calls httpRequestData with a page number. The request
 * posts the tag, page size, page and keywords from goodsWords, and the reply's list and paging
 * numbers go back through simpleRequestData. An empty view offers a retry through a refresh
 * listener tied to this view.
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
 * 具体的商品列表
 */
public class ZoneGoodsListView extends BaseLitsViewGroup {

    public ZoneGoodsListView(Context context) {
        super(context);
    }

    public ZoneGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneGoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Query source for every request; while null, a request only hides the loading indicator.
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
        HashMap<String, Object> jsonBean = new HashMap<>();

        // Sends customizedLabel under tag_id and a fixed page size of 30.
        CommonHelper.putTwoEntries(goodsWords.customizedLabel, jsonBean, "tag_id", 30, "pageSize");

        //拼装当前是第几页
        jsonBean.put("pageNumber", pageNumber);
        //拼装当前的关键字
        jsonBean.put("keyWords", goodsWords.keyWords);

        // Unlike the other zone lists here, which send a GET, this one posts its parameters.
        OKHttp.post(jsonBean, "https://shop.example/api/promotion/autoGoodsList", new StringCallBack<HttpRoot<XPageList<Goods>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<Goods>>> response) {
                // Hands over the page's goods with the server's current page number and total page
                // count.
                simpleRequestData(response.body().content.list, response.body().content.pageNumber, response.body().content.totalPage);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageList<Goods>>> response) {
                // A non-success reply is shown as an empty page 0 of 0, and then its server
                // message is toasted.
                simpleRequestData(new ArrayList<>(), 0, 0);
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<XPageList<Goods>>> response) {
            }

            // Loading is hidden here once instead of in each result branch.
            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    public final boolean isShowEnd() {
        return true;
    }

    /**
     * Header and footer text use color C2, and their backgrounds and the loading background are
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
     * Returns a fresh MultiItemAdapter over an empty list.
     */
    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(new ArrayList());
    }

    /**
     * The empty view's refresh hook is a ZoneGoodsListRefreshListener holding this view.
     */
    @Override
    public final View setEmptyView() {
        return CommonUtils.createEmptyView(getContext(), new ZoneGoodsListRefreshListener(this));
    }

}
