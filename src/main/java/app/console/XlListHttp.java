/*
 * Handles list request results for ConsoleXlListView: code 24 passes data[0], a raw List, straight
 * to the list, code 25 only hides loading, and other codes are ignored.
 */
package app.console;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleXlListView;

import java.util.List;

public final class XlListHttp implements OnAppListener.OnHttpListener {
    public XlListHttp(ConsoleXlListView owner) {
        this.list = owner;
    }

    @Override
    public final void onCallback(int code, Object ... data) {
        switch (code) {
            case 24:
                // The top view is added only while the adapter has no header, so repeated
                // successful loads do not stack headers.
                if (list.getAdapter().getHeaderLayoutCount() == 0) {
                    list.getAdapter().addHeaderView(ConsoleXlListView.getTopViewOf(list));
                }
                List bean = (List) data[0];
                list.simpleRequestData(bean, 0, 0);
                break;
            case 25:
                list.hideLoading();
                break;
        }
    }

    public final ConsoleXlListView list;
}
