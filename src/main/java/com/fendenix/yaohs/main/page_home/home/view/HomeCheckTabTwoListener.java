/*
 * Selects the right tab of a HomeCheckView, mirroring HomeCheckTabOneListener: the right text
 * takes C1 on C7, the left text falls back to C7 on transparent, and the owner's listener gets
 * code 101.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class HomeCheckTabTwoListener extends NoDoubleClickListener {

    public final HomeCheckView owner;

    public HomeCheckTabTwoListener(HomeCheckView homeCheckView) {
        this.owner = homeCheckView;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        owner.leftText.setTextColor(owner.getContext().getColor(R.color.C7));
        owner.leftText.setBackgroundColor(owner.getContext().getColor(R.color.transparent));
        owner.rightText.setTextColor(owner.getContext().getColor(R.color.C1));
        owner.rightText.setBackgroundColor(owner.getContext().getColor(R.color.C7));
        // There is no null check here, so the owner's listener must be set before this tab is
        // tapped.
        owner.getListener().onCallback(101);
    }
}
