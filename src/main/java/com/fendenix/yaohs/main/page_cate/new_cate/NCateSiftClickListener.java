/*
 * Opens the sub-category popup from the bar above the goods list. The popup lists the fragment's
 * childCates and sends the chosen entry to NCateSiftCallback.
 */
package com.fendenix.yaohs.main.page_cate.new_cate;

import app.util.ListUtils;

import android.view.View;

import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.main.page_cate.new_cate.pop.NCateSiftPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class NCateSiftClickListener extends NoDoubleClickListener {
    public final NCateRightFragment fragment;

    public NCateSiftClickListener(NCateRightFragment nCateRightFragment) {
        this.fragment = nCateRightFragment;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // With no children there is nothing to choose from, so no popup is built.
        if (ListUtils.isEmpty(this.fragment.childCates)) {
            return;
        }
        BaseXPopup nCateSiftPop = new NCateSiftPop(this.fragment.getContext(), true, 3, new Object[]{this.fragment.childCates});
        nCateSiftPop.setOnViewChangeListener(new NCateSiftCallback(this));
        nCateSiftPop.show(this.fragment.ylistLayout);
    }
}
