/*
 * Shows one of several list screens in a single activity. launch puts "type" and "more" extras on
 * the intent. onCreateUI reads type, sets the matching title, and hands a new fragment with empty
 * arguments to showFragment, which swaps it into the fragment_list container. A missing intent or
 * an unknown type closes the activity.
 */
package com.fendenix.yaohs.ui.activits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.module.collection.CollectionFragment;
import com.fendenix.yaohs.module.means.other.AssetUseLogFragment;
import com.fendenix.yaohs.module.means.other.CashRecdFragment;
import com.fendenix.yaohs.module.regular.RegularListFragment;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.fendenix.yaohs.ui.fragments.OrderPeriodListFragment;

public class CommonListActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    /**
     * type picks the screen: 1 regular list, 2 collection, 3 cash records, 4 order periods, 5
     * asset use log. Any other value makes onCreateUI finish.
     */
    public static void launch(Context context, int type, boolean more) {
        Intent intent = new Intent(context, CommonListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("more", more);
        context.startActivity(intent);
    }

    /**
     * Every list type is shown in the same container, R.id.fragment_list.
     */
    public final void showFragment(BaseListXFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes the fragment shown before it, so a second call replaces the list instead
        // of stacking it.
        transaction.replace(R.id.fragment_list, fragment, null);
        // commit schedules the change asynchronously, so the fragment is not attached when this
        // returns.
        transaction.commit();
    }

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without an intent there is no type to read, so the activity closes before any extra is
        // accessed.
        if (intent == null) {
            finish();
            return;
        }
        // A missing extra gives -1, which falls into the default branch and finishes.
        int type = intent.getIntExtra("type", -1);
        switch (type) {
            case 1: {
                tvTitleCenter.setText("常购清单");
                // Each list fragment gets an empty Bundle, so none receives extra parameters from
                // here.
                Bundle args = new Bundle();
                RegularListFragment fragment = new RegularListFragment();
                fragment.setArguments(args);
                showFragment(fragment);
                break;
            }
            case 2: {
                tvTitleCenter.setText("我的收藏");
                Bundle args = new Bundle();
                CollectionFragment fragment = new CollectionFragment();
                fragment.setArguments(args);
                showFragment(fragment);
                break;
            }
            case 3: {
                tvTitleCenter.setText("提现记录");
                Bundle args = new Bundle();
                CashRecdFragment fragment = new CashRecdFragment();
                fragment.setArguments(args);
                showFragment(fragment);
                break;
            }
            case 4: {
                tvTitleCenter.setText("账期汇总订单");
                Bundle args = new Bundle();
                OrderPeriodListFragment fragment = new OrderPeriodListFragment();
                fragment.setArguments(args);
                showFragment(fragment);
                break;
            }
            case 5: {
                tvTitleCenter.setText("红包使用记录");
                Bundle args = new Bundle();
                AssetUseLogFragment fragment = new AssetUseLogFragment();
                fragment.setArguments(args);
                showFragment(fragment);
                break;
            }
            default: {
                // Unknown types leave nothing to show, so the activity closes instead of showing
                // an empty container.
                finish();
                break;
            }
        }

    }

    @OnClick({R.id.iv_btn_back})
    public void onViewClicked(View view) {
        // Only the back button is wired here, and it just closes the list screen.
        if (view.getId() == R.id.iv_btn_back) {
            finish();
        }
    }

}
