/*
 * Handles list request results for ConsoleGmListView: code 24 shows the list inside a YwyBangRoot,
 * code 25 only hides the loading state, and any other code is ignored.
 */
package app.console;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.YwyBangRoot;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleGmListView;

public final class GmListHttp implements OnAppListener.OnHttpListener {
    public GmListHttp(ConsoleGmListView owner) {
        this.list = owner;
    }

    @Override
    public final void onCallback(int code, Object ... data) {
        switch (code) {
            case 24:
                // The top view is added only while the adapter has no header, so repeated
                // successful loads do not stack headers.
                if (list.getAdapter().getHeaderLayoutCount() == 0) {
                    list.getAdapter().addHeaderView(ConsoleGmListView.getTopViewOf(list));
                }
                YwyBangRoot bean = (YwyBangRoot) data[0];
                list.simpleRequestData(bean.list, 0, 0);
                break;
            case 25:
                list.hideLoading();
                break;
        }
    }

    public final ConsoleGmListView list;
}
