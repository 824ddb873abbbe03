/*
 * Shows a search bar and a ZoneTjGoodsListView for one zone group, with the background tinted in
 * the zone colour. It uses the same setup as ZoneGoodsFragment: initCreate creates GoodsWords and
 * reads the group id and colour, initView finds the views, and initData requests the group's
 * menus. Here the response goes to ZoneTjMenuCallback, built with getContext() rather than
 * MyApp.instance. Search events go to ZoneTjCallbackListener and row button taps to
 * ZoneTjChildClickListener.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneSearchView;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneTjGoodsListView;

import java.util.HashMap;
import com.fendenix.yaohs.bean.home_bean.zone.ZTitleItemBean;
import java.util.List;

public class ZoneTjGoodsFragment extends ZoneBaseFragment {

    /**
     * The text form of bean.id; it stays null when there are no arguments, and null is then sent
     * as groupId.
     */
    public String groupId;
    public ZoneTitleBean bean;
    /**
     * Query state kept for the fragment's lifetime and reached by this fragment's listeners
     * through the public field.
     */
    public GoodsWords goodsWords;
    public LinearLayout layout;
    public String color;
    public List<ZTitleItemBean> items;
    public ZoneSearchView searchView;
    public ZoneTjGoodsListView goodsList;

    /**
     * Stores the bean under "ZoneTitleBean", the key initCreate reads back.
     */
    public static ZoneTjGoodsFragment newInstance(ZoneTitleBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ZoneTitleBean", bean);
        ZoneTjGoodsFragment fragment = new ZoneTjGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone_goods_tj;
    }

    @Override
    public void initCreate(View parent) {
        super.initCreate(parent);
        // goodsWords is created before the arguments are read, so it exists even when the bundle
        // is null.
        goodsWords = new GoodsWords();
        Bundle arguments = getArguments();
        if (arguments != null) {
            bean = (ZoneTitleBean) arguments.getSerializable("ZoneTitleBean");
            color = bean.color;
            groupId = bean.id + "";
        }
    }

    @Override
    public void initView() {
        super.initView();
        layout = findViewById(R.id.view_zone_lyout);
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
        HashMap map = new HashMap<>();
        map.put("groupId", groupId);
        OKHttp.get(map, "https://shop.example/api/promotion/getMenusById", new ZoneTjMenuCallback(this, getContext()));
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both listeners use views found in initView, so this must run after initView.
        searchView.setOnViewChangeListener(new ZoneTjCallbackListener(this));
        goodsList.getAdapter().setOnItemChildClickListener(new ZoneTjChildClickListener(this));
    }
}
