/*
 * HTTP callback that refreshes the member level label and icon on the mine page's top view from
 * the vip info held in UserSession.
 */
package app.mine;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main.page_min.min.view.MinTopView;
import com.fendenix.yaohs.tools.ImageLoader;

import session.UserSession;

public final class RankInfoHttpListener implements OnAppListener.OnHttpListener {
    public final MinTopView view;

    public RankInfoHttpListener(MinTopView view) {
        this.view = view;
    }

    /**
     * Code and args are ignored, so both values are read back from the session whatever the
     * result.
     */
    @Override
    public void onCallback(int code, Object... args) {
        //刷新当前会员等级信息
        view.levelView.setText(UserSession.getVipInfo().current_rank_name);
        ImageLoader.loadGoodsImage(view.levelIcon,UserSession.getVipInfo().current_rank_info.icon_url);
    }
}
