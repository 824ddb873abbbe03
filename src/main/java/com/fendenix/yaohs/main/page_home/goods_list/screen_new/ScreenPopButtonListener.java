/*
 * Handles the two filter popup buttons, chosen by mode. Mode 0 empties the manufacturer and
 * specification selections in the popup's shared GoodsWords and pushes it back into both option
 * views and the middle section. Any other mode reports the words to the popup's listener with type
 * 100.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen_new;

import android.view.View;

import com.fendenix.yaohs.bean.common.GoodsWords;

public final class ScreenPopButtonListener implements View.OnClickListener {
    public final int mode;
    public final ScreenNewPop pop;

    public ScreenPopButtonListener(ScreenNewPop pop, int mode) {
        this.mode = mode;
        this.pop = pop;
    }

    @Override
    public final void onClick(View view) {
        ScreenNewPop pop = this.pop;
        switch (mode) {
            case 0:
                // 清空事件
                GoodsWords goodsWords = pop.words;
                // Without a GoodsWords there is nothing to clear, and the views are left
                // untouched.
                if (goodsWords != null) {
                    goodsWords.manufacturer.clear();
                    pop.words.specification.clear();
                    // 将数据重新设置给cjView，ggView
                    pop.cjView.setData(null, pop.words);
                    pop.ggView.setData(null, pop.words);
                    pop.setMiddleData(pop.words);
                }
                break;
            default:
                int type = ScreenNewPop.DEFAULT_TYPE;
                // 刷新事件
                if (pop.getListener() != null) {
                    pop.getListener().onCallback(100, pop.words);
                }
                // Dismissal does not depend on a listener being set, so this button always closes
                // the popup.
                pop.dismiss(); // 同时关闭窗口
                break;
        }
    }
}
