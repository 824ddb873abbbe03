package ywymin;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.user_bean.XUserBean;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyCheckView;

import session.UserSession;

/**
 * Fills the chosen-user card once the home page request has stored the user in the session
 * (code 17): login name, mobile and store name.
 */
public final class MinyCheckCallback implements OnAppListener.OnHttpListener {
    public final MinyCheckView view;

    public MinyCheckCallback(MinyCheckView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(int code, Object... obj) {
        // Other codes leave the card untouched.
        if (code == 17) {
            // Read from the session only after code 17, because the request stores the user there
            // first. The user and user_info must be non-null.
            XUserBean user = UserSession.getUserInfo();
            view.userNameView.setText(user.user_info.username);
            view.userPhoneView.setText(user.user_info.mobile);
            view.userDianView.setText(user.user_info.business_name);
        }
    }
}
