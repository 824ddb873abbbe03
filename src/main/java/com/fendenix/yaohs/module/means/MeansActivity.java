/*
 * Shows an asset screen whose tab strip lists four of the nine names in tabNames. For the selected
 * tab it shows the fragment found by matching the tab text against tabNames. Fragments are created
 * lazily and cached at the same index. Each is added with its name as tag, then switched by hide
 * and show rather than replaced, so it keeps its state. onCreateUI builds the tabs, attaches
 * TabSelectListener, then selects the tab named by the "icount" extra, falling back to the first
 * tab.
 */
package com.fendenix.yaohs.module.means;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.module.Join.TabSelectListener;
import com.fendenix.yaohs.module.means.fragment.BalanceFragment;
import com.fendenix.yaohs.module.means.fragment.BalanceFragment2;
import com.fendenix.yaohs.module.means.fragment.BoutiqueFragment;
import com.fendenix.yaohs.module.means.fragment.CouponFragment;
import com.fendenix.yaohs.module.means.fragment.CreditFragment;
import com.fendenix.yaohs.module.means.fragment.ExplosiveGoldFragment;
import com.fendenix.yaohs.module.means.fragment.GoldCoinFragment;
import com.fendenix.yaohs.module.means.fragment.PointsFragment;
import com.fendenix.yaohs.module.means.fragment.RedPacketFragment;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MeansActivity extends BaseActivity {
    /**
     * Master name list. A name's position is the fragment index used by showFragment and by the
     * launch extra, and each name also serves as that fragment's tag.
     */
    public static final String[] tabNames = {"余额", "账期", "积分", "精品积分", "爆品金", "红包", "充值余额", "积分金币", "优惠券"};
    /**
     * Parallel to tabNames; an entry stays null until that fragment is first needed.
     */
    public final Fragment[] fragments = new Fragment[9];
    /**
     * The visible fragment. showFragment hides it before showing another.
     */
    public Fragment currentFragment;
    /**
     * Stays -1 when no extra was supplied, which leaves the first tab selected.
     */
    public int pendingIndex = -1;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.means_tab)
    TabLayout means_tab;

    /**
     * haveIndex is a tabNames index, not a tab position. For example, 5 opens the third tab, while
     * a name with no tab, such as index 1, falls back to the first tab.
     */
    public static void start(Context context, int haveIndex) {
        Intent intent = new Intent(context, MeansActivity.class);
        intent.putExtra("icount", haveIndex);
        context.startActivity(intent);
    }

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_means);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            pendingIndex = intent.getIntExtra("icount", -1);
        }
        tvTitleCenter.setText("我的资产");
        List<String> tabS = new ArrayList<>();;
        means_tab.removeAllTabs();
        // Only these four names get tabs. Each must equal a tabNames entry exactly, or
        // showFragment finds no fragment for it.
        tabS.add("余额");tabS.add("积分");tabS.add("红包");tabS.add("优惠券");;
        if (tabS.isEmpty()) {
            finish();
            return;
        }
        for (int i = 0; i < tabS.size(); i++) {
            String title = tabS.get(i);
            TabLayout.Tab tab = means_tab.newTab();
            tab.setText(title);
            // The custom layout's tv_tab_name shows the text and is restyled by updateTabStyle,
            // starting at the unselected size of 14.
            tab.setCustomView(R.layout.tab_item_text);
            //设置初始样式
            View customView = tab.getCustomView();
            TextView tv = customView.findViewById(R.id.tv_tab_name);
            tv.setText(title);
            tv.setTextSize(14);
            // The first tab is selected as it is added. The listener is attached only after this
            // loop, so that selection fires no callback.
            means_tab.addTab(tab, means_tab.getTabCount() == 0);
        }
        //4.监听 Tab切换
        means_tab.addOnTabSelectedListener(new TabSelectListener(this, 1));
        //5.页面初始化定位
        int index = 0;//默认第一个Tab
        // The range check guards the tabNames lookup. The chosen name is then searched for among
        // the built tabs, so pendingIndex 5 resolves to tab position 2.
        if (pendingIndex >= 0 && pendingIndex < tabNames.length) {
            //根据 pendingIndex 找到对应 Tab
            String targetName;
            targetName = tabNames[pendingIndex];
            for (int i = 0; i < tabS.size(); i++) {
                if (tabS.get(i).equals(targetName)) {
                    index = i;
                    break;
                }
            }
        }
        //6.选中该 Tab 并触发回调（模拟正常切换）
        TabLayout.Tab currentTab = means_tab.getTabAt(index);
        if (currentTab != null) {
            // Selecting also fires TabSelectListener; the manual style update and showFragment
            // below repeat that work, and showFragment ignores the repeat because the fragment is
            // already current.
            // select() throws IllegalArgumentException when the tab is not attached to a TabLayout.
            currentTab.select();//这里已经触发 TabSelectListener中回调了
            //手动更新样式和 Fragment（避免依赖回调）
            updateTabStyle(currentTab, true);
            // The tab text is the only link to its fragment; it comes from the same string as the
            // custom view's text.
            String title = currentTab.getText().toString();
            showFragment(title);
        }
    }

    /**
     * A selected tab gets the selected state and bold text at size 15; an unselected tab gets
     * plain text at 14. Tabs without a custom view are left unchanged.
     */
    public static void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab != null && tab.getCustomView() != null) {
            TextView tvName = tab.getCustomView().findViewById(R.id.tv_tab_name);
            tvName.setSelected(isSelected);
            tvName.getPaint().setFakeBoldText(isSelected);
            tvName.setTextSize(isSelected ? 15 : 14);
        }
    }

    /**
     * Maps the title to its tabNames index. A title not in that list returns with nothing changed.
     */
    public final void showFragment(String title) {
        int index = -1;
        for (int i = 0; i < tabNames.length; i++) {
            if (tabNames[i].equals(title)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        Fragment fragment;
        if (index < fragments.length) {
            // After the activity is recreated, the FragmentManager can already hold a fragment
            // under this tag, so that fragment is reused before a new one is built.
            if (fragments[index] == null) {
                fragments[index] = getSupportFragmentManager().findFragmentByTag(tabNames[index]);
            }
            // 懒加载：首次显示时创建Fragment
            if (fragments[index] == null) {
                // Each new fragment gets an empty argument bundle. The case number is the tabNames
                // index, so both lists must keep the same order.
                Bundle args = new Bundle();
                switch (index) {
                    case 0:
                        fragment = new BalanceFragment();
                        fragment.setArguments(args);
                        fragments[0] = fragment;
                        break;
                    case 1:
                        fragment = new CreditFragment();
                        fragment.setArguments(args);
                        fragments[1] = fragment;
                        break;
                    case 2:
                        fragment = new PointsFragment();
                        fragment.setArguments(args);
                        fragments[2] = fragment;
                        break;
                    case 3:
                        fragment = new BoutiqueFragment();
                        fragment.setArguments(args);
                        fragments[3] = fragment;
                        break;
                    case 4:
                        fragment = new ExplosiveGoldFragment();
                        fragment.setArguments(args);
                        fragments[4] = fragment;
                        break;
                    case 5:
                        fragment = new RedPacketFragment();
                        fragment.setArguments(args);
                        fragments[5] = fragment;
                        break;
                    case 6:
                        fragment = new BalanceFragment2();
                        fragment.setArguments(args);
                        fragments[6] = fragment;
                        break;
                    case 7:
                        fragment = new GoldCoinFragment();
                        fragment.setArguments(args);
                        fragments[7] = fragment;
                        break;
                    case 8:
                        fragment = new CouponFragment();
                        fragment.setArguments(args);
                        fragments[8] = fragment;
                        break;
                }
            }
            fragment = fragments[index];
        } else {
            fragment = null;
        }
        // A transaction is built only when the target differs from the current fragment.
        if (fragment != null && fragment != currentFragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = UiHelpers.beginTransaction(fragmentManager, fragmentManager);
            // With no current fragment, as on the first show or after recreation, every fragment
            // found under a tabNames tag except the target is hidden, so restored fragments cannot
            // overlap it.
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            } else {
                for (String name : tabNames) {
                    Fragment restored = fragmentManager.findFragmentByTag(name);
                    if (restored != null && restored != fragment) {
                        transaction.hide(restored);
                    }
                }
            }
            // The first showing adds the fragment to fragment_content under its name tag, which
            // the tag lookups above rely on; after that it is only shown.
            if (!fragment.isAdded()) {
                transaction.add(R.id.fragment_content, fragment, tabNames[index]);
            } else {
                transaction.show(fragment);
            }
            // commitAllowingStateLoss lets the switch go through even after the state has been
            // saved, although the change may then be missing from that saved state.
            transaction.commitAllowingStateLoss();
            currentFragment = fragment;
        }
    }

    /**
     * Bound to the back button through the OnClick annotation; the id check limits finish to that
     * button.
     */
    @OnClick(R.id.iv_btn_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_btn_back) {
            finish();
        }
    }
}
