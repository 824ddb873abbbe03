/*
 * Form screen for posting a purchase request, with text inputs, an expiry-date field and a
 * three-column image grid. initCreate builds the image list with one add-button item and its
 * adapter before initView attaches that adapter. The fields are public because
 * DemandOptionClickListener, ImageItemClickListener and PickerCallback read the inputs, change
 * imageItems and refresh imageAdapter. Submit and date clicks both go through
 * DemandOptionClickListener, in different modes.
 */
package com.fendenix.yaohs.main.page_min.demand;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.min_bean.XImgsBean;

import java.util.ArrayList;

/*
 *发布求购信息
 */
public class DemandAddActivity extends BaseXActivity {

    public static final int DEFAULT_VALUE = 0;

    public EditText nameInput;
    public EditText companyInput;
    public EditText modelInput;
    public EditText quantityInput;
    public EditText priceInput;
    public EditText remarkInput;
    public TextView timeView;

    public RecyclerView imageList;
    public ArrayList imageItems;
    public ImageSelectAdapter imageAdapter;
    public TextView submitView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_demand_add;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("发布求购");

        // imageItems is the adapter's data list, so edits made elsewhere show after
        // notifyDataSetChanged. The add-button item counts toward its size.
        imageItems = new ArrayList();
        imageItems.add(new XImgsBean(true));
        imageAdapter = new ImageSelectAdapter(imageItems);
    }

    @Override
    public final void initView() {
        super.initView();

        nameInput = findViewById(R.id.et_name);
        companyInput = findViewById(R.id.et_company);
        modelInput = findViewById(R.id.et_model);
        quantityInput = findViewById(R.id.et_num);
        priceInput = findViewById(R.id.et_price);
        remarkInput = findViewById(R.id.et_mark);
        timeView = findViewById(R.id.tv_time);
        submitView = findViewById(R.id.tv_btn_submit);

        imageList = findViewById(R.id.recycler);
        imageList.setAdapter(imageAdapter);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        imageList.setLayoutManager(manager);
        // With nested scrolling off, the grid does not scroll on its own inside its parent.
        imageList.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();

        submitView.setOnClickListener(new DemandOptionClickListener(DemandAddActivity.this, DemandOptionClickListener.SUBMIT_INFO));
        timeView.setOnClickListener(new DemandOptionClickListener(DemandAddActivity.this, DemandOptionClickListener.SHOW_PICKER));
        imageAdapter.setOnItemChildClickListener(new ImageItemClickListener(DemandAddActivity.this));
    }
}
