/*
 * Paged goods list for the category page. setData stores a GoodsWords filter and calls
 * refreshLoading. httpRequestData posts the filter, along with the int it receives, and hands the
 * response to GoodsSearchCallback. Refresh, load-more and the end marker are all enabled, and the
 * empty state is a fresh XXEmptyView with its own click handler.
 */
package com.fendenix.yaohs.main.page_cate.new_cate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.XXEmptyView;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.post.PostClass;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;

import app.click.ViewClickListener;

import java.util.ArrayList;

public class NCateRightListView extends BaseLitsViewGroup {
    /**
     * Current search filter; null until setData receives a non-null one.
     */
    public GoodsWords goodsWords;

    public NCateRightListView(Context context) {
        super(context);
    }

    private View getCateEmpView() {
        View emptyView = new XXEmptyView(getContext());
        emptyView.setBackgroundColor(getContext().getColor(R.color.C7));
        emptyView.setOnClickListener(new ViewClickListener(this, 15));
        return emptyView;
    }

    @Override
    public final void httpRequestData(int i) {
        // Without a filter there is nothing to search, so the loading indicator is hidden and no
        // request is sent.
        if (this.goodsWords == null) {
            hideLoading();
        } else {
            OKHttp.post(PostClass.post_onCondition(i, this.goodsWords), "https://mall.example/api/goods/search/onCondition", new GoodsSearchCallback(this, MyApp.instance));
        }
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isShowEnd() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(R.layout.re_cate_list, 7, new ArrayList());
    }

    public void setData(GoodsWords goodsWords) {
        // A null filter is still stored, so later requests only hide loading, but no reload is
        // started here.
        this.goodsWords = goodsWords;
        if (goodsWords != null) {
            refreshLoading();
        }
    }

    @Override
    public final View setEmptyView() {
        return getCateEmpView();
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    public NCateRightListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NCateRightListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
