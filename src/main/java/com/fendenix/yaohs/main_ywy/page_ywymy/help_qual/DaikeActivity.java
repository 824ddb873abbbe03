/*
 * Runs the screen where a salesman uploads qualifications for customers, with a filter bar
 * (status, upload state, province/city/area, name) over a paged list. One DaikeQueryBean held here
 * is the shared filter state. Each listener edits one field of it, reassigns it to the list and
 * reloads. The list refreshes in onResume, so the first load and every return from another screen
 * use the current filters.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

/**
 * 代客上传资质
 */
public class DaikeActivity extends BaseXActivity {


    //其他初始化配置（ 顶栏等 ）
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);


        setTitleText("代客上传资质");
        isTopVisible(true);
        isTitleVisible(true);

        // Every numeric filter starts at 0 and the name at an empty string; these are the values
        // sent with the first request.
        DaikeQueryBean queryBean = new DaikeQueryBean();
        queryBean.status = 0;
        queryBean.upload = 0;
        queryBean.name = "";

        queryBean.province = 0;
        queryBean.city = 0;
        queryBean.area = 0;
        this.queryBean = queryBean;
    }

    public final void initView() {
        super.initView();
        listView = findViewById(R.id.daike_list_view);
        statusText = findViewById(R.id.tv_sch_qb);
        uploadText = findViewById(R.id.tv_sch_wsc);
        provinceText = findViewById(R.id.tv_adress_p);
        cityText = findViewById(R.id.tv_adress_c);
        areaText = findViewById(R.id.tv_adress_a);
        nameEdit = findViewById(R.id.et_name);
        okButton = findViewById(R.id.tl_btn_ok);
    }

    public final void initListener() {
        super.initListener();
        // Needs the list's adapter to exist already when listeners are wired.
        listView.getAdapter().setOnItemChildClickListener(new DaikeItemChildClickListener(this));

        statusText.setOnClickListener(new DaikeClickListener(this, 0));
        uploadText.setOnClickListener(new DaikeClickListener(this, 1));

        provinceText.setOnClickListener(new DaikeAddressClickListener(this));
        // City and area share DaikeClickListener; types 2 and 3 both open the address picker
        // through the province view.
        cityText.setOnClickListener(new DaikeClickListener(this, 2));
        areaText.setOnClickListener(new DaikeClickListener(this, 3));

        okButton.setOnClickListener(new DaikeClickListener(this, 4));
    }

    public final void initData() {
        super.initData();
        // Only shows the loading view. The request itself starts in onResume, which Android runs
        // after creation.
        listView.showLoadingView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        listView.queryBean = queryBean;
        listView.refresh();
    }

    ///////////////////////////////////////////////////////
    public DaikeQueryBean queryBean;
    public DaikeListView listView;
    public TextView statusText;//代客列表-全部
    public TextView uploadText;//代客列表-是否上传
    public TextView provinceText;
    public TextView cityText;
    public TextView areaText;
    public EditText nameEdit;//代客列表-商户搜索输入框
    public TextView okButton;//代客列表--确定
    public static final int DEFAULT_FILTER = 0;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_daike;
    }
}
