/*
 * On any callback from the HTTP request, whatever the code or arguments, hides the activity's
 * loading view and opens the qualification screen with the licence of the current session user.
 */
package app.usermsg;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main.page_min.msg_user.UserMsgListActivity;
import com.fendenix.yaohs.main.page_min.qual.QualActivity;

import session.UserSession;

/**
 * ClassName: UserQualListener
 */
public final class UserQualListener implements OnAppListener.OnHttpListener {

    public final UserMsgListActivity activity;

    public UserQualListener(UserMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int eventCode, Object... args) {
        activity.hideLoadingView();
        // qualification review
        QualActivity.launch(activity, UserSession.getUserInfo().licence);
    }
}
