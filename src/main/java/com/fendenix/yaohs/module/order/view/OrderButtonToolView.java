/*
 * Renders the action buttons for one order as a row, with overflow moved behind a "more" button.
 * bindState rebuilds the shared buttons list from an OrderButtonState, then calls refreshButtons.
 * refreshButtons puts secondary buttons before main ones and shows the last maxCount of them; the
 * rest go to DemandClickListener on the more button. addButton styles each TextView and attaches
 * the bean's ButtonActionListener, which holds this view. dispatchClick forwards actions to the
 * registered OnActionClickListener.
 */
package com.fendenix.yaohs.module.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.common.OrderButtonBean;
import com.fendenix.yaohs.bean.common.OrderButtonState;
import com.fendenix.yaohs.main.page_min.demand.fragment.DemandClickListener;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;
import orderbutton.ButtonActionListener;
import listener.OnActionClickListener;

public class OrderButtonToolView extends BaseXViewGroup {

    public LinearLayout rootLayout;
    public TextView moreButton;
    /**
     * Must be zero or more. Zero sends every button to the overflow, while a negative value makes
     * subList in refreshButtons throw.
     */
    public int maxCount = 3;
    public OnActionClickListener clickListener;
    public Object orderItem;
    public final ArrayList<OrderButtonBean> buttons = new ArrayList<>();

    public OrderButtonToolView(Context context) {
        super(context);
    }

    public OrderButtonToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderButtonToolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 设置最大显示按钮数量，默认为3个
    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    public void setOnOrderBtnClickListener(OnActionClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_order_button_tool;
    }

    @Override
    public final void iniView() {
        rootLayout = findViewById(R.id.ll_root);
        moreButton = findViewById(R.id.tv_more);
    }

    // 核心绑定逻辑
    public final void bindState(OrderButtonState state) {
        // Cleared on every bind. A null state therefore renders no buttons and hides the more
        // button.
        buttons.clear();
        if (state == null) {
            refreshButtons(); return;
        }

        // Only the cancel button depends on the user type.
        boolean isYwy = UserSession.isYwyUser();

        // --- 1. 准备所有可能的按钮数据 ---

        // 立即支付
        if (state.status >=0 && state.payment == 0) {
            // Online payment needs status at least 0, payment 0, and a paymentMethod other than 0,
            // 3 or 4.
            if (state.paymentMethod != 0 && state.paymentMethod != 3 && state.paymentMethod != 4){
                buttons.add(new OrderButtonBean(6,"在线支付", true,
                        new ButtonActionListener(this,0)));
            }

        }

        // 确认收货
        if (state.status==4) {
            // Shown only when status is exactly 4, unlike logistics, which needs status of 4 or
            // more.
            buttons.add(new OrderButtonBean(5, "确认收货", true,
                    new ButtonActionListener(this, 1)));
        }

        // 取消订单
        if (state.payment == 0 && state.paymentMethod == 1 && !isYwy && state.status >=0) {
            // Cancel requires unpaid status, paymentMethod 1, status at least 0, and a user who is
            // not the isYwyUser type.
            buttons.add(new OrderButtonBean(1, "取消订单", false, new ButtonActionListener(this,2)));
        }

        // 查看物流
        if (state.status >=4 ||  !TextUtils.isEmpty(state.logisticsSn) ) {
            // Either condition is enough, so a logistics number shows this button even at a low
            // status.
            buttons.add(new OrderButtonBean(2, "物流信息", false,
                    new ButtonActionListener(this,3)));
        }

        // 转账凭证
        if (state.paymentMethod ==0  && state.status >=0 ) {
            // paymentMethod 0 gets the transfer-voucher button, and the online-pay check above
            // excludes that method.
            buttons.add(new OrderButtonBean(3, "转账凭证", false,
                    new ButtonActionListener(this,4)));
        }

        // 再来一单 (必显)
        buttons.add(new OrderButtonBean(0, "再来一单", false,
                new ButtonActionListener(this,5)));

        // --- 2. 执行渲染 ---
        refreshButtons();
    }

