/*
 * Pages through the goods of one promotion. setIds stores the promotion id and calls
 * refreshLoading. httpRequestData sends the id, the page index and a fixed page size to
 * fullCombinationInfo, then passes the page's goods to simpleRequestData along with the current
 * and last page numbers. Every response path calls hideLoading, and a success that is not
 * "perfect" shows the server message as a toast. Rows use MultiItemAdapter with the
 * re_full_goods_add layout, starting from an empty list.
 */
package com.fendenix.yaohs.main.page_home.full_list.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.FullListBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

import toast.ToastUtils;

/**
 * 满赠活动商品列表
 */

public class FullDelListView extends BaseLitsViewGroup {

    /**
     * Stays 0 until setIds runs, so any request made before then is sent with id 0.
     */
    public int promotionId;

    /**
     * bean must be non-null; a null bean throws before refreshLoading is reached.
     */
    public void setIds(FullListBean bean) {
        promotionId = bean.id;
        refreshLoading();
    }

    public FullDelListView(Context context) { super(context); }
    public FullDelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public FullDelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public final boolean isRefresh() { return true; }
    @Override
    public final boolean isLoadMore() { return true; }

    @Override
    public final void httpRequestData(int pageIndex) {
        HashMap<String, Object> params = new HashMap<>();
        CommonHelper.putTwoEntries(promotionId, params, "id", pageIndex, "pageNumber");
        // The page size is fixed at 40, so the number of pages comes from the server's last_page.
        params.put("pageSize", 40);

        OKHttp.get(params, "https://mall.shop.example/api/promotion/fullCombinationInfo", new StringCallBack<HttpRoot<XPageData<Goods>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
                hideLoading();
                // Assumes body and content are present in the perfect path; each of these lines
                // reads them, with no null check.
                simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
            }
            @Override
            public void onError(Response<HttpRoot<XPageData<Goods>>> response) {
                hideLoading();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<Goods>>> response) {
                hideLoading();
                ToastUtils.show(response.body().message);
            }
        });
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(R.layout.re_full_goods_add, 23,  new ArrayList<>());
    }
}
