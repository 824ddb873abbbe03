/*
 * Callback for the top view's user refresh: on each call it ignores type and args, reads
 * draw_commission from the UserSession singleton, and shows it as a price span in the fragment's
 * asset view.
 */
package app.ywy.mine;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.tools.PriceFormatter;

import session.UserSession;

public final class CommissionRefreshListener implements OnAppListener.OnViewChangeListener {
    public final MinyFragment fragment;

    public CommissionRefreshListener(MinyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int type, Object... args) {
        fragment.zichanView.priceView.setText(PriceFormatter.priceSpanFromString(UserSession.getInstance().ywy_user_info.draw_commission));
    }
}
