package callback;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyUserView;

/**
 * Refreshes the salesman card once the salesman data request has finished (code 17); by then the
 * answer is stored in the session.
 */
public final class MinyUserCallback implements OnAppListener.OnHttpListener {
    public final MinyUserView userView;

    public MinyUserCallback(MinyUserView userView) {
        this.userView = userView;
    }

    @Override
    public void onCallback(int code, Object... obj) {
        // Other codes are ignored. The card reloads from the session, not from the callback's
        // data.
        if (code == 17 && userView != null) {
            userView.loadUserInfo();
        }
    }
}
