/*
 * Loads the next page of a ButNewfragment's recommended goods when its refresh layout asks for
 * more. It reads the fragment's banner and pageNumber and posts a request for pageNumber + 1. On
 * success it writes totalPage and pageNumber back, appends the goods to the fragment's shared
 * goodsList and hands that list to the adapter again. Each callback ends the load-more animation,
 * and the empty layout appears only while goodsList still holds nothing.
 */
package com.fendenix.yaohs.main.page_home.home.flgmt;

import android.support.v4.media.session.UiHelpers;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.util.ListUtils;

import toast.ToastUtils;

import java.util.HashMap;

public final class ButNewFragmentLoadMoreListener implements OnLoadMoreListener {

    /**
     * The callbacks read and write this fragment's public fields: banner, pageNumber, totalPage,
     * goodsList, adapter and refreshLayout.
     */
    private final ButNewfragment fragment;

    public ButNewFragmentLoadMoreListener(ButNewfragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ButNewfragment butHomeFragment = (ButNewfragment) fragment;
        // The package id is sent as goods_package_id with position fixed to
        // "indexRecommendFor", as in initData.
        String position = butHomeFragment.banner.goods_package_id;
        // pageNumber is the last page the server confirmed. It changes only on a successful
        // non-empty reply, so after an error or an empty page the next pull asks for the same page
        // again.
        int pageNumber = butHomeFragment.pageNumber;

        HashMap paramsMap = UiHelpers.paramsOf("position", "indexRecommendFor");
        paramsMap.put("goods_package_id", position);
        paramsMap.put("pageNumber",pageNumber+1);
        // Pages here hold 20 items, as the first page in initData does.
        paramsMap.put("pageSize",20);

        OKHttp.post(paramsMap, "https://mall.shop.example/api/goods/ad/adIndexByPosition",
                new StringCallBack<HttpRoot<XPageList<Goods>>>(MyApp.instance) {
                    @Override
                    public void onError(Response<HttpRoot<XPageList<Goods>>> response) {
                        // Items already on screen are kept after an error; only a list that is
                        // still empty falls back to the empty layout before the network toast is
                        // shown.
                        butHomeFragment.refreshLayout.finishLoadMore();
                        if (ListUtils.isEmpty(butHomeFragment.goodsList)) {
                            ButNewfragment.showEmptyState(butHomeFragment);
                        }
                        ToastUtils.show("查询失败,请检查网络是否通畅");
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<XPageList<Goods>>> response) {
                        butHomeFragment.refreshLayout.finishLoadMore();
                        // For this outcome the server's own message is shown instead of the fixed
                        // network-failure text.
                        ToastUtils.show(response.body().message);
                        if (ListUtils.isEmpty(butHomeFragment.goodsList)) {
                            ButNewfragment.showEmptyState(butHomeFragment);
                        }
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<XPageList<Goods>>> response) {

                        butHomeFragment.refreshLayout.finishLoadMore();

                        if (ListUtils.isEmpty(response.body().content.list)) {
                            // An empty page switches to the empty layout only when no items from
                            // earlier pages are in goodsList.
                            if (ListUtils.isEmpty(butHomeFragment.goodsList)) {
                                ButNewfragment.showEmptyState(butHomeFragment);
                            }
                            return;
                        }

                        // Paging is taken from the reply, not from the requested number. For
                        // example, a reply of page 3 of totalPage 3 turns load more off, while
                        // page 2 of 3 keeps it on and the next pull asks for page 3.
                        butHomeFragment.totalPage = response.body().content.totalPage;
                        butHomeFragment.pageNumber = response.body().content.pageNumber;

                        if(butHomeFragment.pageNumber >= butHomeFragment.totalPage){
                            butHomeFragment.refreshLayout.setEnableLoadMore(false);
                        }else{
                            butHomeFragment.refreshLayout.setEnableLoadMore(true);
                        }

                        // Both views are hidden so the grid shows, in case an earlier failure had
                        // switched to the empty layout.
                        butHomeFragment.setVisibility(R.id.but_empty,View.GONE);
                        butHomeFragment.setVisibility(R.id.but_loading,View.GONE);

                        // The new goods are appended to the same list object the adapter was built
                        // with, then passed back through setNewData so the adapter redraws the
                        // whole accumulated list.
                        butHomeFragment.goodsList.addAll(response.body().content.list);
                        butHomeFragment.adapter.setNewData(butHomeFragment.goodsList);
                    }
                });
    }
}
