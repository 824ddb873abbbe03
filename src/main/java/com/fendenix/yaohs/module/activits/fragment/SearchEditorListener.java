/*
 * Reloads a list when the soft keyboard's search action fires. Type 0 targets
 * ActivitsLadderFragment and any other type targets PromotionListFragment.
 */
package com.fendenix.yaohs.module.activits.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fendenix.yaohs.base.BaseListXFragment;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final int type;
    public final BaseListXFragment fragment;

    public SearchEditorListener(BaseListXFragment baseListXFragment, int i) {
        this.type = i;
        this.fragment = baseListXFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is the IME search action
        switch (this.type) {
            case 0:
                // Returning true consumes the search action; any other action returns false and is
                // left to the default handling.
                if (i == 3) {
                    ActivitsLadderFragment.getListViewForRefresh((ActivitsLadderFragment) fragment).refreshLoading();
                    return true;
                }
                return false;
            default:
                // For any non-zero type the fragment must be a PromotionListFragment, or the cast
                // throws.
                if (i == 3) {
                    PromotionListFragment.getListViewForSearch((PromotionListFragment) fragment).refreshLoading();
                    return true;
                }
                return false;
        }
    }
}
