/*
 * Loads the brand list for the brand area and filters it by a keyword. search stores the keyword
 * and refreshes the list; requestData posts keyword, page and page size, then passes the result or
 * the failure back to listView with the page number.
 */
package com.fendenix.yaohs.module.columnbrand;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.lzy.okgo.model.Response;

import app.listener.MultiListener;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * @description: 品牌专区
 */
public class BrandAreaFragment extends BaseListXFragment {

    // 搜索关键字
    public String keyword = "";

    /**
     * Called with the trimmed text by the hunt button and the keyboard search key, and with an
     * empty string on cancel; requestData reads keyword for every page, so it is assigned before
     * the refresh.
     */
    public final void search(String keyword) {
        this.keyword = keyword;
        //刷新列表
        listView.refreshLoading();
    }

    @Override
    public final int setListBackground() {
        return getResources().getColor(R.color.bg_color_2);
    }

    @Override
    public final View setListEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, listView, false);
    }

    //列表是否支持加载更多
    @Override
    public final boolean isListLoadMore() {
        return true;
    }

    @Override
    public final void requestData(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyWords", keyword);
        params.put("pageNumber", page);
        // A page counts as full at 1000 items; onSuccessPerfect checks the same number.
        params.put("pageSize", 1000);
        OKHttp.post(params, "https://api.store.example/api/goods/brandArea/brandByCondition", new StringCallBack<HttpRoot<List<HomeUnit>>>(MyApp.context) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<HomeUnit>>> response) {
                //正常数据
                List<HomeUnit> goodsIndexInfoList = response.body().content;
                // One past the current page only when a full page came back, else unchanged. With
                // page 1 and 1000 items it becomes 2; with 300 items, or a null list, it stays 1.
                int requestPage = page;
                if (goodsIndexInfoList != null && goodsIndexInfoList.size() >= 1000) {
                    requestPage++;
                }
                listView.simpleRequestData(goodsIndexInfoList, page, requestPage);
            }

            // The request succeeded but the body is not the normal result: the list gets the error
            // for this page and the server's message is shown.
            @Override
            public void onSuccessOther(Response<HttpRoot<List<HomeUnit>>> response) {
                //未获取数据
                listView.simpleRequestError(page);
                getContext();
                ToastUtils.show(response.body().message);
            }

            // Failed request: same list error handling, with a fixed text asking to check the
            // network.
            @Override
            public void onError(Response<HttpRoot<List<HomeUnit>>> response) {
                //请求错误
                listView.simpleRequestError(page);
                getContext();
                ToastUtils.show("查询失败,请检查网络是否通畅");
            }
        });
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        // Each row shows the brand's image and title text and opens its goods
        // (MultiListener's default convert branch, written for this fragment).
        return shortAdapter(R.layout.item_list_bind, new MultiListener(this, 23));
    }

    /**
     * Loads a HomeUnit's image into iv_img_5; any other item type throws ClassCastException on the
     * cast.
     */
    private void convertItem(BaseViewHolder baseViewHolder, Object item) {
        HomeUnit unit = (HomeUnit) item;
        // 加载品牌图片
        ImageView iv_img = baseViewHolder.getView(R.id.iv_img_5);
        Glide.with(this).load(unit.imageUrl).into(iv_img);
    }
}
