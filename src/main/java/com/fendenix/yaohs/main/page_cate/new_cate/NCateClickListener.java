/*
 * Click handler shared by the category page's search bar and empty layout; the kind fixed at
 * construction picks the branch, and NCateFragment builds one instance of each kind in
 * initListener.
 */
package com.fendenix.yaohs.main.page_cate.new_cate;

import android.view.View;

import com.fendenix.yaohs.module.hunt_list.HuntNewActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class NCateClickListener extends NoDoubleClickListener {
    public final int kind;
    public final NCateFragment owner;

    public NCateClickListener(NCateFragment nCateFragment, int i) {
        this.kind = i;
        this.owner = nCateFragment;
    }

    // kind 0 opens the search page, any other kind reloads the menu
    @Override
    public final void onNoDoubleClick(View view) {
        int i = this.kind;
        if (i != 0) {
            this.owner.loadMenu();
        } else {
            HuntNewActivity.launch(this.owner.getContext());
        }
    }
}
