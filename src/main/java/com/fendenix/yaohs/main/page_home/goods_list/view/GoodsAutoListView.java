/*
 * Paged goods list that loads each page in two requests. A condition search with the current
 * GoodsWords returns goods ids and paging info, then redata posts those ids to fetch full Goods
 * records, which reach the base list through simpleRequestData. Loading page 1 also fetches an ad
 * strip; when it has items it is built into headerView, which the next successful goods load adds
 * to the adapter. setData stores the filter and starts a refresh.
 */
package com.fendenix.yaohs.main.page_home.goods_list.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.fendenix.yaohs.bean.common.ListGoodsKey;
import com.fendenix.yaohs.bean.common.PostGoods;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 自动加载的商品listview
 */
public class GoodsAutoListView extends BaseLitsViewGroup {
    //搜索条件集合
    public GoodsWords goodsWords;
    //header视图
    public View headerView;

    public GoodsAutoListView(Context context) {
        super(context);
    }

    public GoodsAutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsAutoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //设置适配器
    @Override
    public BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(new ArrayList());
    }

    @Override
    public boolean isRefresh() {
        return true;
    }

    //是否分页加载
    @Override
    public boolean isLoadMore() {
        return true;
    }

    //加载的样式
    @Override
    public int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }


    //联网请求,获取商品列表
    @Override
    public void httpRequestData(int PageIndex) {
        // On success nothing is shown yet; redata runs the second request, and loading is only
        // hidden there or in this callback's onError.
        OKHttp.post(PostClass.post_onCondition(PageIndex, goodsWords), "https://shop.example/api/goods/search/onCondition",
                new StringCallBack<HttpRoot<ListGoodsKey>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<ListGoodsKey>> response) {
                        ListGoodsKey content = response.body().content;
                        //请求信息
                        redata(
                                content.getList(),
                                content.pageNumber,
                                content.totalPage
                        );
                    }

                    @Override
                    public void onError(Response<HttpRoot<ListGoodsKey>> response) {
                        // The list is marked empty only when no header is attached, so an ad
                        // header already shown stays visible when the search fails.
                        if (getAdapter().getHeaderLayoutCount() == 0) {
                            setIsAllEmpty(true);
                        }
                        hideLoading();
                    }
                }
        );
        // The banner request runs alongside the search. If its answer arrives after the goods
        // list, the header is only attached on the next successful goods load.
        if (PageIndex == 1) {
            getBanner();
        }
    }

    /**
     * 筛选后,获得请求条件
     *
     * @param goodsWords
     */
    public void setData(GoodsWords goodsWords) {
        this.goodsWords = goodsWords;
        // A null filter is stored without starting a reload, since both requests read goodsWords.
        if (goodsWords != null) {
            refreshLoading();
        }
    }

    /**
     * 加载 goodsId
     * 再加载数据
     *
     * @param list 数据
     * @param pageNumber
     * @param totalPage
     */
    private void redata(List<ListGoodsKey.Item> list, int pageNumber, int totalPage) {
        // Ids keep search order and are sent as strings; items with ids 12 and 7 give ["12", "7"].
        // pageNumber and totalPage come from the search reply and are passed on unchanged, so
        // paging follows the search, not the goods-info reply.
        ArrayList<String> goodsIdList = new ArrayList<>();
        for (ListGoodsKey.Item item : list) {
            goodsIdList.add(String.valueOf(item.getGoodsId()));
        }
        PostGoods postGoods = new PostGoods();
        postGoods.goodsIdList = goodsIdList;
        // columnType and customizedLabel are read from the current filter, so goodsWords must be
        // non-null here.
        postGoods.columnType = goodsWords.columnType;
        postGoods.customizedLabel = goodsWords.customizedLabel;
        OKHttp.post(JSONTools.toJSON(postGoods), "https://shop.example/api/goods/goodsInfo/list",
                new StringCallBack<HttpRoot<List<Goods>>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {
                        // Checking getHeaderLayoutCount keeps the header from being added twice
                        // across pages and refreshes.
                        if (headerView != null && getAdapter().getHeaderLayoutCount() == 0) {
                            getAdapter().addHeaderView(headerView);
                        }
                        setIsAllEmpty(false);
                        simpleRequestData(response.body().content, pageNumber, totalPage);
                    }

                    @Override
                    public void onError(Response<HttpRoot<List<Goods>>> response) {
                        if (getAdapter().getHeaderLayoutCount() == 0) {
                            setIsAllEmpty(true);
                        }
                        ToastUtils.show(response.getException().getMessage());
                    }

                    // onFinish hides the loading state after both success and error.
                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                }
        );
    }

    /**
     * 获取轮播banner
     */
    private void getBanner() {
        HashMap<String, Object> postData = new HashMap<>();
        postData.put("clientType", 1);
        postData.put("pageName", "buyFree");
        OKHttp.get(postData, "https://shop.example/api/promotion/ad/byPage",
                new StringCallBack<HttpRoot<HashMap<String, HomeUnit>>>(getContext()) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
                        // Reads the "buyFree" entry of the returned map. The header is rebuilt
                        // only when its items are non-empty, so an empty answer keeps any earlier
                        // headerView.
                        List<HomeItem> items = response.body().content.get("buyFree").getItems();
                        if (!ListUtils.isEmpty(items)) {
                            View view = inflate(getContext(), R.layout.view_ecx_top, null);
                            LinearLayout view_ecx_root = view.findViewById(R.id.view_ecx_root);
                            view_ecx_root.removeAllViews();
                            for (int i = 0; i < items.size(); i++) {
                                View viewItem = inflate(getContext(), R.layout.view_ecx_titem, null);
                                ImageView img = viewItem.findViewById(R.id.view_ecx_img);
                                DisplayMetrics dis = getResources().getDisplayMetrics();
                                ViewGroup.LayoutParams params = img.getLayoutParams();
                                // Each image is 150/375 of the screen width tall; a
                                // 1080-pixel-wide screen gives 150 * 1080 / 375 = 432. Multiplying
                                // before dividing keeps integer precision.
                                params.height = 150 * dis.widthPixels / 375;
                                img.setLayoutParams(params);
                                ImageLoader.loadRoundedBanner(img, items.get(i).img);
                                view_ecx_root.addView(viewItem);
                                // Each item's listener gets the whole item list plus its own
                                // position i.
                                viewItem.setOnClickListener(new GoodsAutoItemClickListener(GoodsAutoListView.this, items,i));
                            }
                            // The view is only stored here; it is attached in redata's success
                            // callback.
                            headerView = view;
                            setIsAllEmpty(false);
                        }
                    }

                    // Banner failures are ignored, and the list just has no header.
                    @Override
                    public void onError(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {

                    }
                }
        );
    }
}
