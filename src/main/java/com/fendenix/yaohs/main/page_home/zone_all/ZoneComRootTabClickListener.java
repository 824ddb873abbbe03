/*
 * Makes the tapped tab the only checked entry in the root fragment's items, redraws the strip, and
 * asks ZoneComRootFragment.selectTab to show the child fragment for that tab.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.home_bean.zone.ZTitleItemBean;

public final class ZoneComRootTabClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ZoneComRootFragment fragment;

    public ZoneComRootTabClickListener(ZoneComRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
        // Every flag is cleared first so exactly one item ends up checked. position indexes items
        // directly, so items must mirror the adapter's data.
        for (int i = 0; i < fragment.items.size(); i++) {
            ZTitleItemBean bean = (ZTitleItemBean) fragment.items.get(i);
            bean.isCheck = false;
        }
        ZTitleItemBean bean2 = (ZTitleItemBean) fragment.items.get(position);
        bean2.isCheck = true;
        fragment.adapter.notifyDataSetChanged();
        // selectTab runs after the redraw is requested and uses the tapped bean's url to pick the
        // child.
        ZoneComRootFragment.selectTab(fragment, bean2);
    }
}
