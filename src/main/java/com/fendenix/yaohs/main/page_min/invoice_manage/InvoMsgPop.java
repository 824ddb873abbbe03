/*
 * Popup that shows the saved invoice passed to it, or an error panel when there is none.
 * iniCreateData stores the InvoBean from the first extra argument. initView binds the fields and
 * hides each optional row whose value is empty. initListener wires the confirm, edit and close
 * buttons: confirm reports through the popup's listener, edit opens InvoiceEditActivity, and close
 * hides the popup.
 */
package com.fendenix.yaohs.main.page_min.invoice_manage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.invo_bean.InvoBean;
import com.fendenix.yaohs.tools.ImageLoader;

public class InvoMsgPop extends BaseXPopup {
    
    /**
     * 内容
     */
    public LinearLayout contentLayout;
    /**
     * 错误
     */
    public LinearLayout errorLayout;
    public TextView okView, goView;
    
    /**
     * Source of every shown value. An invoice whose customer_name is empty is treated the same as
     * a missing one.
     */
    public InvoBean invoice;
    
    /**
     * 类型 标题 税号
     */
    public TextView typeView, titleView, taxNumberView;
    /**
     * 开户行
     */
    public LinearLayout bankLayout;
    public TextView bankView;
    /**
     * 开户行账号
     */
    public LinearLayout accountLayout;
    public TextView accountView;
    /**
     * 地址
     */
    public LinearLayout addressLayout;
    public TextView addressView;
    /**
     * 电话
     */
    public LinearLayout phoneLayout;
    public TextView phoneView;
    
    /**
     * 照片
     */
    public LinearLayout imgLayout;
    public ImageView imgView;
    /**
     * 隐藏弹窗
     */
    public ImageView hideView;
    
    public InvoMsgPop(Context context, int width, Object... objects) {
        super(context, width, objects);
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.pop_invo_msg;
    }
    
    @Override
    public final void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // A null varargs array leaves invoice null, and initView then shows the error panel.
        if (objects != null) {
            invoice = (InvoBean) objects[0];
        }
    }
    
    @Override
    public final void initView() {
        super.initView();
        contentLayout = findViewById(R.id.pop_invo_lyout);
        errorLayout = findViewById(R.id.pop_invo_error_lyout);
        okView = findViewById(R.id.invo_pop_ok);
        goView = findViewById(R.id.pop_invo_go);
    
        typeView = findViewById(R.id.invo_pop_type);
        titleView = findViewById(R.id.invo_pop_tt);
        taxNumberView = findViewById(R.id.invo_pop_sbh);
    
        bankView = findViewById(R.id.invo_pop_khh);
        accountView = findViewById(R.id.invo_pop_khhzh);
        addressView = findViewById(R.id.invo_pop_dz);
        phoneView = findViewById(R.id.invo_pop_dh);
    
        imgView = findViewById(R.id.invo_pop_img);
        hideView = findViewById(R.id.pop_invo_hide);
    
        bankLayout = findViewById(R.id.invo_pop_khh_lyout);
        accountLayout = findViewById(R.id.invo_pop_khhzh_lyout);
        addressLayout = findViewById(R.id.invo_pop_dz_lyout);
        phoneLayout = findViewById(R.id.invo_pop_dh_lyout);
        imgLayout = findViewById(R.id.invo_pop_img_lyout);
    
        // customer_name alone decides validity. An invoice that has a tax number but an empty
        // customer_name still gets the error panel, and the content panel is hidden so only one of
        // the two shows.
        if (invoice == null || TextUtils.isEmpty(invoice.customer_name)) {
            errorLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        
            // Each optional row is shown only when its field has text. For example, an empty phone
            // hides phoneLayout while the other rows keep their own state.
            bankLayout.setVisibility(TextUtils.isEmpty(invoice.open_bank) ? View.GONE : View.VISIBLE);
            accountLayout.setVisibility(TextUtils.isEmpty(invoice.account_number) ? View.GONE : View.VISIBLE);
            addressLayout.setVisibility(TextUtils.isEmpty(invoice.address) ? View.GONE : View.VISIBLE);
            phoneLayout.setVisibility(TextUtils.isEmpty(invoice.phone) ? View.GONE : View.VISIBLE);
            imgLayout.setVisibility(TextUtils.isEmpty(invoice.img_url) ? View.GONE : View.VISIBLE);
        
            // Only type 1 gets the ordinary-invoice label. Type 2 and any other value, 0 included,
            // show the VAT label.
            typeView.setText(invoice.type == 1 ? "普通发票" : "增值税发票");
            titleView.setText(invoice.customer_name);
            taxNumberView.setText(invoice.taxpayer_identity_number);
        
            bankView.setText(invoice.open_bank);
            accountView.setText(invoice.account_number);
            addressView.setText(invoice.address);
            phoneView.setText(invoice.phone);
        
            // Runs even when img_url is empty, and in that case the image row is already hidden.
            ImageLoader.loadResolved(imgView, invoice.img_url);
        }
    }
    
    @Override
    public final void initListener() {
        super.initListener();
        // Confirm reports to whoever supplied the popup's listener, then hides the popup.
        okView.setOnClickListener(new PopCallbackClickListener(this));
        
        // Edit and close share one listener class, and the mode decides whether the editor opens
        // before the popup hides.
        goView.setOnClickListener(new EditNavClickListener(this, EditNavClickListener.EDIT_MODE));
        hideView.setOnClickListener(new EditNavClickListener(this, EditNavClickListener.EXIT_MODE));
    }
}
