/*
 * Sends a click on a home title to ActionRouter.jumpByTargetType with the title's target_type and
 * url, taking the context from the adapter that owns the item.
 */
package app.home3;

import android.content.Context;
import android.view.View;

import com.fendenix.yaohs.bean.home_bean.HomeDiyTitle;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import app.home.adapter.HomeMultiAdapter;

import app.codec.ActionRouter;

public final class HomeDiyTitleClick extends NoDoubleClickListener {
    public HomeDiyTitleClick(HomeMultiAdapter owner,
                             HomeDiyTitle title,
                             int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.title = title;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Both branches run the same call, so the mode value does not change where the click
        // leads; any value other than 0 takes the default branch.
        switch (this.mode) {
            case 0: {
                // The context is read from the adapter at click time rather than kept from
                // construction.
                Context context = owner.getContext();
                ActionRouter.jumpByTargetType(context, title.target_type, title.url);
                break;
            }
            default: {
                Context context = owner.getContext();
                ActionRouter.jumpByTargetType(context, title.target_type, title.url);
                break;
            }
        }
    }

    /**
     * Picks the branch in onNoDoubleClick; only 0 has its own case.
     */
    public final int mode;
    public final HomeMultiAdapter owner;
    public final HomeDiyTitle title;
}
