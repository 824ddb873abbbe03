/*
 * Shows the recharge balance in a header card above a paged list of recharge records. initData
 * sends one GET for the header amount, handled by RechargeBalanceCallback. For each page the base
 * list asks for, requestData sends a GET handled by RechargeListCallback. The three static
 * accessors give those callback classes this fragment's listView. balanceView is assigned only
 * when setListTopView builds the header.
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

import java.util.HashMap;

/**
 * 充值余额
 */
public class BalanceFragment2 extends BaseListXFragment {

    /**
     * Null until setListTopView inflates the header, so anything writing the balance needs the
     * header built first.
     */
    public TextView balanceView;

    // 供回调类访问列表
    public static XXRootListView getSuccessListView(BalanceFragment2 fragment) {
        return fragment.listView;
    }

    /**
     * All three accessors return the same listView field, so the success, other and error paths
     * share one list.
     */
    public static XXRootListView getOtherListView(BalanceFragment2 fragment) {
        return fragment.listView;
    }

    public static XXRootListView getErrorListView(BalanceFragment2 fragment) {
        return fragment.listView;
    }

    @Override
    public boolean isListLoadMore() {
        // Turns on load-more paging in the base list, which calls requestData with the page to
        // load.
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        // This GET carries no parameters; the callback gets this fragment and the context.
        OKHttp.get("https://shop.example/api/user/account/getDebit", new RechargeBalanceCallback(this, getContext()));
    }

    @Override
    public void requestData(int page) {

        HashMap<String, Object> map = new HashMap<>();
        // Page size 40 under pageSize/pageNumber, the same keys CashRecdFragment uses; the points
        // and red-packet requests use per_page/page instead.
        map.put("pageSize", 40);
        map.put("pageNumber", page);
        String url = "https://shop.example/api/user/account/getDebitUse";
        // The page number goes to the callback so the result can be applied to the right page.
        OKHttp.get(map, url, new RechargeListCallback(this, getContext(), page));
    }

    @Override
    public BaseQuickAdapter setListAdapter() {
        // PointsFragment uses the same row layout with converter code 16; here it is 17.
        return shortAdapter(R.layout.item_means_recharge, new MeansItemConverter(17));
    }

    @Override
    public View setListTopView() {
        // attachToRoot is false, so the header takes listView's layout params but is returned, not
        // added to the list.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge,
                listView, false);

        balanceView = view.findViewById(R.id.tv_num);
        ImageView viewImg = view.findViewById(R.id.iv_img);
        TextView titleView = view.findViewById(R.id.tv_title);
        viewImg.setImageResource(R.drawable.icon_means_top_img_6);
        titleView.setText("当前充值余额");

        return view;
    }
}
