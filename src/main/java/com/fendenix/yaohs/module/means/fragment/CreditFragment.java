/*
 * Shows credit records in a paged list under a header with the balance and used-credit figures.
 * Two requests feed it. initData fetches the summary through CreditSummaryCallback, and
 * requestData fetches each page of records through CreditUseListCallback, which reports back
 * through the static list-view accessors. repaymentList is the data that CreditClickListener shows
 * in its repayment dialog.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.XXRootListView;
import com.fendenix.yaohs.base.http.OKHttp;

import java.util.HashMap;
import java.util.List;

public class CreditFragment extends BaseListXFragment {
    public TextView balanceText;
    public TextView creditUseText;
    /**
     * Stays null until assigned; CreditClickListener treats null like an empty list.
     */
    public List repaymentList;

    public static XXRootListView getSuccessListView(CreditFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getOtherListView(CreditFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getErrorListView(CreditFragment fragment) {
        return fragment.listView;
    }

    @Override
    public final void requestData(int i) {
        HashMap hashMap = new HashMap();
        hashMap.put("pageSize", 40);
        // 40 records per page; the same page number goes to the callback so the result lands on
        // the right page.
        hashMap.put("pageNumber", Integer.valueOf(i));
        OKHttp.get(hashMap, "https://api.shop.example/api/user/account/getCreditUse", new CreditUseListCallback(this, getContext(), i));
    }

    @Override
    public final boolean isListLoadMore() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        return shortAdapter(R.layout.item_means_recharge, new MeansItemConverter(13));
    }

    @Override
    public final View setListTopView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_credit, this.listView, false);
        this.balanceText = (TextView) inflate.findViewById(R.id.tv_num);
        this.creditUseText = (TextView) inflate.findViewById(R.id.tv_num_0);
        // Type 0 opens the list screen; type 1 on the second link opens the repayment dialog.
        inflate.findViewById(R.id.tv_skip_1).setOnClickListener(new CreditClickListener(this, 0));
        inflate.findViewById(R.id.tv_skip_2).setOnClickListener(new CreditClickListener(this, 1));
        return inflate;
    }

    @Override
    public final void initData() {
        super.initData();
        // The summary is fetched once per initData, separately from list paging, so loading more
        // pages does not request it again.
        OKHttp.get("https://api.shop.example/api/user/account/getCredit", new CreditSummaryCallback(this, getContext()));
    }
}
