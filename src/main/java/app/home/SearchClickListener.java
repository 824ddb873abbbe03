/*
 * Handles two actions on the home search bar, chosen by the type fixed at construction. Type 0
 * starts the capture screen when UserSession.isLogin returns false for the view's context. Any
 * other type opens the search flipper's item with openItem(true). Clicks arrive through
 * onNoDoubleClick from the NoDoubleClickListener base.
 */
package app.home;

import android.content.Context;
import android.support.v4.media.session.UiHelpers;
import android.view.View;

import com.fendenix.yaohs.main.page_home.home.view.search_quee.HomeSearchView;
import com.fendenix.yaohs.module.qr.CaptureActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import session.UserSession;

public final class SearchClickListener extends NoDoubleClickListener {
    public final HomeSearchView view;
    public final int type;

    @Override
    public void onNoDoubleClick(View view) {
        HomeSearchView searchView;
        switch (this.type) {
            case 0:
                searchView = this.view;
                // Type 0 opens the scanner for a logged-in user; otherwise isLogin(context) has
                // already sent the user to the login screen.
                if (!UserSession.isLogin(searchView.getContext())) {
                    Context context = searchView.getContext();
                    UiHelpers.startActivity(context, CaptureActivity.class);
                }
                return;
            default:
                searchView = this.view;
                // Passes true, whereas HomeClickListener's type 0 passes false after its login
                // check.
                searchView.searchFlipper.openItem(true);
                return;
        }
    }

    public SearchClickListener(HomeSearchView homeSearchView, int i) {
        super();
        this.type = i;
        this.view = homeSearchView;
    }
}
