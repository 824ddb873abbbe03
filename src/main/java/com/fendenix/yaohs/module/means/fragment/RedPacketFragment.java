/*
 * Shows the usable red-packet amount and a paged list of red-packet records. initData GETs the
 * total for the header through RedPacketAmountCallback. requestData GETs each page of 40 and hands
 * it, with the page number, to RedPacketListCallback. Rows are bound by FrameCallbackAdapter with
 * code 3 rather than MeansItemConverter. Unlike the balance and points screens, it supplies its
 * own empty view with a hint. The header's right button dispatches code 15.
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
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DispatchClickListener;
import com.fendenix.yaohs.module.columncx.FrameCallbackAdapter;

import java.util.HashMap;

/**
 * 红包
 */
public class RedPacketFragment extends BaseListXFragment {

    /**
     * Header amount text; null until setListTopView inflates the header.
     */
    public TextView amountView;

    // 供回调类访问列表
    public static XXRootListView getSuccessListView(RedPacketFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getOtherListView(RedPacketFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getErrorListView(RedPacketFragment fragment) {
        return fragment.listView;
    }

    @Override
    public boolean isListLoadMore() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        // No parameters; the callback gets this fragment so it can reach amountView and the list.
        OKHttp.get("https://shop.example/api/user/assets/allAmount", new RedPacketAmountCallback(this, getContext()));
    }

    @Override
    public void requestData(int page) {
        HashMap<String, Object> map = new HashMap<>();
        // Same page/per_page keys as PointsFragment, but sent as a map through a GET rather than a
        // JSON POST.
        map.put("page", page);
        map.put("per_page", 40);
        String url = "https://shop.example/api/user/assets/getHongbao";

        OKHttp.get(map, url, new RedPacketListCallback(this, getContext(), page));
    }

    @Override
    public BaseQuickAdapter setListAdapter() {
        // Uses its own row layout, and the adapter gets this fragment and code 3.
        return shortAdapter(R.layout.item_meas_hong_bao, new FrameCallbackAdapter(this, 3));
    }

    @Override
    public View setListEmptyView() {
        // Inflated without attaching; the hint text is replaced with "暂无相关记录~" (no records yet).
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty,
                listView, false);
        TextView textView = view.findViewById(R.id.tv_hint);
        textView.setText("暂无相关记录~");
        return view;
    }

    @Override
    public View setListTopView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge
                , listView, false);

        amountView = view.findViewById(R.id.tv_num);
        ImageView viewImg = view.findViewById(R.id.iv_img);
        TextView titleView = view.findViewById(R.id.tv_title);
        viewImg.setImageResource(R.drawable.icon_means_top_img_5);
        titleView.setText("可使用红包");

        TextView button = view.findViewById(R.id.tv_btn_right);
        button.setVisibility(View.VISIBLE);
        button.setText("查看使用记录");
        // Click code 15 is passed to DispatchClickListener with this fragment.
        button.setOnClickListener(new DispatchClickListener(this, 15));
        return view;
    }
}
