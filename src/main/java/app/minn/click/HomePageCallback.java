/*
 * A NoDoubleClickListener subclass whose onNoDoubleClick sends code 104 to the listener of the
 * MinnOrderView it was built with.
 */
package app.minn.click;

import android.view.View;

import com.fendenix.yaohs.main.page_min.min_new.view.MinnOrderView;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class HomePageCallback extends NoDoubleClickListener {
    public final MinnOrderView view;
    public HomePageCallback(MinnOrderView view) {
        this.view = view;
    }
    @Override
    public final void onNoDoubleClick(View v) {
        view.getListener().onCallback(104);
    }
}
