/*
 * Handles taps on HomeStateTopView's top nav grid and picks the action by the tapped entry's name.
 * "积分商城" opens a web page. "进店常购" does nothing while entry is blocked. Every other name, listed or
 * not, switches viewPager to the same index without animation.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.web.CommonWebActivity;
import session.UserSession;

public final class TopItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeStateTopView topView;

    public TopItemClickListener(HomeStateTopView v) {
        topView = v;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Out-of-range positions are ignored, which keeps navList.get in bounds.
        if(position < 0 || position >=  topView.navList.size())
            return;

        final HomeStateTopView v = topView;
        final Context ctx = v.getContext();

        switch (v.navList.get(position).name) {
            case "积分商城":
                CommonWebActivity.start(ctx, "https://appweb.mall.example/#/pointsMall");
                break;
            case "进店常购":
                if (UserSession.isEntryBlocked(ctx))
                    break;
                // otherwise falls through to switch the page
            case "全部商品":
            case "本月甄选":
            case "商城首页":
            case "畅销精品":
            default:
                // The tap position doubles as the page index, so nav entries and pages must share
                // one order.
                v.viewPager.setCurrentItem(position,false);
                break;
        }
    }
}