    public final void refreshButtons() {
        // If iniView has not run yet, nothing is rendered, but buttons keeps the data for a later
        // refreshButtons call.
        if (rootLayout == null || moreButton == null) return;
        // Repeated binds would stack views without this clear.
        rootLayout.removeAllViews();

        if (buttons.isEmpty()){
            moreButton.setVisibility(GONE);
            return;
        }


        List<OrderButtonBean> sortedList = new ArrayList<>();
        List<OrderButtonBean> mainBtns = new ArrayList<>();
        List<OrderButtonBean> secondBtns = new ArrayList<>();

        // Each group keeps the relative order from bindState.
        for (OrderButtonBean b : buttons) {
            if (b.isMain) mainBtns.add(b);
            else secondBtns.add(b);
        }

        // 组合：次要按钮在前(即在“更多”弹窗里显示)，重要按钮在后(排在最右侧)
        sortedList.addAll(secondBtns);
        // Example: status 4, payment 0, paymentMethod 1, and not the isYwyUser type. Secondary
        // buttons are cancel, logistics and repeat order; main buttons are pay and confirm. With
        // maxCount 3, repeat, pay and confirm are visible, and cancel and logistics go to the
        // overflow.
        sortedList.addAll(mainBtns);

        // --- 超出处理 ---

        // 如果总数大于允许显示的最大数量
        if (sortedList.size() > maxCount) {
            // 1. 确定哪些显示在界面上 (从列表尾部取 maxCount 个)
            List<OrderButtonBean> visibleBtns = sortedList.subList(sortedList.size() - maxCount, sortedList.size());

            // 2. 确定哪些放入弹窗 (取剩下的所有)
            List<OrderButtonBean> popupBtns = sortedList.subList(0, sortedList.size() - maxCount);

            // 3. 显示“更多”按钮
            moreButton.setVisibility(VISIBLE);
            // popupBtns is a subList view over the local sortedList, which is not changed after
            // this point.
            moreButton.setOnClickListener(new DemandClickListener(this, 12, popupBtns));

            // 4. 渲染可见按钮
            for (OrderButtonBean btn : visibleBtns) {
                // Added in list order, so main buttons always come after the visible secondary
                // ones.
                addButton(btn);
            }

        } else {
            // 5. 总数没超，隐藏“更多”，全部渲染
            moreButton.setVisibility(GONE);
            for (OrderButtonBean btn : sortedList) {
                addButton(btn);
            }
        }
    }

    /**
     * Builds one button: 28dp tall, 6dp left margin, 12dp side padding, 12sp text. Main and
     * secondary buttons use different colour and background resources.
     */
    public final void addButton(OrderButtonBean data) {
        TextView btn = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(28));
        lp.leftMargin = dpToPx(6);
        btn.setLayoutParams(lp);
        btn.setPadding(dpToPx(12), 0, dpToPx(12), 0);
        btn.setGravity(Gravity.CENTER);
        btn.setText(data.text);
        btn.setTextSize(12);

        if (data.isMain) {
            // 重要按钮
            btn.setTextColor(getContext().getResources().getColor(R.color.C7));
            btn.setBackgroundResource(R.drawable.bg_btn_6);
        } else {
            // 次要按钮
            btn.setTextColor(getContext().getResources().getColor(R.color.C3));
            btn.setBackgroundResource(R.drawable.bg_btn_4);
        }

        btn.setOnClickListener(data.listener);
        rootLayout.addView(btn);
    }

    /**
     * Does nothing when no listener has been registered.
     */
    public final void dispatchClick(Object payload, String key) {
        if (clickListener != null) {
            clickListener.onActionClick(payload, key);
        }
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. For example, 6dp at density 2.75
     * is 16.5 + 0.5 = 17.0, which gives 17px.
     */
    public final int dpToPx(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
