/*
 * Handles the two buttons of the invoice edit screen, with the behaviour chosen by the type given
 * at construction. Type 0 reads the form, validates it, builds an InvoBean and posts it as JSON,
 * showing the loading view first. Any other type toggles the extra fields section. The detail
 * listener may have set the activity's invoice earlier; its id is reused so an edit refers to the
 * loaded record.
 */
package com.fendenix.yaohs.main.page_min.invoice_manage;

import app.util.ListUtils;

import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.invo_bean.InvoBean;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import toast.ToastUtils;

public final class InvoiceSubmitClickListener extends NoDoubleClickListener{
    /**
     * Type 0 means submit; every other value means toggle the more section.
     */
    public final int type;
    public final InvoiceEditActivity activity;

    public InvoiceSubmitClickListener(InvoiceEditActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch(type){
            case 0:
                postSubmitInvoice(activity);
                break;
            default://切换更多内容的显示
                // Only VISIBLE counts as shown, so an INVISIBLE or GONE section is opened by the
                // next click.
                if (activity.moreLayout.getVisibility() == View.VISIBLE) {
                    activity.toggleMore(false);
                }else{
                    activity.toggleMore(true);
                }
                break;
        }
    }

    /**
     * 提交发票信息
     */
    private void postSubmitInvoice(InvoiceEditActivity activity){
        // The selected state decides how strict validation is: state 2 also requires bank,
        // account, address, phone and an image, while any other state needs only title and tax
        // number.
        int type = activity.stateView.getState();
        String title = activity.titleEdit.getText().toString();
        String number = activity.taxNumberEdit.getText().toString();
        String bank = activity.bankEdit.getText().toString();
        String account = activity.accountEdit.getText().toString();
        String address = activity.addressEdit.getText().toString();
        String phone = activity.phoneEdit.getText().toString();
        // Becomes an empty string when the list is empty or its first path is empty, so the state
        // 2 image check catches both cases.
        String imgPath = (ListUtils.isEmpty(activity.imgList) || TextUtils.isEmpty(activity.imgList.get(0).imgPath)?"":activity.imgList.get(0).imgPath);
        String remark = activity.remarkEdit.getText().toString();
        //检查信息完整性
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u53d1\u7968\u62ac\u5934");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u7eb3\u7a0e\u4eba\u8bc6\u522b\u53f7");
            return;
        }
        // Example: with state 1 and an empty bank field, the checks below are skipped and the
        // request is still sent.
        if (type == 2) {
            if (TextUtils.isEmpty(bank)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u5f00\u6237\u884c");
                return;
            }
            if (TextUtils.isEmpty(account)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u5f00\u6237\u884c\u8d26\u53f7");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u8be6\u7ec6\u5730\u5740");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u7535\u8bdd");
                return;
            }
            if (TextUtils.isEmpty(imgPath)) {
                ToastUtils.show("\u8bf7\u4e0a\u4f20\u4e00\u822c\u7eb3\u7a0e\u4eba\u8d44\u683c\u8bc1\u4e66");
                return;
            }
        }
        // Stays 0 when no record was loaded; otherwise it takes the loaded record's id.
        int id = 0;
        if (activity.invoice != null) {
            id = activity.invoice.id == 0?0:activity.invoice.id;
        }
        // All fields are copied even when not required, so optional ones may be sent as empty
        // strings.
        InvoBean invoice = new InvoBean();
        invoice.id = id;
        invoice.type = type;
        invoice.customer_name = title;
        invoice.taxpayer_identity_number = number;
        invoice.open_bank = bank;
        invoice.account_number = account;
        invoice.address = address;
        invoice.phone = phone;
        invoice.img_url = imgPath;
        invoice.remarks = remark;
        //请求服务器
        activity.showLoadingView();
        OKHttp.post(JSONTools.toJSON(invoice), "https://shop.example/api/user/invoicing",
                new InvoiceUpdateCallback(activity, MyApp.instance));

    }
}
