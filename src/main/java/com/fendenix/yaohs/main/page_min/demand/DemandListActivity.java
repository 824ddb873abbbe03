/*
 * Lists the user's purchase requests by hosting a DemandListFragment in fragment_content, with a
 * back button and an "添加" action that opens DemandAddActivity. The fragment is looked up first, so
 * a recreated activity reuses the one the FragmentManager restored instead of adding a second
 * copy. onResume asks the fragment to refresh, so the list reloads each time the screen comes
 * back, including after the add screen closes.
 */
package com.fendenix.yaohs.main.page_min.demand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.main.page_min.demand.fragment.DemandListFragment;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;

/*
 *我的求购信息处理
 */
public class DemandListActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    public DemandListFragment demandFragment;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_demand);
        ButterKnife.bind(this);

        tvTitleCenter.setText("我的求购");
        tvTitleRight.setText("添加");

        //fragment:求购信息列表
        FragmentManager manager = getSupportFragmentManager();
        demandFragment = (DemandListFragment) manager.findFragmentById(R.id.fragment_content);
        if (demandFragment == null) {
            // The bundle is empty; it only gives the fragment a non-null arguments object.
            Bundle bundle = new Bundle();
            demandFragment = new DemandListFragment();
            demandFragment.setArguments(bundle);
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_content, demandFragment);
            transaction.commit();
        }
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_title_right:
                Intent intent = new Intent(this, DemandAddActivity.class);
                // Request code 22. The list refresh after returning comes from onResume, not from
                // the result.
                startActivityForResult(intent, 22);
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Relies on onCreateUI having set demandFragment before the first resume.
        demandFragment.refreshList();
    }
}
