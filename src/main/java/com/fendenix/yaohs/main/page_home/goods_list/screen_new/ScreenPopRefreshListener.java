/*
 * Change listener that reloads the popup's specification options on every callback; the type and
 * arguments passed in are not read.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen_new;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class ScreenPopRefreshListener implements OnAppListener.OnViewChangeListener {
    public final ScreenNewPop pop;

    public ScreenPopRefreshListener(ScreenNewPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onCallback(int type, Object... objects) {
        int defaultType = ScreenNewPop.DEFAULT_TYPE;
        ScreenNewPop pop = this.pop;
        // 加载新的
        pop.loadSpecifications();
    }
}
