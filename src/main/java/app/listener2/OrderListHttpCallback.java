/*
 * Routes HTTP results to the sales-rank view: code 24 replaces the adapter's rows with the list in
 * objArr[0], code 25 hides the loading indicator, and other codes are ignored.
 */
package app.listener2;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConXiaoshouBangView;

import java.util.List;

public final class OrderListHttpCallback implements OnAppListener.OnHttpListener {
    public final ConXiaoshouBangView view;

    public OrderListHttpCallback(ConXiaoshouBangView conXiaoshouBangView) {
        this.view = conXiaoshouBangView;
    }

    @Override // com.fendenix.yaohs.base.listener.OnAppListener.OnHttpListener
    public final void onCallback(int i, Object[] objArr) {
        ConXiaoshouBangView conXiaoshouBangView = this.view;
        if (i != 24) {
            if (i != 25) {
                return;
            }
            conXiaoshouBangView.hideViewLoading();
        } else {
            List list = (List) objArr[0];
            // getClass throws NullPointerException if the view is null, before the adapter is
            // touched.
            conXiaoshouBangView.getClass();
            conXiaoshouBangView.adapter.setNewData(list);
        }
    }
}
