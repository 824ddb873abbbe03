/*
 * Change listener that reloads the popup's manufacturer options on every callback, without reading
 * the type or payload it receives.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen_new;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class ScreenPopCountListener implements OnAppListener.OnViewChangeListener {
    public final ScreenNewPop pop;

    public ScreenPopCountListener(ScreenNewPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onCallback(int type, Object... objects) {
        int defaultType = ScreenNewPop.DEFAULT_TYPE;
        ScreenNewPop pop = this.pop;
        // 及时加载对应的厂家
        pop.loadManufacturers();
    }
}
