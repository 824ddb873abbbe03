/*
 * Selects the left tab of a HomeCheckView: the left text gets C1 on a C7 background, the right
 * text goes back to C7 on transparent, and the owner's listener is called with code 100.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class HomeCheckTabOneListener extends NoDoubleClickListener {

    public final HomeCheckView owner;

    public HomeCheckTabOneListener(HomeCheckView homeCheckView) {
        this.owner = homeCheckView;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        owner.leftText.setTextColor(owner.getContext().getColor(R.color.C1));
        owner.leftText.setBackgroundColor(owner.getContext().getColor(R.color.C7));
        owner.rightText.setTextColor(owner.getContext().getColor(R.color.C7));
        owner.rightText.setBackgroundColor(owner.getContext().getColor(R.color.transparent));
        // HomeCheckTabTwoListener does the mirror image with code 101, so the callback can tell
        // which side was chosen.
        owner.getListener().onCallback(100);
    }
}
