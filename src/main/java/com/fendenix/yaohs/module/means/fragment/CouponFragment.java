/*
 * Hosts three coupon tabs (unused, used and expired), each backed by a CouponTabFragment with
 * status 0, 1 or -1. onCreateView builds the view once and caches it in rootView, so later calls
 * return the same tab bar and child fragments. The first tab is styled as selected and its
 * fragment is shown right away. Later tab changes go to TabSelectListener with code 2.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.module.Join.TabSelectListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;

public class CouponFragment extends Fragment {
    public CouponTabFragment expiredFragment;
    public TabLayout mTabLayout;
    public CouponTabFragment notUseredFragment;
    public CouponTabFragment oweredFragment;
    public View rootView;

    /**
     * Puts the given tab fragment into the fragment_coupon container, replacing whichever one was
     * there. commit schedules the change instead of running it immediately.
     */
    public final void showTabFragment(CouponTabFragment couponTabFragment) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_coupon, couponTabFragment, null);
        transaction.commit();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflation and tab setup run only on the first call; later calls return the cached root,
        // so tabs are not added a second time.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_means_coupon, viewGroup, false);
            this.mTabLayout = (TabLayout) this.rootView.findViewById(R.id.coupon_means_tab);
            this.notUseredFragment = CouponTabFragment.newInstance(0);
            this.oweredFragment = CouponTabFragment.newInstance(1);
            this.expiredFragment = CouponTabFragment.newInstance(-1);
            ArrayList<String> arrayList = new ArrayList<>();
            // Clears any tabs the layout declared, so only the three added below remain, in this
            // order.
            this.mTabLayout.removeAllTabs();
            arrayList.add( "未使用" );
            arrayList.add("已使用");
            arrayList.add("已过期");
            for (int i = 0; i < arrayList.size(); i++) {
                TabLayout.Tab tab = this.mTabLayout.newTab();
                tab.setText((CharSequence) arrayList.get(i));
                TabLayout tabLayout = this.mTabLayout;
                // The second argument selects a tab only when none has been added yet, so tab 0
                // starts out selected.
                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            }
            for (int j = 0; j < arrayList.size(); j++) {
                TabLayout.Tab tab = this.mTabLayout.getTabAt(j);
                // Custom views are set in a second pass after all tabs exist. Each one gets 13sp
                // text, and the first is raised to bold 14sp to mark the selection.
                tab.setCustomView(R.layout.tab_item_text);
                View view = tab.getCustomView();
                // Fails at once if the custom tab layout did not produce a view, instead of
                // failing later in findViewById.
                Objects.requireNonNull(view);
                TextView textView = (TextView) view.findViewById(R.id.tv_tab_name);
                textView.setText((String) arrayList.get(j));
                textView.setTextSize(13);
                if (j == 0) {
                    textView.setSelected(true);
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextSize(14);
                    // This call gives the screen its first content. The listener is attached only
                    // after the tabs are added, so selecting tab 0 above does not trigger a
                    // switch.
                    showTabFragment(this.notUseredFragment);
                }
            }
            this.mTabLayout.addOnTabSelectedListener(new TabSelectListener(this, 2));
        }
        return this.rootView;
    }
}
