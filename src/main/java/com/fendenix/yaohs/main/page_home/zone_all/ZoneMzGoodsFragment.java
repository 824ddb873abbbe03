/*
 * Activity-goods tab of the theme zone. newInstance stores the ZoneTitleBean as an argument, and
 * initCreate reads the group id and background color from it. initData shows the loading view and
 * requests the zone's menus by groupId, with ZoneMzMenuCallback handling the reply. initView binds
 * the search view, the goods list and the background. initListener routes search changes to
 * ZoneMzGoodsChangeListener and goods clicks to ZoneGoodsChildClickListener, both of which receive
 * this fragment and reach these public fields.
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
import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneMzGoodsListView;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneSearchView;

import java.util.HashMap;
import com.fendenix.yaohs.bean.home_bean.zone.ZTitleItemBean;
import java.util.List;

/**
 * 目的描述：个性主题 活动商品 Fragment
 * 类名称：ZoneMzGoodsFragment
 * 包名  ：com.fendenix.yaohs.main.page_home.zone_all
 */
public class ZoneMzGoodsFragment extends ZoneBaseFragment
{

    public LinearLayout backgroundLayout;
    public ZoneSearchView searchView;

    public ZoneMzGoodsListView goodsListView;

    public ZoneTitleBean titleBean;
    public String color;

    /**
     * Holds the zone id as text, so id 12 becomes "12". It stays null when no arguments were
     * given.
     */
    public String groupId;
    public GoodsWords goodsWords;
    public List<ZTitleItemBean> menus;

    public static ZoneMzGoodsFragment newInstance(ZoneTitleBean titleBean)
    {
        Bundle bundle = new Bundle();
        // This key must match the one read back in initCreate.
        bundle.putSerializable("ZoneTitleBean", titleBean);
        ZoneMzGoodsFragment fragment = new ZoneMzGoodsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_zone_goods_mz;
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);

        // goodsWords is created before the arguments are read, so it is non-null even when no
        // bundle is attached.
        goodsWords = new GoodsWords();
        Bundle bundle = this.getArguments();
        if (bundle != null)
        {
            titleBean = (ZoneTitleBean) bundle.getSerializable("ZoneTitleBean");
            // String.valueOf turns the numeric id into the text that initData sends as groupId.
            groupId = String.valueOf(titleBean.id);
            color = titleBean.color;
        }
    }

    @Override
    public final void initData() {
        super.initData();

        // The loading view is shown before the request goes out.
        showLoadingView();
        HashMap params = new HashMap();
        params.put("groupId", groupId);
        OKHttp.get(params, "https://shop.example/api/promotion/getMenusById", new ZoneMzMenuCallback(this, MyApp.instance));
    }

    @Override
    public final void initView() {
        super.initView();

        backgroundLayout = (LinearLayout) findViewById(R.id.view_zone_lyout);
        searchView = (ZoneSearchView) findViewById(R.id.view_zone_search);
        goodsListView = (ZoneMzGoodsListView) findViewById(R.id.view_zone_goods);

        if (!TextUtils.isEmpty(color))
        {
            // Color.parseColor throws IllegalArgumentException for a color string it does not
            // recognize.
            backgroundLayout.setBackgroundColor(Color.parseColor(color));
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new ZoneMzGoodsChangeListener(this));
        // The search view and goods list must already be bound by initView before these listeners
        // are attached.
        goodsListView.getAdapter().setOnItemChildClickListener(new ZoneGoodsChildClickListener(this));
    }
}
