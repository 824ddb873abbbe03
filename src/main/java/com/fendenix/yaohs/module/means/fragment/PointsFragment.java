/*
 * Shows the user's points total and a paged log of points changes. Unlike the balance and
 * red-packet screens, the header total is not fetched: initData reads it from UserSession.
 * requestData builds a map, serializes it to JSON and POSTs it, and PointsListCallback handles the
 * response. pointsView is assigned in setListTopView and dereferenced in initData, so the header
 * must exist before initData runs. A header button dispatches code 14 through
 * DispatchClickListener.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.XXRootListView;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DispatchClickListener;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分
 */
public class PointsFragment extends BaseListXFragment {

    /**
     * Null until setListTopView runs; initData calls setText on it without a check.
     */
    public TextView pointsView;

    // 供回调类访问列表
    public static XXRootListView getSuccessListView(PointsFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getOtherListView(PointsFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getErrorListView(PointsFragment fragment) {
        return fragment.listView;
    }

    @Override
    public boolean isListLoadMore() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        // The session's assets.point goes through the price formatter; the unit label is hidden in
        // the header, so the number shows alone.
        pointsView.setText(PriceFormatter.formatPrice(
                UserSession.getUserInfo().assets.point));
    }

    @Override
    public void requestData(int page) {
        // The type filter holds both 6 and -6, sent together as one JSON array.
        List<Integer> list = new ArrayList<>();
        list.add(6);
        list.add(-6);
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", list);
        // The arguments pair page size 40 with the key per_page and the current page with the key
        // page.
        CommonHelper.putPageParams(40, map, "per_page", page, "page");
        // The map becomes a JSON body for a POST, where the other list screens pass a map to
        // OKHttp.get.
        String json = JSONTools.toJSON(map);
        String url = "https://shop.example/api/user/assets/useLog";
        OKHttp.post(json, url, new PointsListCallback(this, getContext(), page));
    }

    @Override
    public BaseQuickAdapter setListAdapter() {
        // Same row layout as the balance list, but converter code 16.
        return shortAdapter(R.layout.item_means_recharge, new MeansItemConverter(16));
    }

    @Override
    public View setListTopView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge,
                listView, false);

        pointsView = view.findViewById(R.id.tv_num);
        ImageView viewImg = view.findViewById(R.id.iv_img);
        TextView titleView = view.findViewById(R.id.tv_title);
        viewImg.setImageResource(R.drawable.icon_means_top_img_3);
        titleView.setText("积分");

        TextView button = view.findViewById(R.id.tv_btn_right);
        button.setText("前往积分商城");
        button.setVisibility(View.VISIBLE);
        // Click code 14 is passed to DispatchClickListener with this fragment.
        button.setOnClickListener(new DispatchClickListener(this, 14));

        view.findViewById(R.id.tv_unit).setVisibility(View.GONE);//隐藏货币单位

        return view;
    }
}
