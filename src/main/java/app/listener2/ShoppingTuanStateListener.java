package app.listener2;

import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.GaikuangBean;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConShoppingTuanView;
import com.fendenix.yaohs.tools.DateUtils;

import java.util.ArrayList;

/**
 * Period strip of ConShoppingTuanView: the chosen label (objArr[1]: "今日", "本周" or "本月") becomes a date range,
 * and the team's record of that range (code 17 carries a GaikuangBean) fills the figures.
 */
public final class ShoppingTuanStateListener implements OnAppListener.OnViewChangeListener {
    public final ConShoppingTuanView view;

    public ShoppingTuanStateListener(ConShoppingTuanView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        // objArr[1] must be a label getDateRange knows; index 0 is the start date and 1 the end
        // date.
        ArrayList range = DateUtils.getDateRange((String) objArr[1], null);
        // Only code 17 fills the figures. On any other answer they keep their previous values.
        PublicHttp.getInstance().getTuanduiJilu((String) range.get(0), (String) range.get(1), (code, data) -> {
            if (code == 17) {
                ConShoppingTuanView.bindData(view, (GaikuangBean) data[0]);
            }
        });
    }
}
