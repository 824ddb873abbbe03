/*
 * One click listener class serves several screens: the type given at construction picks the
 * action, and target is cast to the class that action expects. Depending on the type, a click
 * opens a detail screen, hides a pop-up, submits a search, or validates a date range and refreshes
 * a list.
 */
package app.listener2;

import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_afront.pop.LevelPop;
import com.fendenix.yaohs.main.page_home.zone_all.pop.XInputNumPop;
import com.fendenix.yaohs.main.page_min.coupon_shop.pop.CoushopMsgPop;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConXiaoshouBangView;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleGmDelActivity;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleGmListView;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleLYDelActivity;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleListView;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleXLDelActivity;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleXlListView;
import com.fendenix.yaohs.main_ywy.page_view.EdtYwySearchView;

import toast.ToastUtils;

public final class NoDoubleClickListener extends com.fendenix.yaohs.tools.NoDoubleClickListener {
    /**
     * Selects the branch in onNoDoubleClick; types 0 to 6 have their own cases, and every other
     * value hides a LevelPop.
     */
    public final int type;
    /**
     * Must be an instance of the class the type's branch casts to, or the click throws
     * ClassCastException.
     */
    public final Object target;

    public NoDoubleClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.fendenix.yaohs.tools.NoDoubleClickListener
    public final void onNoDoubleClick(View v) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                ConXiaoshouBangView conXiaoshouBangView = (ConXiaoshouBangView) obj;
                // Type 0 opens ConsoleXLDelActivity from the sales-rank view's context.
                android.support.v4.media.session.UiHelpers.startActivity(conXiaoshouBangView.getContext(), ConsoleXLDelActivity.class);
                return;
            case 1:
                ((XInputNumPop) obj).hide();
                return;
            case 2:
                // Types 2, 3 and 4 share one flow on different activities. Each reads the start
                // and end date texts and shows a toast and stops if either is empty, checking the
                // start first. Otherwise it writes both dates into the activity's search bean and
                // refreshes its list.
                ConsoleGmDelActivity consoleGmDelActivity = (ConsoleGmDelActivity) obj;
                String charSequence = consoleGmDelActivity.timeStartView.getText().toString();
                String charSequence2 = consoleGmDelActivity.timeEndView.getText().toString();
                // Only emptiness is tested; the two dates are not compared.
                if (TextUtils.isEmpty(charSequence)) {
                    ToastUtils.show("请选择开始日期");
                    return;
                } else if (TextUtils.isEmpty(charSequence2)) {
                    ToastUtils.show("请选择结束日期");
                    return;
                } else {
                    PostSearchBean postSearchBean = consoleGmDelActivity.searchBean;
                    postSearchBean.start_time = charSequence;
                    postSearchBean.end_time = charSequence2;
                    ConsoleGmListView gmListView = consoleGmDelActivity.listView;
                    // The list view gets the same bean object, so it reads the dates just written
                    // before refreshLoading runs.
                    gmListView.searchBean = postSearchBean;
                    gmListView.refreshLoading();
                    return;
                }
            case 3:
                ConsoleLYDelActivity consoleLYDelActivity = (ConsoleLYDelActivity) obj;
                String charSequence3 = consoleLYDelActivity.timeStartView.getText().toString();
                String charSequence4 = consoleLYDelActivity.timeEndView.getText().toString();
                if (TextUtils.isEmpty(charSequence3)) {
                    ToastUtils.show("请选择开始日期");
                    return;
                } else if (TextUtils.isEmpty(charSequence4)) {
                    ToastUtils.show("请选择结束日期");
                    return;
                } else {
                    PostSearchBean postSearchBean2 = consoleLYDelActivity.searchBean;
                    postSearchBean2.start_time = charSequence3;
                    postSearchBean2.end_time = charSequence4;
                    ConsoleListView lyListView = consoleLYDelActivity.listView;
                    // As in type 2, the bean is shared with ConsoleListView before its refresh.
                    lyListView.searchBean = postSearchBean2;
                    lyListView.refreshLoading();
                    return;
                }
            case 4:
                ConsoleXLDelActivity consoleXLDelActivity = (ConsoleXLDelActivity) obj;
                String charSequence5 = consoleXLDelActivity.timeStartView.getText().toString();
                String charSequence6 = consoleXLDelActivity.timeEndView.getText().toString();
                if (TextUtils.isEmpty(charSequence5)) {
                    ToastUtils.show("请选择开始日期");
                    return;
                } else if (TextUtils.isEmpty(charSequence6)) {
                    ToastUtils.show("请选择结束日期");
                    return;
                } else {
                    PostSearchBean postSearchBean3 = consoleXLDelActivity.searchBean;
                    postSearchBean3.start_time = charSequence5;
                    postSearchBean3.end_time = charSequence6;
                    ConsoleXlListView xlListView = consoleXLDelActivity.listView;
                    // Same flow, feeding the shared bean to ConsoleXlListView.
                    xlListView.searchBean = postSearchBean3;
                    xlListView.refreshLoading();
                    return;
                }
            // Types 1 and 5 and the default only hide their pop-up; type 6 hands the search view
            // to its static submitSearch.
            case 5:
                ((CoushopMsgPop) obj).hide();
                return;
            case 6:
                EdtYwySearchView.submitSearch((EdtYwySearchView) obj);
                return;
            // Any type outside 0 to 6 lands here, so target must then be a LevelPop.
            default:
                ((LevelPop) obj).hide();
                return;
        }
    }
}
