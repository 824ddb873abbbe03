/*
 * Lists boutique points records page by page under a header titled with the points total.
 * requestData appends the page number to the endpoint path, issues a GET and hands the page to
 * BoutiquePointsCallback, which reports back through the static list-view accessors. pointsText
 * holds the header's number view so it can be filled after the header is built. An empty list
 * shows a custom no-records hint.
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
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

public class BoutiqueFragment extends BaseListXFragment {
    public TextView pointsText;

    public static XXRootListView getSuccessListView(BoutiqueFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getOtherListView(BoutiqueFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getErrorListView(BoutiqueFragment fragment) {
        return fragment.listView;
    }

    @Override
    public final void requestData(int i) {
        // The page number goes into the URL itself rather than into a parameter map, as the other
        // lists in this package use.
        OKHttp.get(CommonHelper.appendInt(i, "https://api.shop.example/api/HighQualityPoints/highQualityPointsAndItem/"), new BoutiquePointsCallback(this, getContext(), i));
    }

    @Override
    public final boolean isListLoadMore() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        // Converter code 12 selects this list's row binding within the shared MeansItemConverter;
        // the other lists here use 11, 13, 14 and 15.
        return shortAdapter(R.layout.item_means_recharge, new MeansItemConverter(12));
    }

    @Override
    public final View setListTopView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, this.listView, false);
        this.pointsText = (TextView) inflate.findViewById(R.id.tv_num);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_img);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        imageView.setImageResource(R.drawable.icon_means_top_img_4);
        textView.setText("精品积分");
        // The unit label is hidden with View.GONE (8), so the points total appears without the
        // unit that the shared recharge layout carries.
        inflate.findViewById(R.id.tv_unit).setVisibility(8);
        return inflate;
    }

    @Override
    public final View setListEmptyView() {
        // The empty layout is inflated against listView without being attached; the base list
        // decides where to place it.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, this.listView, false);
        ((TextView) inflate.findViewById(R.id.tv_hint)).setText("暂无相关记录~");
        return inflate;
    }
}
