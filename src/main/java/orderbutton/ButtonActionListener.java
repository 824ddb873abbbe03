package orderbutton;

import android.view.View;

import com.fendenix.yaohs.module.order.view.OrderButtonToolView;

/**
 * Click on one button of an {@link OrderButtonToolView}: hands the bar's order and the button's
 * label to the bar's listener. kind: 0 在线支付, 1 确认收货, 2 取消订单, 3 物流信息, 4 转账凭证,
 * 5 再来一单 (the order of the buttons in bindState).
 */
public final class ButtonActionListener implements View.OnClickListener {
    private static final String[] LABELS = {"在线支付", "确认收货", "取消订单", "物流信息", "转账凭证", "再来一单"};

    public final OrderButtonToolView toolView;
    public final int kind;

    public ButtonActionListener(OrderButtonToolView toolView, int kind) {
        this.toolView = toolView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // A kind outside 0 to 5 is ignored rather than thrown.
        if (kind >= 0 && kind < LABELS.length) {
            // orderItem is read at click time, so a rebound bar hands over its current order.
            toolView.dispatchClick(toolView.orderItem, LABELS[kind]);
        }
    }
}
