/*
 * Loads the brand area into a three-column refreshable grid and fills the linked banner from the
 * same response. httpRequestData posts the current keyword. On success it hands the response's
 * banner entries to the banner view and its brand list to the base list handling. Every outcome
 * hides the loading view, and non-success replies show the server message as a toast.
 */
package com.fendenix.yaohs.main.page_home.brand;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiItemAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.NewBrandBean;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BrandListView extends BaseLitsViewGroup {

    /**
     * Sent as the search term on each request; the search listener and the activity overwrite it
     * before reloading.
     */
    public String keyword = "";
    /**
     * Must be set through setBannerView before a successful response arrives, because
     * onSuccessPerfect passes the banner data straight to it.
     */
    public BrandBannerView bannerView;


    public BrandListView(Context context) {
        super(context);
    }

    public BrandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBannerView(BrandBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        return new GridLayoutManager(getContext(),3);
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(R.layout.item_list_bind2, 21, new ArrayList());
    }

    @Override
    public void httpRequestData(int which) {
        HashMap<String, Object> dataMaps = new HashMap<String, Object>();
        dataMaps.put("keyWords", keyword);
        // Always asks for page 1 with up to 1000 brands, so one request fetches the whole filtered
        // list rather than paging.
        dataMaps.put("pageNumber", 1);
        dataMaps.put("pageSize", 1000);

        OKHttp.post(dataMaps,  "https://mall.example/api/goods/brandArea/brandByCondition", new StringCallBack<HttpRoot<NewBrandBean>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<NewBrandBean>> response) {
                //隐藏加载视图
                hideLoadingView();
                bannerView.setAdvDatas(response.body().content.banner);
                simpleRequestData(response.body().content.list, 0, 0);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<NewBrandBean>> response) {
                //隐藏加载视图
                hideLoadingView();
                //其他情况
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<NewBrandBean>> response) {
                //隐藏加载视图
                hideLoadingView();
            }
        });
    }


}
