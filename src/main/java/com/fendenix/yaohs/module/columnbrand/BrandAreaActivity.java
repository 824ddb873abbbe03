/*
 * Hosts the brand-area list fragment and a search bar at the top that opens and closes with an
 * animation. The activity holds the shared search state and view references that the separate
 * listener classes read and write. A tap on the input row or the cancel button starts an animator,
 * its listeners move searchState through FOCUSING to SEARCHING or NOT_SEARCHING, and each frame
 * calls applyExpandProgress. The hunt button or the keyboard's search key passes the trimmed text
 * to brandFragment.
 */
package com.fendenix.yaohs.module.columnbrand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;

/**
 * @description: 品牌专区activity
 */
public class BrandAreaActivity extends BaseActivity {
    public BrandAreaFragment brandFragment;
    @BindView(R.id.ll_in_unit)
    LinearLayout llIn;
    @BindView(R.id.et_in)
    EditText etIn;
    @BindView(R.id.tv_btn_hunt)
    TextView tvBtnHunt;
    @BindView(R.id.tv_btn_cancel)
    TextView tvBtnCancel;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;


    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_area_brand);
        // The @BindView fields are used just below, so binding must run before any of them is
        // touched.
        ButterKnife.bind(this);
        tvTitleCenter.setText("品牌专区");
        Bundle bundle = new Bundle();
        brandFragment = new BrandAreaFragment();
        brandFragment.setArguments(bundle);
        //设置加载列表的Fragment
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_content, brandFragment);
        ft.commit();

        // Pixel width the edit text gains when fully open: screen width minus 161dp for the fixed
        // parts of the bar. It must be set before any animation runs, since applyExpandProgress
        // multiplies it by the progress.
        expandedWidth = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(this, 161);
        llIn.setOnClickListener(new ToggleSearchClickListener(this, 0));
        tvBtnCancel.setOnClickListener(new ToggleSearchClickListener(this, 1));
        etIn.addTextChangedListener(new SearchTextWatcher(this));
        tvBtnHunt.setOnTouchListener(new HuntTouchListener(this));
        etIn.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @OnClick({R.id.iv_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
        }
    }

    /*搜索框展开控制参数*/
    public int expandedWidth = 0;
    static final int NOT_SEARCHING = -1;    //状态：不展开
    static final int FOCUSING = 0;          //状态：动画中
    static final int SEARCHING = 1;         //状态：展开
    /**
     * Starts closed and only the animator listener changes it; the click and touch listeners check
     * it, so taps during the 300 ms animation (FOCUSING) are ignored.
     */
    public int searchState = NOT_SEARCHING;


    /**
     * Lays out the bar for a progress from 0 (closed) to 1 (open). At 0.5 the row is 75dp plus
     * half of expandedWidth, shifted 15dp left, and cancel sits 20dp right of its resting spot; at
     * 1 the row is 75dp plus expandedWidth, shifted 30dp left, with cancel at rest.
     */
    public static void applyExpandProgress(BrandAreaActivity activity, float progress) {
        ViewGroup.LayoutParams layoutParams = activity.llIn.getLayoutParams();
        int includeWidth = DensityUtils.dip2px(activity, 75);
        int editTextWidth = (int) (activity.expandedWidth * progress);
        layoutParams.width = editTextWidth + includeWidth;
        activity.llIn.setLayoutParams(layoutParams);
        activity.llIn.setTranslationX(-DensityUtils.dip2px(activity, 30) * progress);
        activity.tvBtnCancel.setTranslationX((1 - progress) * DensityUtils.dip2px(activity, 40));
    }
}
