/*
 * Shows a search bar and a goods list for one zone group, with the background tinted in the zone
 * colour. initCreate creates the GoodsWords query object and reads the group id and colour.
 * initData requests the group's menus, handled by ZoneGoodsFragmentCallback. initListener routes
 * search events to ZoneGoodsChangeListener and row button taps to ZoneGoodsItemClickListener. Both
 * listeners work on this fragment's public goodsWords and goodsList fields, so those must be set
 * before events arrive.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneGoodsListView;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneSearchView;

import java.util.HashMap;
import com.fendenix.yaohs.bean.home_bean.zone.ZTitleItemBean;
import java.util.List;

public class ZoneGoodsFragment extends ZoneBaseFragment {

    /**
     * Query state kept for the fragment's lifetime; ZoneGoodsChangeListener edits it and assigns
     * it to goodsList before each reload.
     */
    public GoodsWords goodsWords;
    public ZoneSearchView searchView;
    public ZoneGoodsListView goodsList;
    public LinearLayout layout;
    /**
     * The text form of bean.id; it stays null when there are no arguments, and null is then sent
     * as groupId.
     */
    public String groupId;
    public ZoneTitleBean bean;
    public String color;
    public List<ZTitleItemBean> fragments;

    /**
     * Stores the bean under "ZoneTitleBean", the key initCreate reads back.
     */
    public static ZoneGoodsFragment newInstance(ZoneTitleBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ZoneTitleBean", bean);
        ZoneGoodsFragment fragment = new ZoneGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone_goods;
    }

    @Override
    public void initCreate(View parent) {
        super.initCreate(parent);
        // goodsWords is created before the arguments are read, so it exists even when the bundle
        // is null.
        goodsWords = new GoodsWords();
        Bundle arguments = getArguments();
        if (arguments != null) {
            bean= (ZoneTitleBean) arguments.getSerializable("ZoneTitleBean");
            color=bean.color;
            groupId = bean.id + "";
        }
    }

    @Override
    public void initView() {
        super.initView();
        layout=findViewById(R.id.view_zone_lyout);
        searchView = findViewById(R.id.view_zone_search);
        goodsList = findViewById(R.id.view_zone_goods);
        // TextUtils.isEmpty covers both null and "", so neither reaches Color.parseColor.
        if (!TextUtils.isEmpty(color)) {
            layout.setBackgroundColor(Color.parseColor(color));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The loading view is shown before the asynchronous menu request, which sends groupId as
        // its only parameter.
        showLoadingView();
        HashMap map=new HashMap<>();
        map.put("groupId",groupId);
        OKHttp.get(map, "https://shop.example/api/promotion/getMenusById",new ZoneGoodsFragmentCallback(this, MyApp.instance));
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both listeners use views found in initView, so this must run after initView.
        searchView.setOnViewChangeListener(new ZoneGoodsChangeListener(this));
        goodsList.getAdapter().setOnItemChildClickListener(new ZoneGoodsItemClickListener(this));
    }
}
