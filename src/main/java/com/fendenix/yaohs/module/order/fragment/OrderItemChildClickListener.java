/*
 * Handles taps on the buttons inside each order row, using the adapter position to pick the row
 * from the fragment's orderItems. Depending on the button, it opens the order detail, or toggles a
 * row's invoice check and refreshes the selected count. Other buttons copy the order number or
 * download invoices, directly for one invoice or through a popup when there are several.
 */
package com.fendenix.yaohs.module.order.fragment;

import app.util.ListUtils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.common.OrderItemFp;
import com.fendenix.yaohs.module.order.OrderDetailActivity;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ShareHelper;
import toast.ToastUtils;

import java.util.ArrayList;

public final class OrderItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final OrderGroupFragment fragment;

    public OrderItemChildClickListener(OrderGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.v_btn_scan:
                // Lets the next initEvery skip its reload, so coming back from the detail screen
                // keeps the current list.
                fragment.skipReload = false;
                OrderDetailActivity.start(fragment.getContext(), fragment.orderItems.get(position).getOrderNumber());
                break;
            case R.id.order_check:
                // Only rows with a status above 3 and invoiceStatus 0 can be toggled; other rows
                // keep their check.
                if (fragment.orderItems.get(position).getStatus() > 3 && fragment.orderItems.get(position).getInvoiceStatus() == 0) {
                    fragment.orderItems.get(position).setCheck(!fragment.orderItems.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                }
                /*发票选择*/
                int num = 0;
                for (int i = 0; i < fragment.orderItems.size(); i++) {
                    if (fragment.orderItems.get(i).isCheck()) {
                        num++;
                    }
                }

                fragment.selectedCountText.setText(num + "");
                break;
            case R.id.tv_order_copy:
                CommonUtils.copyToClipboard(fragment.getContext(), fragment.orderItems.get(position).getOrderNumber());
                ToastUtils.show("复制成功");
                break;
            
            case R.id.tv_btn_5:
                /*下载发票*/
                if (ListUtils.isEmpty(fragment.orderItems.get(position).getElectronicInvoice())) {
                    ToastUtils.show("无发票信息");
                }
                else{
                    // A single invoice downloads at once. With two or more, the popup lists
                    // "下载发票1", "下载发票2" and so on, and InvoiceLinkListener maps the choice back to
                    // this row.
                    if(fragment.orderItems.get(position).getElectronicInvoice().size()==1){
                        ShareHelper.downloadToCache(fragment.getActivity(),((OrderItemFp) fragment.orderItems.get(position).getElectronicInvoice().get(0)).getLink());
                    }
                    else{
                        ArrayList<String> strings = new ArrayList<>();
                        for (int i = 0; i < fragment.orderItems.get(position).getElectronicInvoice().size(); i++) {
                            strings.add("下载发票"+(i+1));
                        }

                        BaseXPopup xxPopup = new ButListPop(fragment.getContext(), strings);
                        xxPopup.setOnViewChangeListener(new InvoiceLinkListener(this,position));
                        xxPopup.show();
                    }
                }
                break;
        }
    }
}
