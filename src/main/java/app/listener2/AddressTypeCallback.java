/*
 * Reacts to a region choice by setting the sales-rank search's address_type and reloading the
 * rank.
 */
package app.listener2;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConXiaoshouBangView;

public final class AddressTypeCallback implements OnAppListener.OnViewChangeListener {
    public final ConXiaoshouBangView view;

    public AddressTypeCallback(ConXiaoshouBangView conXiaoshouBangView) {
        this.view = conXiaoshouBangView;
    }

    @Override // com.fendenix.yaohs.base.listener.OnAppListener.OnViewChangeListener
    public final void onCallback(int i, Object[] objArr) {
        String str = (String) objArr[1];
        // getClass throws NullPointerException when the label at index 1 is null.
        str.getClass();
        ConXiaoshouBangView view = this.view;
        // Only two labels act: 全国 maps to 1 and 省区 to 2. A reload happens only when the type
        // actually changes, and any other label does nothing.
        if (!str.equals("全国")) {
            if (str.equals("省区") && view.searchBean.address_type != 2) {
                view.searchBean.address_type = 2;
                view.loadSalesRank();
                return;
            }
            return;
        }
        if (view.searchBean.address_type != 1) {
            view.searchBean.address_type = 1;
            view.loadSalesRank();
        }
    }
}
