/*
 * Screen for entering invoice details. initCreate sets the title and creates an empty InvoBean,
 * along with the image grid's list and adapter. initData shows the loading view and requests the
 * saved invoice through PublicHttp. initView finds the form fields and attaches a three-column
 * image grid. initListener connects the type switch, expand toggle, image taps and save button to
 * their listeners. The invoice field is shared with those listeners, and InvoiceTypeChangeListener
 * writes its type.
 */
package com.fendenix.yaohs.main.page_min.invoice_manage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.AppManager;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.bean.invo_bean.InvoBean;
import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_min.demand.ImageSelectAdapter;
import com.fendenix.yaohs.main.page_min.invoice_manage.view.InvoStateView;
import com.fendenix.yaohs.main_ywy.YwyActivity;

import java.util.ArrayList;

public class InvoiceEditActivity extends BaseXActivity {
    
    public static final int DEFAULT_VALUE = 0;
    
    /**
     * view
     */
    public InvoStateView stateView;
    public EditText titleEdit, taxNumberEdit, bankEdit, accountEdit, addressEdit, phoneEdit, remarkEdit;
    public LinearLayout imgLayout;
    
    /**
     * 展开非必填信息
     */
    public LinearLayout moreLayout;
    public TextView checkView;
    
    /**
     * Clear buttons for the four optional fields. InvoiceTypeChangeListener shows them only for
     * type 2.
     */
    public TextView bankClear, accountClear, addressClear, phoneClear;
    
    /**
     * save
     */
    public TextView okView;
    
    /**
     * 照片
     */
    public RecyclerView imgsRecycler;
    public ImageSelectAdapter imgsAdapter;
    public ArrayList<XImgsBean> imgList;
    
    /**
     * data
     */
    public InvoBean invoice;
    
    @Override
    public final int getLayoutId() {
        return R.layout.activity_invoice_edit;
    }
    
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTitleVisible(true);
        isTopVisible(true);
        setTitleText("发票信息");
    
        // Created before any listener exists, so InvoiceTypeChangeListener has an object to write
        // the type into.
        invoice = new InvoBean();
    
        imgList = new ArrayList();
        // The list starts with one entry built with true, so the grid has one item before any
        // image is chosen.
        imgList.add(new XImgsBean(true));
        imgsAdapter = new ImageSelectAdapter(imgList);
    }
    
    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        // The response goes to InvoiceDetailHttpListener, which holds this activity and its
        // fields.
        PublicHttp.getInstance().getInvoHttp(new InvoiceDetailHttpListener(this));
    }
    
    @Override
    public final void initView() {
        super.initView();
    
        stateView = findViewById(R.id.invo_state_view);
        titleEdit = findViewById(R.id.invo_edit_tt);
        taxNumberEdit = findViewById(R.id.invo_edit_sbh);
        bankEdit = findViewById(R.id.invo_edit_khh);
        accountEdit = findViewById(R.id.invo_edit_khhzh);
        addressEdit = findViewById(R.id.invo_edit_dz);
        phoneEdit = findViewById(R.id.invo_edit_dh);
        remarkEdit = findViewById(R.id.invo_edit_bz);
    
        imgLayout = findViewById(R.id.invo_edit_img_lyout);
    
        checkView = findViewById(R.id.invo_edit_check);
        okView = findViewById(R.id.invo_edit_ok);
    
        moreLayout = findViewById(R.id.invo_edit_fbt_lyout);
    
        bankClear = findViewById(R.id.invo_edit_khh_x);
        accountClear = findViewById(R.id.invo_edit_khhzh_x);
        addressClear = findViewById(R.id.invo_edit_dz_x);
        phoneClear = findViewById(R.id.invo_edit_dh_x);
    
        imgsRecycler = findViewById(R.id.invo_imgs_re);
        imgsRecycler.setAdapter(imgsAdapter);
        imgsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imgsRecycler.setNestedScrollingEnabled(false);
    }
    
    @Override
    public final void initListener() {
        super.initListener();
        stateView.setOnViewChangeListener(new InvoiceTypeChangeListener(this));
    
        // The expand toggle and the save button share InvoiceSubmitClickListener, and the second
        // argument tells them apart: 1 here, 0 for save.
        checkView.setOnClickListener(new InvoiceSubmitClickListener(this, 1));
    
        imgsAdapter.setOnItemChildClickListener(new InvoiceImageClickListener(this));
    
        okView.setOnClickListener(new InvoiceSubmitClickListener(this, 0));
    }
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // When AppManager reports neither MainActivity nor YwyActivity, MainActivity is started as
        // a new task, so backing out of this screen still lands on a home screen. Otherwise the
        // activity just finishes.
        if (!AppManager.getInstance().contains(MainActivity.class) && !AppManager.getInstance().contains(YwyActivity.class)) {
            MainActivity.startNewTask(this);
        } else {
            finish();
        }
    }
    
    // 「发票信息」「展开非必填信息」的状态
    public final void toggleMore(boolean flag) {
        // true shows moreLayout and switches the label to the collapse text. false hides
        // moreLayout and restores the expand text.
        moreLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        checkView.setText(flag ? "收起非必填信息" : "展开非必填信息");
    }
}
