/*
 * Routes taps on the fragment's bottom menu to screens. The first callback argument is a MenuItem,
 * and its menuName, matched against fixed Chinese labels, picks the activity to start with the
 * fragment's context. The labels cover uploading qualifications for a customer, the sales ranking,
 * report history, changing the password, location reporting, goods commission, goods sales,
 * customer sales and salesperson statistics. A label that matches none of these starts nothing.
 */
package app.ywy.mine;

import android.content.Context;
import android.support.v4.media.session.UiHelpers;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.min_bean.MenuItem;
import com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka.DakaActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_history.DakaHisActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.DaikeActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.huiyuanxl_ywy.HuiyuanXliangActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.pass_ywy.UpPassActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.rank_ywy.RankActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.statistics_ywy.StatisticsActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.ticheng_ywy.TichengActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.xiaoliang_ywy.XliangActivity;

public final class MenuNavigationListener implements OnAppListener.OnViewChangeListener {
    public final MinyFragment fragment;

    public MenuNavigationListener(MinyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int type, Object... args) {
        // The callback type is ignored. args must hold at least one element, and that element must
        // be a MenuItem, or the access or the cast throws.
        MenuItem item = (MenuItem) args[0];
        // A switch on a String calls hashCode, so a null menuName throws NullPointerException.
        // Matching is exact, so any difference in the label falls to default and opens nothing.
        switch (item.menuName) {
            case "代客上传资质": {
                Context context = fragment.getContext();
                // Each case passes the fragment's context and the target activity class to
                // UiHelpers.startActivity.
                UiHelpers.startActivity(context, DaikeActivity.class);
                break;
            }
            case "销售榜": {
                Context context = fragment.getContext();
                UiHelpers.startActivity(context, RankActivity.class);
                break;
            }
            case "上报记录": {
                Context context = fragment.getContext();
                UiHelpers.startActivity(context, DakaHisActivity.class);
                break;
            }
            case "修改密码": {
                Context context = fragment.getContext();
                UiHelpers.startActivity(context, UpPassActivity.class);
                break;
            }
            case "位置上报": {
                Context context = fragment.getContext();
                UiHelpers.startActivity(context, DakaActivity.class);
                break;
            }
            case "商品提成": {
                Context context = fragment.getContext();
                UiHelpers.startActivity(context, TichengActivity.class);
                break;
            }
            case "商品销量": {
                Context context = fragment.getContext();
                UiHelpers.startActivity(context, XliangActivity.class);
                break;
            }
            case "客户销量": {
                Context context = fragment.getContext();
                UiHelpers.startActivity(context, HuiyuanXliangActivity.class);
                break;
            }
            case "业务员统计": {
                Context context = fragment.getContext();
                UiHelpers.startActivity(context, StatisticsActivity.class);
                break;
            }
            default:
                break;
        }
    }
}
