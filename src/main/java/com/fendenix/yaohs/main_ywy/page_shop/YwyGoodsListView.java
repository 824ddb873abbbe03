/*
 * Loads the salesman goods list page by page with a GET to the goods-list endpoint, filtered by
 * the keyword in searchParams, 30 items per page. Each successful page goes to simpleRequestData
 * with its current and last page numbers; an error marks the list as empty and shows the exception
 * message, and replies routed to onSuccessOther show the server message as a toast. The loading
 * indicator is hidden in onFinish for every outcome. Rows use MultiTypeItemAdapter with type 18,
 * and the loading background is transparent.
 */
package com.fendenix.yaohs.main_ywy.page_shop;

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
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.lzy.okgo.model.Response;

import notice.NoticeUtils;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class YwyGoodsListView extends BaseLitsViewGroup {

    public YwyGoodsListView(Context context) {
        super(context);
    }

    public YwyGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YwyGoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * YwyShopFragment assigns its own bean here, so keywords it stores there are read on the next
     * load.
     */
    public PostSearchBean searchParams;

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        return new MultiTypeItemAdapter(R.layout.re_goods_ywy_list, 18, new ArrayList());
    }

    @Override
    public void httpRequestData(int page) {
        // Unlike ChooseListView, a null searchParams is replaced and the request still goes out,
        // using the new bean's keyword.
        if (searchParams == null) {
            searchParams = new PostSearchBean();
        }
        final HashMap<String, Object> entries = new HashMap<>();
        entries.put("keywords", searchParams.edt_string);
        // Writes the requested page back onto the bean, which is shared with the fragment, so the
        // fragment's searchParams records the last page asked for.
        searchParams.page = page;
        entries.put("page",page);
        entries.put("page_size", 30);
        OKHttp.get(
                entries,
                "https://shop.example/api/salesman/goods/list",
                new StringCallBack<HttpRoot<XPageData<Goods>>>(MyApp.instance) {
                    @Override
                    public void onFinish() {
                        YwyGoodsListView.this.hideLoading();
                    }

                    @Override
                    public void onError(Response<HttpRoot<XPageData<Goods>>> response) {
                        setIsAllEmpty(true);
                        NoticeUtils.show(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<XPageData<Goods>>> response) {
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
                        simpleRequestData(
                                response.body().content.data,
                                response.body().content.current_page,
                                response.body().content.last_page
                        );
                    }
                }
        );
    }

    @Override
    public int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }
}
