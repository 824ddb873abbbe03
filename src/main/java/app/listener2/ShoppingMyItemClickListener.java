/*
 * Handles a tap on one figure of ConShoppingMyView, keyed by the index fixed at construction.
 * Indices 1 and 4 open a sales screen directly. Every other index builds a PostSearchBean from the
 * checked period in the view's state strip and opens OrderYwyActivity with it. Taps are handled in
 * onNoDoubleClick, the method NoDoubleClickListener declares.
 */
package app.listener2;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.UiHelpers;
import android.view.View;

import com.fendenix.yaohs.bean.ywy.ConStateBean;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConShoppingMyView;
import com.fendenix.yaohs.main_ywy.page_ywymy.huiyuanxl_ywy.HuiyuanXliangActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy.OrderYwyActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.xiaoliang_ywy.XliangActivity;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import java.util.ArrayList;

/**
 * A tap on one of the five figures of ConShoppingMyView (0 sales, 1 customers, 2 orders, 3 unit
 * price, 4 goods): customers open the customer sales, goods the goods sales, the others the order
 * list filtered to the period chosen in the view's strip.
 */
public final class ShoppingMyItemClickListener extends NoDoubleClickListener {
    public final ConShoppingMyView view;
    /**
     * Position of the figure; every value other than 1 and 4 falls through to the order list.
     */
    public final int index;

    public ShoppingMyItemClickListener(ConShoppingMyView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        Context context = view.getContext();
        switch (index) {
            case 1:
                UiHelpers.startActivity(context, HuiyuanXliangActivity.class);
                return;
            case 4:
                UiHelpers.startActivity(context, XliangActivity.class);
                return;
            default:
                PostSearchBean searchBean = new PostSearchBean();
                // The loop does not stop at the first checked item, so when several are checked
                // the last one's range wins; with none checked, start_time and end_time stay
                // unset.
                for (ConStateBean item : view.stateView.items) {
                    if (item.isCheck) {
                        // The returned list is read as two entries: index 0 is the start and index
                        // 1 is the end, both cast to String.
                        ArrayList range = DateUtils.getDateRange(item.txt, null);
                        searchBean.start_time = (String) range.get(0);
                        searchBean.end_time = (String) range.get(1);
                    }
                }
                // OrderYwyActivity hands this bean to its "全部" tab.
                Intent intent = new Intent(context, OrderYwyActivity.class);
                intent.putExtra("stateName", "全部");
                intent.putExtra("PostSearchBean", searchBean);
                context.startActivity(intent);
        }
    }
}
