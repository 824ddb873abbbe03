/*
 * Applies search-bar text to the order lists. On action 100 it walks the pager's fragments and
 * reloads, from the first page, each OrderGroupFragment whose order-number filter differs from the
 * new text.
 */
package com.fendenix.yaohs.module.order;

import androidx.fragment.app.Fragment;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.module.order.fragment.OrderGroupFragment;

import java.util.List;

public final class TabChangeListener implements OnAppListener.OnViewChangeListener {

    @Override
    public final void onCallback(int action, Object... paramValue) {
        // action 100 carries the search text; reload every order list whose filter changed
        if (action == 100) {
            // A non-String first value or an empty argument array throws here; the catch below
            // logs it instead of failing.
            try {
                String title = (String)paramValue[0];
                List fragList = activity.order_list_pager.getFragmentList();
                if (fragList != null) {
                    for (Fragment e : (List<Fragment>) fragList) {
                        OrderGroupFragment fragment;
                        if (e instanceof OrderGroupFragment) {
                            fragment = (OrderGroupFragment) e;
                            // A null title or an unchanged filter skips the reload. With filters
                            // "" and "A1" and new text "A1", only the first fragment reloads. A
                            // null orderNumber in a fragment throws here, and the catch logs it.
                            if (title != null && !fragment.orderNumber.equals(title)) {
                                fragment.showLoadingView();
                                fragment.orderNumber = title;
                                // pageIndex goes back to 0 so the filtered results start from the
                                // first page, not the page reached before.
                                fragment.pageIndex = 0;
                                fragment.loadOrderList();
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                LogUtils.e(ex);
            }

        }
    }
    public final OrderMangerActivity activity;

    public TabChangeListener(final OrderMangerActivity activity) {
        this.activity = activity;
    }
}
