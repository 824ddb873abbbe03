/*
 * Shows clinic goods grouped by category: a horizontal row of radio tabs built from the clinicMenu
 * response, above a vertical list drawn by GoodsDetailAdapter. ClinicMenuCallBack fills cateItems
 * and the tabs, and RadioCheckListener in mode 0 hands the checked category to goodsAdapter.
 * RetryClickListener repeats the request.
 */
package com.fendenix.yaohs.module.columnclinic;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.common.CateItem;
import com.fendenix.yaohs.module.goods.adapter.GoodsDetailAdapter;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;

import java.util.ArrayList;

public class ClinicCateActivity extends BaseActivity {

    /**
     * Shared with ClinicMenuCallBack and RadioCheckListener. The callback clears and refills this
     * list, and tab id n selects element n - 1.
     */
    public final ArrayList<CateItem> cateItems = new ArrayList<>();
    public GoodsDetailAdapter goodsAdapter;
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rv_cate)
    RecyclerView rvContent;
    @BindView(R.id.scrollview_h)
    HorizontalScrollView scrollviewH;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_clinic_cate);
        ButterKnife.bind(this);

        tvTitleCenter.setText("诊所分类");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        // The adapter and its context are set up before any request, so the tab listener finds
        // goodsAdapter ready when the first category gets checked.
        this.goodsAdapter = new GoodsDetailAdapter(2);
        this.goodsAdapter.context = this;
        rvContent.setAdapter(this.goodsAdapter);
        setOnRetryListener(new RetryClickListener(this));
         radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 0));

        // The loading view stays until ClinicMenuCallBack hides it on success or shows the empty
        // view on failure.
        showLoadingView();
        OKHttp.get("https://shop.example/api/GoodsCate/clinicMenu", new ClinicMenuCallBack(this, MyApp.instance));
    }


    @OnClick({R.id.iv_btn_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_btn_back) {
            finish();
        }

    }



}
