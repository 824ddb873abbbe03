/*
 * Fragment showing a two-column grid of goods for one HomeBanner passed in its arguments under
 * "OtherPosition". initCreate reads the banner and creates goodsList and the adapter, initView
 * binds the refresh layout and the grid to that adapter, initListener attaches the load-more and
 * child-click listeners, and initData requests the first page. initView and initListener both use
 * the adapter, so initCreate has to run before them. The public paging fields, goodsList and
 * refreshLayout are shared with ButNewFragmentLoadMoreListener, which continues paging from where
 * initData left off.
 */
package com.fendenix.yaohs.main.page_home.home.flgmt;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ListUtils;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.tools.DensityUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ButNewfragment extends BaseXFragment {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    //从arguments中获取的HomeBanner对象
    public HomeBanner banner;

    public ButNewFragmentAdapter adapter;

    /**
     * Last page number confirmed by the server. It starts at 0, so the first request in initData
     * asks for page 1.
     */
    public int pageNumber = 0;
    /**
     * Page count from the last reply; load more stays enabled while pageNumber is below it.
     */
    public int totalPage = 0;
    /**
     * Raw list shared by reference with the adapter and with the load-more listener, both of which
     * append to it.
     */
    public ArrayList goodsList;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_but;
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        //通过arguments获取传过来的HomeBanner
        Bundle bundle = getArguments();
        if(bundle!=null){
            // The banner has to be supplied under "OtherPosition", because initData takes
            // goods_package_id from it.
            banner= (HomeBanner) bundle.getSerializable("OtherPosition");
        }
        goodsList = new ArrayList();
        adapter = new ButNewFragmentAdapter(goodsList);

    }

    @Override
    public final void initData() {
        super.initData();

        // Loading shows and the empty view hides until a reply picks one of them; every failure or
        // empty path below ends in showEmptyState.
        setVisibility(R.id.but_loading,View.VISIBLE);//显示loading
        setVisibility(R.id.but_empty,View.GONE);

        String goods_package_id =banner.goods_package_id;
        // With pageNumber still 0 this gives page 1.
        int nextPage=this.pageNumber + 1; //刷新默认为第1页，加载更多为currentPage+1
        int pageSize = 20;

        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("goods_package_id",goods_package_id);
        objectMap.put("position","indexRecommendFor");
        objectMap.put("pageNumber",nextPage);
        objectMap.put("pageSize",pageSize);

        OKHttp.post(objectMap,"https://mall.shop.example/api/promotion/ad/adIndexByPosition",
                new StringCallBack<HttpRoot<XPageList<Goods>>>(getContext()) {
                    @Override
                    public void onError(Response<HttpRoot<XPageList<Goods>>> response) {
                        super.onError(response);
                        showEmptyState(ButNewfragment.this);
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<XPageList<Goods>>> response) {


                        // A reply that reaches this callback but has a code other than 200 is
                        // handled like an empty result, after its message is shown.
                        if (response.body().code != 200) {
                            ToastUtils.show(response.body().message);
                            showEmptyState(ButNewfragment.this);
                            return;
                        }

                        // An empty first page goes straight to the empty layout, and paging is
                        // left unchanged.
                        if (ListUtils.isEmpty(response.body().content.list)) {
                            showEmptyState(ButNewfragment.this);
                            return;
                        }

                        totalPage = response.body().content.totalPage;
                        pageNumber = response.body().content.pageNumber;

                        // Same rule as the load-more listener: a reply of page 1 of 1 disables
                        // load more at once.
                        if(pageNumber >= totalPage){
                            refreshLayout.setEnableLoadMore(false);
                        }else{
                            refreshLayout.setEnableLoadMore(true);
                        }

                        setVisibility(R.id.but_empty,View.GONE);
                        setVisibility(R.id.but_loading,View.GONE);

                        // goodsList is added to, not cleared, and then handed to the adapter again
                        // so it redraws.
                        goodsList.addAll(response.body().content.list);
                        adapter.setNewData(goodsList);

                    }

                    @Override
                    public void onFinish(){
                        // refreshLayout is assigned only in initView, so it is checked before
                        // finishLoadMore runs for every outcome.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public final void initListener() {
        super.initListener();

        refreshLayout.setOnLoadMoreListener(new ButNewFragmentLoadMoreListener(this));
        adapter.setOnItemChildClickListener(new ButNewFragmentItemClickListener());

    }

    @Override
    public final void initView() {
        super.initView();

        refreshLayout = findViewById(R.id.but_refresh);
        // A list shorter than the viewport will not trigger load more; the grid's minimum height
        // is set to the screen height further down.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);

        recyclerView=findViewById(R.id.tjbut_re);
        recyclerView.setAdapter(adapter);
        // Two columns, which is why the adapter treats positions 0 and 1 as the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView.setMinimumHeight(DensityUtils.getScreenHeight(getActivity()));


    }

    /**
     * 显示空布局，隐藏loading
     * @param fragment
     */
    public static  void showEmptyState(ButNewfragment fragment) {
        ButNewfragment butHomeFragment = (ButNewfragment) fragment;
        butHomeFragment.setVisibility(R.id.but_empty, View.VISIBLE);
        butHomeFragment.setVisibility(R.id.but_loading, View.GONE);
    }
}
