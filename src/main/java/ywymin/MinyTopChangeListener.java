package ywymin;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.user_bean.XUserBean;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyTopView;

/**
 * Receives the user that MinyUserView has shown (obj[0]), puts the salesman's signature into the
 * top view, then passes the callback on to the outer listener, if any.
 */
public final class MinyTopChangeListener implements OnAppListener.OnViewChangeListener {
    public final MinyTopView topView;
    public final OnAppListener.OnViewChangeListener listener;

    public MinyTopChangeListener(MinyTopView topView, OnAppListener.OnViewChangeListener listener) {
        this.topView = topView;
        this.listener = listener;
    }

    @Override
    public final void onCallback(int code, Object... obj) {
        // Needs obj[0] to be an XUserBean with ywy_user_info set. An empty obj or another type
        // throws before the outer listener hears anything.
        topView.setQm(((XUserBean) obj[0]).ywy_user_info.sign);
        // The outer listener is optional and gets the same code and arguments.
        if (listener != null) {
            listener.onCallback(code, obj);
        }
    }
}
