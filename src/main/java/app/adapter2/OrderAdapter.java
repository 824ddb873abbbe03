/*
 * Fills one order card per OrderItem: time, item count, order number, payable amount and any
 * refund, a payment-method badge, a status label, up to three goods pictures and a row of action
 * buttons. convert runs for every bound row, and holders are reused, so each branch must set or
 * hide its views explicitly. Clicks on four child views are registered so the adapter's
 * child-click listener receives them. The button row reports through a FrameCallbackAdapter built
 * with code 25.
 */
package app.adapter2;

import app.util.ListUtils;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseCallQuickAdapter;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.common.OrderButtonState;
import com.fendenix.yaohs.bean.common.OrderItem;
import com.fendenix.yaohs.module.columncx.FrameCallbackAdapter;
import com.fendenix.yaohs.module.order.view.OrderButtonToolView;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;

import java.util.List;

public final class OrderAdapter extends BaseCallQuickAdapter {
    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        OrderItem orderItem = (OrderItem) obj;
        baseViewHolder.setText(R.id.tv_time, "下单时间: " + orderItem.getCreateTime());
        // The count is the size of the goods-id list, so a null list would throw here.
        baseViewHolder.setText(R.id.tv_num, "共" + orderItem.getGoodsIds().size() + "件");
        baseViewHolder.setText(R.id.tv_order, orderItem.getOrderNumber());
        baseViewHolder.setText(R.id.tv_price, PriceFormatter.format(orderItem.getPayableAmount()));
        // The refund line is shown only when ptRefound is above zero; its text is set either way,
        // so a hidden row still carries a formatted amount.
        baseViewHolder.setGone(R.id.tv_tkprice, orderItem.getPtRefound() > 0.0);
        baseViewHolder.setText(R.id.tv_tkprice, "退款成功:" + PriceFormatter.format(orderItem.getPtRefound()));
        // These child clicks are not handled here; BaseQuickAdapter forwards them to whatever
        // item-child-click listener the owner registers.
        baseViewHolder.addOnClickListener(R.id.tv_btn_5);
        baseViewHolder.addOnClickListener(R.id.v_btn_scan);
        baseViewHolder.addOnClickListener(R.id.order_check);
        baseViewHolder.addOnClickListener(R.id.tv_order_copy);
        // The invoice button tv_btn_5 appears only when the electronic-invoice list has entries.
        if (ListUtils.isEmpty(orderItem.getElectronicInvoice())) {
            baseViewHolder.setGone(R.id.tv_btn_5, false);
        } else {
            baseViewHolder.setGone(R.id.tv_btn_5, true);
        }
        // Payment method label and colours
        baseViewHolder.setGone(R.id.tv_pay_status, true);
        // The badge is made visible first because a reused holder may have hidden it; codes 0 to 4
        // each set a label and two colours, and any other code hides it, so 7 leaves no badge.
        int paymentMethod = orderItem.getPaymentMethod();
        if (paymentMethod != 0) {
            if (paymentMethod != 1) {
                if (paymentMethod != 2) {
                    if (paymentMethod != 3) {
                        if (paymentMethod != 4) {
                            baseViewHolder.setGone(R.id.tv_pay_status, false);
                        } else {
                            baseViewHolder.setText(R.id.tv_pay_status, "账期支付");
                            baseViewHolder.setTextColor(R.id.tv_pay_status, Color.parseColor("#F6665B"));
                            baseViewHolder.setBackgroundColor(R.id.tv_pay_status, Color.parseColor("#FDEBE9"));
                        }
                    } else {
                        baseViewHolder.setText(R.id.tv_pay_status, "货到付款");
                        baseViewHolder.setTextColor(R.id.tv_pay_status, Color.parseColor("#677077"));
                        baseViewHolder.setBackgroundColor(R.id.tv_pay_status, Color.parseColor("#EBF1FF"));
                    }
                } else {
                    baseViewHolder.setText(R.id.tv_pay_status, "余额支付");
                    baseViewHolder.setTextColor(R.id.tv_pay_status, Color.parseColor("#FF9106"));
                    baseViewHolder.setBackgroundColor(R.id.tv_pay_status, Color.parseColor("#FFEFDF"));
                }
            } else {
                baseViewHolder.setText(R.id.tv_pay_status, "在线支付");
                baseViewHolder.setTextColor(R.id.tv_pay_status, Color.parseColor("#FF9106"));
                baseViewHolder.setBackgroundColor(R.id.tv_pay_status, Color.parseColor("#FFEFDF"));
            }
        } else {
            baseViewHolder.setText(R.id.tv_pay_status, "对公转账");
            baseViewHolder.setTextColor(R.id.tv_pay_status, Color.parseColor("#42C373"));
            baseViewHolder.setBackgroundColor(R.id.tv_pay_status, Color.parseColor("#E8F9EF"));
        }
        // Order status label depends on the payment state
        if (orderItem.getPayment() == 1) {
            if (orderItem.getStatus() < 0) {
                baseViewHolder.setText(R.id.tv_status, "已取消");
            } else if (orderItem.getStatus() == 0) {
                baseViewHolder.setText(R.id.tv_status, "待处理");
            } else if (orderItem.getStatus() < 4) {
                baseViewHolder.setText(R.id.tv_status, "已开单");
            } else if (orderItem.getStatus() < 5) {
                baseViewHolder.setText(R.id.tv_status, "已出库");
            } else if (orderItem.getStatus() < 6) {
                baseViewHolder.setText(R.id.tv_status, "已完成");
            }
        } else if (orderItem.getPayment() == 0) {
            if (orderItem.getStatus() < 0) {
                baseViewHolder.setText(R.id.tv_status, "已取消");
            } else {
                baseViewHolder.setText(R.id.tv_status, "待付款");
            }
        } else if (orderItem.getPayment() == -1) {
            if (orderItem.getStatus() < 0) {
                baseViewHolder.setText(R.id.tv_status, "已取消");
            } else {
                baseViewHolder.setText(R.id.tv_status, "已退款");
            }
        }
        // Each thumbnail slot is checked on its own against the picture count; with two pictures,
        // iv_img_1 and iv_img_2 load and iv_img_3 is hidden.
        if (orderItem.getGoodsPictures().size() > 2) {
            ImageLoader.loadImage((ImageView) baseViewHolder.getView(R.id.iv_img_3), (String) orderItem.getGoodsPictures().get(2));
            baseViewHolder.setGone(R.id.iv_img_3, true);
        } else {
            baseViewHolder.setGone(R.id.iv_img_3, false);
        }
        if (orderItem.getGoodsPictures().size() > 1) {
            ImageLoader.loadImage((ImageView) baseViewHolder.getView(R.id.iv_img_2), (String) orderItem.getGoodsPictures().get(1));
            baseViewHolder.setGone(R.id.iv_img_2, true);
        } else {
            baseViewHolder.setGone(R.id.iv_img_2, false);
        }
        if (orderItem.getGoodsPictures().size() > 0) {
            ImageLoader.loadImage((ImageView) baseViewHolder.getView(R.id.iv_img_1), (String) orderItem.getGoodsPictures().get(0));
            baseViewHolder.setGone(R.id.iv_img_1, true);
        } else {
            baseViewHolder.setGone(R.id.iv_img_1, false);
        }
        OrderButtonToolView buttonToolView = (OrderButtonToolView) baseViewHolder.getView(R.id.order_button_tool);
        // The tool view keeps a reference to the item and shows at most three buttons.
        buttonToolView.setMaxCount(3);
        buttonToolView.orderItem = orderItem;
        // OrderButtonState is derived from the item by JSONTools, and paymentMethod is then copied
        // in explicitly; if the conversion yields null, bindState receives null.
        OrderButtonState state = JSONTools.modelAconvertoB(orderItem, OrderButtonState.class);
        if (state != null) {
            state.paymentMethod = orderItem.getPaymentMethod();
        }
        buttonToolView.bindState(state);
        buttonToolView.setOnOrderBtnClickListener(new FrameCallbackAdapter(this, 25));
    }

    public OrderAdapter(int i, List list) {
        super(i, list);
    }
}
