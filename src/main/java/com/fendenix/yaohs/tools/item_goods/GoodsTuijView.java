/*
 * Shows a recommended-products list that starts hidden and only appears once a request returns at
 * least one product. adapterListener wires the adapter and then calls refresh(). httpRequestData
 * fetches a fixed first page of 20 items, hands the result to simpleRequestData, and adds a top
 * header view the first time data arrives. Errors and empty results keep the module hidden, and
 * the loading indicator is hidden when the request finishes, whether it succeeded or failed.
 */
package com.fendenix.yaohs.tools.item_goods;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.Goods;
import com.lzy.okgo.model.Response;

import adapter.MultiItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品推荐模块
 */
public class GoodsTuijView extends BaseLitsViewGroup {
    public GoodsTuijView(Context context) {
        super(context);
    }

    public GoodsTuijView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTuijView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void adapterListener() {
        super.adapterListener();
        // Keeps the list from taking part in nested scrolling with an enclosing scrolling parent.
        getRecy().setNestedScrollingEnabled(false);
        getAdapter().setOnItemChildClickListener(new GoodsTuijItemClickListener(this));
        refresh();
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(R.layout.re_tuij_item, 6, new ArrayList<>());
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // Hidden from creation so nothing shows before the first successful, non-empty response.
        setVisibility(View.GONE);
    }

    @Override
    public final void httpRequestData(int page) {
        Map<String, Object> xMap = new HashMap<>();
        xMap.put("client_type", 1);
        xMap.put("pageNumber", 1);
        xMap.put("type", 1);
        xMap.put("pageSize", 20);
        OKHttp.get(xMap, "https://api.store.example/api/promotion/ad/intact/recommended_floor", new StringCallBack<HttpRoot<XPageData<Goods>>>(getContext()) {
            @Override
            public void onError(Response<HttpRoot<XPageData<Goods>>> response) {
                super.onError(response);
                setVisibility(View.GONE);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
                List<Goods> goods = response.body().content.data;
                // Called before the emptiness check, so a null or empty result is still passed to
                // simpleRequestData.
                simpleRequestData(goods, 0,0);
                if (goods != null && goods.size() > 0) {
                    // The header count check keeps repeated successful loads from stacking a
                    // second header.
                    if (getAdapter().getHeaderLayoutCount() == 0)
                        getAdapter().addHeaderView(topViewOf(GoodsTuijView.this));
                }
                setVisibility(ListUtils.isEmpty(goods) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private static View topViewOf(GoodsTuijView tuijView) {
        return tuijView.getTopView();
    }

    private View getTopView() {
        return View.inflate(getContext(), R.layout.view_tuij_top, null);
    }

    @Override
    public final boolean isErr() {
        return false;
    }
}
