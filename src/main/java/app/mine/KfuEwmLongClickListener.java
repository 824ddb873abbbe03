/*
 * On a long press of the QR-code pop it asks PermissionTools to save to the gallery, handing it a
 * callback adapter built from this listener and code 13.
 */
package app.mine;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.main.page_min.min.view.KfuEwmPop;
import com.fendenix.yaohs.module.columncx.FrameCallbackAdapter;

public final class KfuEwmLongClickListener implements View.OnLongClickListener {


    public final KfuEwmPop pop;

    public KfuEwmLongClickListener(KfuEwmPop pop) {
        this.pop = pop;
    }

    @Override
    public boolean onLongClick(View view) {
        // The cast requires the pop to have been built with a FragmentActivity context.
        FragmentActivity activity= (FragmentActivity) pop.getContext();
        PermissionTools.saveToGallery(activity, new FrameCallbackAdapter(this, 13));
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
