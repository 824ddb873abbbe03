/*
 * Handles taps on the assets grid of MinFragment. It reads the tapped entry from the fragment's
 * zichanView adapter rather than from the adapter argument, and opens MeansActivity with an index
 * chosen by the entry's menuName.
 */
package com.fendenix.yaohs.main.page_min.min;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.min_bean.AssetsItem;
import com.fendenix.yaohs.module.means.MeansActivity;

public final class AssetsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MinFragment fragment;

    public AssetsItemClickListener(MinFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter this listener is registered on in
        // MinFragment.initListener, so the cast holds only while that adapter's data are
        // AssetsItem objects.
        AssetsItem bean = (AssetsItem) fragment.zichanView.getZcAdapter().getData().get(position);
        // There is no default branch, so a menuName other than these four opens nothing.
        switch (bean.menuName) {
            case "余额":
                MeansActivity.start(fragment.getContext(), 0);
                break;
            case "积分":
                MeansActivity.start(fragment.getContext(), 2);
                break;
            case "红包":
                MeansActivity.start(fragment.getContext(), 5);
                break;
            case "优惠券":
                MeansActivity.start(fragment.getContext(), 8);
                break;

        }
    }
}
