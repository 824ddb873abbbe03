/*
 * Loads a paged goods list in two network steps for the query held in goodsWords. A search call
 * returns goods IDs plus the page number and total pages. Those IDs, with the column type and
 * label from goodsWords, feed a second call that returns full Goods records, which go to the
 * inherited list handling along with the first call's paging values. An empty search result skips
 * the second call, and hideLoading settles the refresh and empty layouts after each load.
 */
package com.fendenix.yaohs.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.http.post.PostClass;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.ListGoodsKey;
import com.fendenix.yaohs.bean.common.PostGoods;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ListUtils;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsListView extends BaseLitsViewGroup {
    public LinearLayout emptyLayout;
    public SmartRefreshLayout refreshLayout;

    public GoodsWords goodsWords;

    @Override
    public final boolean isShowEnd() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts empty; fetched goods reach the inherited list code through
        // simpleRequestData.
        return new MultiItemAdapter(new ArrayList<>());
    }

    public GoodsListView(Context context) {
        super(context);
    }

    public GoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //========================= 外部调用 ======================

    public void setData(GoodsWords words) {
        this.goodsWords = words;

        // With null words no reload starts here; requestNetData reads goodsWords fields, so it
        // relies on a non-null query.
        if (goodsWords != null) refreshLoading();
    }

    //网络请求
    @Override
    public final void httpRequestData(int pageNum) {
        //商品列表
        OKHttp.post(PostClass.post_onCondition(pageNum, goodsWords)
                , "https://shop.example/api/goods/search/onCondition"
                , new StringCallBack<HttpRoot<ListGoodsKey>>(MyApp.instance) {
                    @Override
                    public void onError(Response<HttpRoot<ListGoodsKey>> response) {
                        // A failed search marks the whole list empty and ends loading here, since
                        // no detail request follows it.
                        setIsAllEmpty(true);

                        hideLoading();

                        ToastUtils.show(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<ListGoodsKey>> response) {
                        ListGoodsKey key = response.body().content;

                        // A missing content object and an empty ID list are treated alike: an
                        // empty page with page number and total pages both 0, and no detail
                        // request.
                        if (key == null || ListUtils.isEmpty(key.getList())) {
                            simpleRequestData(new ArrayList<>(), 0, 0);
                        } else {
                            GoodsListView.this.requestNetData(key.getList(), key.pageNumber, key.totalPage);
                        }
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<ListGoodsKey>> response) {
                        // Responses that are neither a perfect success nor an error go to the
                        // inherited error handling, leaving the empty flag as it was.
                        simpleRequestError();
                    }
                });
    }

    /**
     * Turns the search items into string IDs, so goods IDs 12 and 34 become ["12", "34"], and
     * posts them as JSON with the query's column type and customized label.
     */
    private void requestNetData(List<ListGoodsKey.Item> list, int pageNumber, int totalPage) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (ListGoodsKey.Item item : list) {
            arrayList.add(String.valueOf(item.getGoodsId()));
        }
        PostGoods postGoods = new PostGoods();
        postGoods.goodsIdList = arrayList;
        postGoods.columnType = goodsWords.columnType;
        postGoods.customizedLabel = goodsWords.customizedLabel;
        //按商品ID获取商品信息
        OKHttp.post(JSONTools.toJSON(postGoods), "https://shop.example/api/goods/goodsInfo/list", new StringCallBack<HttpRoot<List<Goods>>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<List<Goods>>> response) {
                // A failed detail request also marks the list empty; loading is closed by onFinish
                // below rather than here.
                setIsAllEmpty(true);

                ToastUtils.show(response.getException().getMessage());
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {
                setIsAllEmpty(false);

                List<Goods> goodsList = response.body().content;

                // The goods come from the detail call, but the paging comes from the earlier
                // search, carried in through this method's parameters.
                simpleRequestData(goodsList, pageNumber, totalPage);
            }

            @Override
            public void onFinish() {
                // Closes loading whether the detail call succeeded or failed.
                hideLoading();
            }
        });
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();

        // Both the refresh and load-more states are finished together, because the same
        // hideLoading serves either kind of load.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();

            refreshLayout.finishLoadMore();
        }

        if (emptyLayout != null) emptyLayout.setVisibility(VISIBLE);
    }
}
