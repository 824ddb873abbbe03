/*
 * Shows the user's gold coin points above a paged list of coin usage. initData fetches the total
 * through GoldCoinAmountCallback. requestData fetches 40 records per page through
 * GoldCoinListCallback, which returns results through the static list-view accessors. The header's
 * left button sends taps to DispatchClickListener with code 13.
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

import java.util.HashMap;

public class GoldCoinFragment extends BaseListXFragment {
    /**
     * Points at the header's tv_num view and is assigned only in setListTopView; it lets the total
     * be written after the header is built.
     */
    public TextView numText;

    public static XXRootListView getSuccessListView(GoldCoinFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getOtherListView(GoldCoinFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getErrorListView(GoldCoinFragment fragment) {
        return fragment.listView;
    }

    @Override
    public final void requestData(int i) {
        HashMap hashMap = new HashMap();
        hashMap.put("pageSize", 40);
        hashMap.put("pageNumber", Integer.valueOf(i));
        // The callback is built with page i, so success and failure are both applied to the page
        // that was requested.
        OKHttp.get(hashMap, "https://api.shop.example/api/user/account/getGoldCoinUse", new GoldCoinListCallback(this, getContext(), i));
    }

    @Override
    public final boolean isListLoadMore() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        // Converter code 15 gives this list its own row binding on the shared recharge item
        // layout.
        return shortAdapter(R.layout.item_means_recharge, new MeansItemConverter(15));
    }

    @Override
    public final View setListTopView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, this.listView, false);
        this.numText = (TextView) inflate.findViewById(R.id.tv_num);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_img);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_btn_left);
        imageView.setImageResource(R.drawable.icon_means_top_img_8);
        textView.setText("积分金币");
        textView2.setText("兑换更多");
        textView2.setVisibility(0);
        // 8 is View.GONE, so the unit label takes no space and the coin count shows alone.
        inflate.findViewById(R.id.tv_unit).setVisibility(8);
        // Code 13 is passed to the shared DispatchClickListener together with this fragment.
        textView2.setOnClickListener(new DispatchClickListener(this, 13));
        return inflate;
    }

    @Override
    public final void initData() {
        super.initData();
        OKHttp.get("https://api.shop.example/api/user/account/getGoldCoin", new GoldCoinAmountCallback(this, getContext()));
    }
}
