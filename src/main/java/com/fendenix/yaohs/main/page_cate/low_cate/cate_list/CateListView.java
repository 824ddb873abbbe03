/*
 * Pages through the goods that match a GoodsWords query, using two requests per page.
 * httpRequestData posts the filters to the search endpoint, which returns goods ids along with the
 * page number and page total. getGoodsDetail then posts those ids to fetch the full goods and
 * hands them to simpleRequestData with those page values. Refresh and load-more are both enabled.
 * Every end of the request chain, whether success, empty result, other code or error, calls
 * hideLoading.
 */
package com.fendenix.yaohs.main.page_cate.low_cate.cate_list;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.ListGoodsKey;
import com.fendenix.yaohs.bean.goods.Goods;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.MultiItemAdapter;

public class CateListView extends BaseLitsViewGroup {


    public GoodsWords words;


    public CateListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CateListView(Context context) {
        super(context);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(R.layout.re_cate_list, 20, new ArrayList<>());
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
    public final void httpRequestData(final int currentPage) {

        // When a clinic category is set, the column type is forced to 0. The change is written
        // into words, so later pages send 0 as well.
        if (this.words.clinicCategoryId > 0) {
            this.words.columnType = 0;
        }


        final HashMap<String, Object> params = new HashMap<>();
        params.put("channelType", 2);
        // Each search page asks for 40 ids, with the page number supplied by the caller.
        params.put("pageSize", 40);
        params.put("pageNumber", currentPage);


        params.put("columnType", words.columnType);

        params.put("searchType", words.searchType);
        params.put("keyWords", words.keyWords);
        params.put("sortType", words.sortType);
        params.put("sortOrder", words.sortOrder);

        params.put("brandId", words.brandId);
        params.put("manufacturer", words.manufacturer);
        params.put("preferential", words.preferential);

        params.put("specification", words.specification);
        params.put("dosageForm", words.dosageForm);
        params.put("containEphedra", words.containEphedra);

        // Both ids go under the same key, and a later put replaces an earlier one. For example,
        // pharmaCategoryId 5 with newCategoryLabelId 12 sends 12, -1 with 12 sends 12, and 5 with
        // -1 sends 5.
        if (words.pharmaCategoryId >= 0) {
            params.put("newCategoryLabelId", words.pharmaCategoryId);
        }
        if (words.newCategoryLabelId >= 0) {
            params.put("newCategoryLabelId", words.newCategoryLabelId);
        }
        params.put("specialSale", words.specialSale);


        params.put("label", words.label);
        params.put("miriDex", words.miriDex);
        params.put("categoryLabel", words.categoryLabel);

        int customizedLabel = words.customizedLabel;

        // These two filters are sent only when positive, while the filters above are always sent.
        if (customizedLabel > 0) {
            params.put("customizedLabel", customizedLabel);
        }

        if (words.clinicCategoryId > 0) {
            params.put("clinicCategoryId", words.clinicCategoryId);
        }


        String url = "https://mall.example/api/goods/search/onCondition";
        OKHttp.post(params, url, new StringCallBack<HttpRoot<ListGoodsKey>>(MyApp.instance) {

            @Override
            public void onSuccessOther(Response<HttpRoot<ListGoodsKey>> response) {

                // Response code 900008 finishes the host activity and shows the server message.
                // The cast requires the view's context to be an Activity. Any other non-success
                // code only hides the loader.
                if (900008 == response.body().code) {
                    ((Activity) getContext()).finish();
                    ToastUtils.show(response.body().message);
                    hideLoading();
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onError(Response<HttpRoot<ListGoodsKey>> response) {
                hideLoading();
                ToastUtils.show("查询失败,请检查网络是否通畅");
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<ListGoodsKey>> response) {

                // An empty id list ends the page without the second request. Otherwise the page
                // number and page total come from the search response and are passed through to
                // the details step.
                if (response.body().content.getList().size() > 0) {


                    int currentPage = response.body().content.pageNumber;
                    int totalPage = response.body().content.totalPage;

                    List<ListGoodsKey.Item> storeKeyList = response.body().content.getList();
                    getGoodsDetail(storeKeyList, currentPage, totalPage);
                } else {
                    hideLoading();
                }

            }
        });
    }

    /**
     * Turns one page of search keys into full goods, keeping the search page's number and total
     * with them.
     */
    private void getGoodsDetail(List<ListGoodsKey.Item> key, final int currentPage,
            final int totalPage) {

        final List<String> sList = new ArrayList<>();

        // Ids are sent as strings, in the order the search returned them.
        for (ListGoodsKey.Item item : key) {
            String str = String.valueOf(item.getGoodsId());
            sList.add(str);
        }

        final HashMap<String, Object> params = new HashMap<>();
        params.put("goodsIdList", sList);
        // The same column type and customized label sent to the search are sent again here, as
        // they stand in words.
        params.put("columnType", words.columnType);
        params.put("customizedLabel", words.customizedLabel);

        // This request sends a JSON string body, whereas the search request passes the map itself.
        String data = JSONTools.toJSON(params);
        String url = "https://mall.example/api/goods/goodsInfo/list";

        OKHttp.post(data, url, new StringCallBack<HttpRoot<List<Goods>>>(MyApp.instance) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {
                hideLoading();
                // The goods are handed to the base list along with the page values from the search
                // step.
                simpleRequestData(response.body().content, currentPage, totalPage);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<Goods>>> response) {
                hideLoading();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<List<Goods>>> response) {
                ToastUtils.show("查询失败,请检查网络是否通畅");
                hideLoading();
            }
        });
    }

    /**
     * The query is stored before refreshLoading because httpRequestData reads its fields.
     */
    public void setUpData(GoodsWords words) {
        this.words = words;
        refreshLoading();
    }

}
