package app.listener2;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConLangyaBangView;

/**
 * Region strip of ConLangyaBangView: "全国" asks for address type 1, "省区" for type 2; the ranking reloads only
 * when the type changes. Any other label is ignored.
 */
public final class LangyaRegionListener implements OnAppListener.OnViewChangeListener {
    public final ConLangyaBangView view;

    public LangyaRegionListener(ConLangyaBangView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        // objArr[1] carries the label; objArr[0] and the code are not read.
        String label = (String) objArr[1];
        // 0 stands for an unknown label here, and in address_type for no region chosen yet. That
        // is why the first pick only stores the type.
        int type = "全国".equals(label) ? 1 : "省区".equals(label) ? 2 : 0;
        if (type != 0 && view.searchBean.address_type != type) {
            int was = view.searchBean.address_type;
            view.searchBean.address_type = type;
            // The first selection comes from initFilters, whose time strip sets the dates and loads next.
            if (was != 0) view.loadData();
        }
    }
}
