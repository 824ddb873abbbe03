/*
 * Builds the gold-coin exchange screen. It sets up the title bar and fills the content area with a
 * GoldCoinListFragment. It also creates an AdvFragment that PosterCallback later fills through
 * setDatas. The right-hand title link closes this screen and opens MeansActivity.
 */
package com.fendenix.yaohs.ui.activits;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.module.means.MeansActivity;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.fendenix.yaohs.ui.base.AdvFragment;
import com.fendenix.yaohs.ui.fragments.GoldCoinListFragment;

public class GoldCoinChangeActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    public static final int INITIAL_STATE = 0;
    /**
     * Public so PosterCallback can reach it, which means a poster response has to arrive after
     * onCreateUI has assigned this field.
     */
    public AdvFragment advFragment;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goldcoin_change);
        ButterKnife.bind(this);

        tvTitleCenter.setText("金币兑换");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("我的金币");

        advFragment = AdvFragment.newInstance();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The list fragment gets an empty Bundle, so it receives no arguments, and replace() swaps
        // out whatever already sits in fragment_content.
        Bundle bundle = new Bundle();
        Fragment fragment = new GoldCoinListFragment();
        fragment.setArguments(bundle);
        transaction.replace(R.id.fragment_content, fragment);
        transaction.commit();
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_title_right:
                // finish() only marks this activity to close, so the start call below still runs
                // with this activity as its context.
                finish();
                MeansActivity.start(this, 7);
                break;
        }
    }
}
