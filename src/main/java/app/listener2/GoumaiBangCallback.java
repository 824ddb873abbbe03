package app.listener2;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.YwyBangRoot;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConGoumaiBangView;

/**
 * Answer of the ranking request of ConGoumaiBangView: code 24 carries the YwyBangRoot whose list fills the
 * adapter, code 25 (the request ended) hides the loading state.
 */
public final class GoumaiBangCallback implements OnAppListener.OnHttpListener {
    public final ConGoumaiBangView view;

    public GoumaiBangCallback(ConGoumaiBangView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        if (i == 24) {
            // objArr[0] must be a YwyBangRoot. Its list replaces the adapter data rather than
            // adding to it.
            view.adapter.setNewData(((YwyBangRoot) objArr[0]).list);
        } else if (i == 25) {
            view.hideViewLoading();
        }
    }
}
