/*
 * Shows the user's balance in a header above a paged log of balance entries. The base list
 * fragment calls requestData with a page number. BalanceListCallback is built with that page and
 * returns results through the static list-view accessors. initData copies the session balance into
 * both the balance field and the header text. It writes to balanceText, which only setListTopView
 * assigns, so the header must be built before initData runs.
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
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import session.UserSession;

public class BalanceFragment extends BaseListXFragment {
    public TextView balanceText;
    /**
     * -1 means no balance has been loaded yet; BalanceClickListener will not open the cash screen
     * while the value is still -1.
     */
    public double balance = -1.0d;

    /**
     * All three accessors return the same listView; the callbacks use them for success,
     * other-status and error outcomes respectively.
     */
    public static XXRootListView getSuccessListView(BalanceFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getOtherListView(BalanceFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getErrorListView(BalanceFragment fragment) {
        return fragment.listView;
    }

    @Override
    public final void requestData(int i) {
        ArrayList arrayList = new ArrayList();
        // The type filter in the request body is the list [2, -2], so entries of both types come
        // back in one log.
        arrayList.add(2);
        arrayList.add(-2);
        HashMap hashMap = new HashMap();
        hashMap.put("type", arrayList);
        CommonHelper.putTwoEntries(40, hashMap, "per_page", i, "page");
        // The page number also goes to the callback, so each response is applied to the page that
        // requested it.
        OKHttp.post(JSONTools.toJSON(hashMap), "https://api.shop.example/api/user/assets/useLog", new BalanceListCallback(this, getContext(), i));
    }

    @Override
    public final boolean isListLoadMore() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        return shortAdapter(R.layout.item_means_recharge, new MeansItemConverter(11));
    }

    @Override
    public final View setListTopView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, this.listView, false);
        this.balanceText = (TextView) inflate.findViewById(R.id.tv_num);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_img);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        imageView.setImageResource(R.drawable.icon_means_top_img_1);
        textView.setText("当前余额");
        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_btn_left);
        TextView textView3 = (TextView) inflate.findViewById(R.id.tv_btn_right);
        textView2.setText("余额提现");
        // 0 is View.VISIBLE; the recharge button below is set to 8, View.GONE.
        textView2.setVisibility(0);
        // Type 0 opens the cash screen; the right button's type 1 opens the withdrawal-record
        // list.
        textView2.setOnClickListener(new BalanceClickListener(this, 0));
        ((TextView) inflate.findViewById(R.id.tv_btn_cz)).setVisibility(8);
        ((TextView) inflate.findViewById(R.id.tv_btn_cz)).setOnClickListener(new CouponClickListener2(this, 3));
        textView3.setText("查看提现记录");
        textView3.setVisibility(0);
        textView3.setOnClickListener(new BalanceClickListener(this, 1));
        return inflate;
    }

    @Override
    public final void initData() {
        super.initData();
        // When the session has no assets, balance stays -1 and the header text is left untouched.
        if (UserSession.getUserInfo().assets != null) {
            // Double.parseDouble throws on a non-numeric string; for example "12.50" becomes 12.5,
            // and the same string is formatted for display on the next line.
            this.balance = Double.parseDouble(UserSession.getUserInfo().assets.balance);
            this.balanceText.setText(PriceFormatter.formatPrice(UserSession.getUserInfo().assets.balance));
        }
    }
}
