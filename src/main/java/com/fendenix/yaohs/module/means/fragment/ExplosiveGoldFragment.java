/*
 * Shows the user's available explosive gold above a paged usage list. initData requests the
 * current amount through ExplosiveGoldAmountCallback. requestData fetches 40 records per page
 * through ExplosiveGoldListCallback, which reports back through the static list-view accessors.
 * The header's left button passes taps to DispatchClickListener with code 14.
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

public class ExplosiveGoldFragment extends BaseListXFragment {
    /**
     * Reference to the header's number view, kept so the amount can be written after the header is
     * built.
     */
    public TextView numText;

    public static XXRootListView getSuccessListView(ExplosiveGoldFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getOtherListView(ExplosiveGoldFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getErrorListView(ExplosiveGoldFragment fragment) {
        return fragment.listView;
    }

    @Override
    public final void requestData(int i) {
        HashMap hashMap = new HashMap();
        hashMap.put("pageSize", 40);
        hashMap.put("pageNumber", Integer.valueOf(i));
        // The page number is used both as a parameter and by the callback, which applies the
        // result to that page.
        OKHttp.get(hashMap, "https://api.shop.example/api/user/account/getVogueCoinItem", new ExplosiveGoldListCallback(this, getContext(), i));
    }

    @Override
    public final boolean isListLoadMore() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        // Converter code 14 selects the explosive gold row binding in the shared converter.
        return shortAdapter(R.layout.item_means_recharge, new MeansItemConverter(14));
    }

    @Override
    public final View setListTopView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, this.listView, false);
        this.numText = (TextView) inflate.findViewById(R.id.tv_num);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_img);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_btn_left);
        imageView.setImageResource(R.drawable.icon_means_top_img_7);
        // The unit label is removed from layout with View.GONE (8), so the amount shows without a
        // unit.
        inflate.findViewById(R.id.tv_unit).setVisibility(8);
        textView.setText("可用爆品金");
        textView2.setText("前往动销爆品商城");
        textView2.setVisibility(0);
        // DispatchClickListener receives this fragment and code 12; GoldCoinFragment uses code 13
        // with the same listener class.
        textView2.setOnClickListener(new DispatchClickListener(this, 12));
        return inflate;
    }

    @Override
    public final void initData() {
        super.initData();
        OKHttp.get("https://api.shop.example/api/user/account/getVogueCoin", new ExplosiveGoldAmountCallback(this, getContext()));
    }
}
