package addgoods;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_ywymy.view.YwyAddGoodsActivity;

/**
 * Relays a keyword from the activity's GoodsSearchView (code 100, data[0]) to the goods list and
 * reloads it; other codes are ignored.
 */
public final class SearchViewChangeListener implements OnAppListener.OnViewChangeListener {

    public final YwyAddGoodsActivity activity;

    public SearchViewChangeListener(YwyAddGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int which, Object... data) {
        // Only code 100 carries a keyword. data[0] must then be a String or null, or the cast
        // throws.
        if (which == 100) {
            activity.searchBean.edt_string = (String) data[0];
            // The list is handed the activity's search bean, which now holds the new keyword,
            // before it reloads.
            activity.goodsListView.searchParams = activity.searchBean;
            activity.goodsListView.refreshLoading();
        }
    }
}
