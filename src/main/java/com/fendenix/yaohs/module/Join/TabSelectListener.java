/*
 * Shared tab-selection handler whose type field picks the screen it serves: 0 for JoinActivity, 1
 * for MeansActivity and 2 for CouponFragment, while onTabSelected treats any other value as a
 * ViewPager. target is cast to the matching class on every callback, so the constructor arguments
 * must agree. For JoinActivity, selecting a tab restyles its custom view, resets pageIndex to 0,
 * copies the tab position into pageType, shows the loading popup and calls loadGoods. Unselecting
 * a JoinActivity tab restores the plain 14sp style.
 */
package com.fendenix.yaohs.module.Join;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.module.means.MeansActivity;
import com.fendenix.yaohs.module.means.fragment.CouponFragment;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final int type;
    public final Object target;

    public TabSelectListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.type) {
            case 0:
                // Needs the tab to carry a custom view containing tv_tab_name, as JoinActivity
                // sets up. If getCustomView returned null, this line would throw.
                TextView tvTabName = tab.getCustomView().findViewById(R.id.tv_tab_name);
                tvTabName.setSelected(true);
                tvTabName.setTextSize(16);
                tvTabName.getPaint().setFakeBoldText(true);

                JoinActivity activity = (JoinActivity) this.target;
                // Resetting pageIndex first makes loadGoods replace the list instead of appending
                // to it.
                activity.pageIndex = 0;
                // Tab position maps directly to pageType, so the tab order must stay as
                // JoinActivity builds it.
                activity.pageType = tab.getPosition();
                activity.loadingPop.show();
                activity.loadGoods();
                break;
            case 1:
                String[] tabNames = MeansActivity.tabNames;
                MeansActivity activity1 = (MeansActivity) this.target;
                activity1.updateTabStyle(tab, true);
                // The tab's text, not its position, decides which fragment is shown.
                activity1.showFragment(tab.getText().toString());
                break;
            case 2:
                tvTabName = tab.getCustomView().findViewById(R.id.tv_tab_name);
                tvTabName.setSelected(true);
                tvTabName.getPaint().setFakeBoldText(true);
                // Coupon tabs use 14sp when selected and 13sp when unselected, unlike the Join
                // tabs' 16sp and 14sp.
                tvTabName.setTextSize(14);

                int position = tab.getPosition();
                CouponFragment fragment = (CouponFragment) this.target;
                // Only positions 0 to 2 switch fragments, and any other position leaves the
                // current one showing.
                switch (position) {
                    case 0:
                        fragment.showTabFragment(fragment.notUseredFragment);
                        break;
                    case 1:
                        fragment.showTabFragment(fragment.oweredFragment);
                        break;
                    case 2:
                        fragment.showTabFragment(fragment.expiredFragment);
                }
                break;
            // Any other type treats target as a ViewPager and moves it to the tab's position.
            default:
                ((ViewPager) this.target).setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Mirrors the styling in onTabSelected. Types other than 0 to 2 do nothing here.
        switch (this.type) {
            case 0:
                TextView tvTabName = tab.getCustomView().findViewById(R.id.tv_tab_name);
                tvTabName.setSelected(false);
                tvTabName.setTextSize(14);
                tvTabName.getPaint().setFakeBoldText(false);
                break;
            case 1:
                String[] tabNames = MeansActivity.tabNames;
                MeansActivity activity = (MeansActivity) this.target;
                activity.updateTabStyle(tab, false);
                break;
            case 2:
                 tvTabName = tab.getCustomView().findViewById(R.id.tv_tab_name);
                tvTabName.setSelected(false);
                tvTabName.getPaint().setFakeBoldText(false);
                tvTabName.setTextSize(13);
                break;
        }
    }

    /**
     * Reselecting a Join tab does nothing, so tapping the current category does not reload.
     * MeansActivity re-shows the fragment by tab name.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        switch (this.type) {
            case 0:
                break;
            case 1:
                String[] tabNames = MeansActivity.tabNames;
                String selectedName = tab.getText().toString();
                MeansActivity activity = (MeansActivity) this.target;
                activity.showFragment(selectedName);
                break;
        }
    }
}
