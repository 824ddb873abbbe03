/*
 * Handles clicks on the goods search bar, with the mode choosing the action: 0 submits the keyword
 * through LiveGoodsSearchView.submitKeyword, and any other value opens the cart screen. Repeated
 * clicks are filtered by NoDoubleClickListener.
 */
package com.fendenix.yaohs.main.page_home.live_2026.fragment.view;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.ui.activits.CartActivity;

public final class SearchClickListener extends NoDoubleClickListener { // 搜索栏点击

    public final int mode;
    public final LiveGoodsSearchView view;

    public SearchClickListener(LiveGoodsSearchView searchview, int mod) {
        super();
        mode = mod;
        view = searchview;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (mode) {
            case 0:// 关键词搜索
                LiveGoodsSearchView.submitKeyword(view);
                break;
            // Every non-zero mode lands here, not only 1.
            default:// 点击跳转购物车
                CartActivity.launch(view.getContext());
                break;
        }
    }
}
