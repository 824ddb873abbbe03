/*
 * Paged goods list driven by a DiyPostBean. setData stores the request and starts a refresh. Each
 * page request then sends a page size of 30, the page number and the bean's keywords to an
 * endpoint chosen by hyType. Successful pages go to the base list with the server's current and
 * last page numbers. A non-success answer marks the list empty and shows its message. After every
 * request, loading is hidden and the footer, if any, is shown.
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
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.DiyPostBean;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品自定义列表
 */
public class GoodsDiyListView extends BaseLitsViewGroup {
    //请求结束后显示的布局
    public LinearLayout footerLayout;
    //自定义请求参数
    public DiyPostBean diyPost;

    public GoodsDiyListView(Context context) {
        super(context);
    }

    public GoodsDiyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDiyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置自定义类型
     *
     * @param diyPostBean
     */
    public void setData(DiyPostBean diyPostBean) {
        this.diyPost = diyPostBean;
        // A null bean is stored without starting a load; httpRequestData reads diyPost, so it must
        // be set before any page is requested.
        if (diyPost != null) {
            refreshLoading();
        }
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(new ArrayList());
    }

    @Override
    public int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public boolean isShowEnd() {
        return true;
    }

    @Override
    public void httpRequestData(int pageIndex) {
        HashMap<String, Object> postMap = new HashMap<>();
        // 写入分页条数与页码
        CommonHelper.putPageParams(30, postMap, "pageSize", pageIndex, "pageNumber");
        postMap.put("keyWords", diyPost.keyWords);
        String address = "";
        // Only hyType 0 sets an address and adds type 9 to the query.
        switch (diyPost.hyType) {
            case 0:
                postMap.put("type", 9);
                address = "https://shop.example/api/goods/activityGoodsList";
                break;
        }

        OKHttp.get(postMap, address,
                new StringCallBack<HttpRoot<XPageData<Goods>>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
                        setIsAllEmpty(false);
                        // current_page and last_page from the reply are passed as the page number
                        // and the page count.
                        simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);

                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<XPageData<Goods>>> response) {
                        setIsAllEmpty(true);
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                        // The footer is shown whenever a request finishes, whatever its outcome,
                        // and is never hidden here.
                        if (footerLayout != null) {
                            footerLayout.setVisibility(VISIBLE);
                        }
                    }
                }
        );
    }
}
