/*
 * Shows one order's detail screen for the number passed as the orderId extra. onCreateUI binds the
 * views and attaches the goods fragment, then loadOrder fetches the order. On success it hands the
 * OrderCommon to showOrder, which draws the status banner, shipments, price lines, info rows and
 * action buttons, and calls loadGoods when goods are not yet held. The fields order, maxAddBalance
 * and the balance views are shared with the callbacks in this package, which redraw or reload
 * through showOrder and loadOrder. A main-thread EventBus subscriber reloads on a matching payment
 * event, and onViewClicked handles copying, expanding the goods and adding account balance.
 */
package com.fendenix.yaohs.module.order;

import app.util.ListUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.AmountItem;
import com.fendenix.yaohs.bean.base.NameVal;
import com.fendenix.yaohs.bean.common.OrderButtonState;
import com.fendenix.yaohs.bean.common.OrderCommon;
import com.fendenix.yaohs.bean.common.OrderPay;
import com.fendenix.yaohs.bean.common.WuliuItem;
import com.fendenix.yaohs.bean.goods.OrderGoods;
import com.fendenix.yaohs.module.order.fragment.OrderGoodsProvider;
import com.fendenix.yaohs.module.order.view.OrderButtonToolView;
import com.fendenix.yaohs.module.order.view.OrderOutView;
import com.fendenix.yaohs.module.order.view.YwyOrderShenpiView;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.fendenix.yaohs.ui.fragments.GoodsPreviewFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity {
    /**
     * Read from the "orderId" extra and sent as the orderNumber parameter by both loadOrder and
     * loadGoods. When it is empty the activity finishes before any request is made.
     */
    public String orderNumber;

    /**
     * Stores the order number under the key "orderId", the same key onCreateUI reads. Passing null
     * or "" yields an activity that closes at once.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * The fragment is found by id after recreation and created otherwise. loadGoods replaces its
     * goods list, and the open button toggles whether it shows them.
     */
    public OrderGoodsProvider goodsFragment;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.order_wuliu_lyout)
    LinearLayout order_wuliu_lyout;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_price_content)
    LinearLayout llPriceContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.order_button_tool)
    OrderButtonToolView orderButtonTool;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;

    @BindView(R.id.order_out_view)
    OrderOutView order_out_view;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ywy_osp_view)
    YwyOrderShenpiView ywy_osp_view;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.et_balance)
    EditText etBalance;

    @BindView(R.id.unit_zjye_in)
    LinearLayout llZjyeIn;

    @BindView(R.id.unit_zjye_all)
    LinearLayout llZjyeAll;

    @BindView(R.id.tv_btn_open)
    TextView tvBtnOpen;

    /**
     * The last value passed to showOrder. It is null until a load succeeds or when the server
     * sends no content. onMessageWxPay, loadGoods and the order-number copy check it for null.
     */
    public OrderCommon order;

    /**
     * The upper limit for added balance. OrderBalanceCallBack sets it only for values above 0.009,
     * and every showOrder resets it to 0. While it is 0, every positive amount entered is refused.
     */
    public double maxAddBalance = 0;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        tvTitleCenter.setText("订单详情");

        // After recreation the fragment manager restores the fragment added earlier, so it is
        // looked up first and only created when absent. Adding it unconditionally would put a
        // second fragment in the same container.
        FragmentManager fm = getSupportFragmentManager();
        goodsFragment = (OrderGoodsProvider) fm.findFragmentById(R.id.fragment_goods);
        if (goodsFragment == null) {
            Bundle bundle = new Bundle();
            goodsFragment = new OrderGoodsProvider();
            goodsFragment.setArguments(bundle);

            FragmentTransaction ft = fm.beginTransaction();

            ft.add(R.id.fragment_goods, goodsFragment);
            ft.commit();
        }

        setOnRetryListener(new ReloadClickListener(OrderDetailActivity.this));

        orderButtonTool.setOnOrderBtnClickListener(new OrderActionListener(OrderDetailActivity.this));

        Intent intent = getIntent();
        if (intent != null) {
            orderNumber = intent.getStringExtra("orderId");
        }


        // With no order number there is nothing to request, so the activity finishes. EventBus
        // registration below still runs, and onDestroy undoes it.
        if (TextUtils.isEmpty(orderNumber)) {
            finish();
        } else {
            // The goods list starts collapsed. The "展开" text set here is what the open-button
            // handler compares against to pick the next state.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_down_2);
            tvBtnOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvBtnOpen.setText("展开");
            goodsFragment.setShowGoods(false);

            showLoadingView();
            // false means no goods are held yet, so a successful order load goes on to call
            // loadGoods.
            loadOrder(false);
        }

        EventBus.getDefault().register(this);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreateUI. Without it EventBus would keep a
        // reference to the destroyed activity and keep delivering OrderPay events.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(OrderPay event) {
        // Only status 0 for the order on screen triggers a reload. loadOrder(true) keeps the
        // existing goods list instead of refetching it.
        if (event.getStatus() == 0) {
            if (order != null) {
                if (event.getOrderNumber().equals(order.getOrderNumber())) {
                    loadOrder(true);
                }
            }

        }
    }

    /**
     * Set to true once loadGoods succeeds. The open button fetches goods only while this is false,
     * for example after a failed first goods request.
     */
    public boolean goodsLoaded = false;

    /**
     * hasGoodsData tells whether the goods list is already filled. Payment events and balance
     * deductions pass true and refresh only the order; the first load and cancelling pass false
     * and refetch the goods too.
     */
    public final void loadOrder(boolean hasGoodsData) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);

        OKHttp.get(map, "https://shop.example/api/user/transaction/getOrderItem", new StringCallBack<HttpRoot<OrderCommon>>(MyApp.instance) {

            @Override
            public void onError(Response<HttpRoot<OrderCommon>> response) {
                showEmptyView();
                ToastUtils.show("加载失败，请检查网络是否通畅");
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<OrderCommon>> response) {


                // The loading view is hidden only here; the error and other-reply paths switch to
                // the empty view instead.
                hideLoadingView();

                // This local shadows the field. showOrder assigns the field even when content is
                // null, and in that case draws nothing else.
                OrderCommon order = response.body().content;
                showOrder(order);

                if (!hasGoodsData) {
                    //还没有商品数据时加载商品列表
                    loadGoods();
                }

            }

            @Override
            public void onSuccessOther(Response<HttpRoot<OrderCommon>> response) {
                showEmptyView();
                ToastUtils.show(response.body().message);
            }
        });
    }

    /**
     * Fetches the order's goods and replaces the fragment's list, then marks goodsLoaded so the
     * open button does not fetch again.
     */
    private void loadGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);

        OKHttp.get(map, "https://shop.example/api/user/transaction/goods", new StringCallBack<HttpRoot<List<OrderGoods>>>(MyApp.instance) {

            @Override
            public void onError(Response<HttpRoot<List<OrderGoods>>> response) {
                ToastUtils.show("商品数据加载失败，请检查网络是否通畅");
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<OrderGoods>>> response) {
                // The null check is part of the loop condition, so without a shown order the loop
                // runs zero times and the items keep their default order type.
                for (int i = 0; order != null && i < response.body().content.size(); i++) {
                    response.body().content.get(i).setOrderType(order.getStatus());
                }
                //刷新商品列表
                GoodsPreviewFragment fragment = goodsFragment;
                List<OrderGoods> content = response.body().content;
                // The reply is copied into a new list before the fragment's list is cleared and
                // refilled. Clearing first keeps repeated loads from duplicating rows.
                ArrayList<OrderGoods> list = new ArrayList<>();
                for (OrderGoods goods : content) {
                    list.add(goods);
                }
                fragment.goods.clear();
                fragment.goods.addAll(list);
                fragment.refreshViews();
                goodsLoaded = true;
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<OrderGoods>>> response) {

                ToastUtils.show(response.body().message);
            }
        });
    }

    /**
     * Stores the order before the null check, so a null order clears the field and leaves the
     * views untouched. Each section is rebuilt from scratch, which lets loadOrder and
     * OrderStatusCallBack call it repeatedly on the same screen.
     */
    public final void showOrder(OrderCommon order) {
        this.order = order;
        if (order == null) {
            return;
        }

        tvName.setText(order.getConsignee() + " " + order.getMobile());
        tvAddress.setText(order.getAddress() + "");
        tvOrder.setText(order.getOrderNumber() + "");

        // The banner depends on payment first, then status. With payment 1: a negative status
        // reads cancelled, 0 pending, 1 to 3 issued, 4 shipped, 5 completed, and 6 or more sets
        // nothing. Payment 0 reads awaiting payment and -1 reads refunded unless cancelled. Any
        // other payment value leaves the previous text.
        if (order.getPayment() == 1) {
            if (order.getStatus() < 0) {
                tvStatus.setText("订单已取消");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C11));
            } else if (order.getStatus() == 0) {
                tvStatus.setText("订单待处理");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C1));
            } else if (order.getStatus() < 4) {
                tvStatus.setText("订单已开单");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C1));
            } else if (order.getStatus() < 5) {
                tvStatus.setText("订单已出库");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C1));
            } else if (order.getStatus() < 6) {
                tvStatus.setText("订单已完成");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C1));
            }
        } else if (order.getPayment() == 0) {
            if (order.getStatus() < 0) {
                tvStatus.setText("订单已取消");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C11));
            } else {
                tvStatus.setText("订单待付款");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C1));
            }
        } else if (order.getPayment() == -1) {
            if (order.getStatus() < 0) {
                tvStatus.setText("订单已取消");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C11));
            } else {

                tvStatus.setText("订单已退款");
                llStatus.setBackgroundColor(getResources().getColor(R.color.C11));
            }
        }

        // The old cards are removed first so a reload does not append a second set.
        order_wuliu_lyout.removeAllViews();
        if (!ListUtils.isEmpty(order.getLogisticsinfo())) {
            for (int i = 0; i < order.getLogisticsinfo().size(); i++) {
                WuliuItem wuliuItem = order.getLogisticsinfo().get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.order_detail_wuliu, order_wuliu_lyout, false);
                TextView tvWlTitle = (TextView) view.findViewById(R.id.wl_title);
                TextView tvWlKd = (TextView) view.findViewById(R.id.wl_kd);
                TextView tvWlId = (TextView) view.findViewById(R.id.wl_id);
                TextView tvWlFz = (TextView) view.findViewById(R.id.wl_fz);
                LinearLayout llWlIdLyout = (LinearLayout) view.findViewById(R.id.wl_id_lyout);

                // With more than one shipment the titles are numbered from 1, as the shipment tabs are.
                if (order.getLogisticsinfo().size() > 1) {
                    tvWlTitle.setText("物流信息" + (i + 1));
                } else {
                    tvWlTitle.setText("物流信息");
                }

                tvWlKd.setText(wuliuItem.getDeliveryCompany());

                // When there is no tracking number the number row is hidden; otherwise it is shown
                // and filled.
                if (TextUtils.isEmpty(wuliuItem.getDeliverySn())) {
                    llWlIdLyout.setVisibility(View.GONE);
                } else {
                    llWlIdLyout.setVisibility(View.VISIBLE);
                    tvWlId.setText(wuliuItem.getDeliverySn() + "");
                }

                //复制物流单号
                tvWlFz.setOnClickListener(v -> {
                    CommonUtils.copyToClipboard(this, wuliuItem.getDeliverySn());
                    ToastUtils.show("复制成功");
                });


                order_wuliu_lyout.addView(view);

            }
        }

        // Each line carries a sign type (0 none, 1 plus, -1 minus) and a text color. Only lines
        // with a positive value or one of the three total names are drawn later.
        ArrayList<AmountItem> amountItems = new ArrayList<>();

        double zprice = order.getTotalAmount();
        AmountItem item = new AmountItem("商品总价", 0, zprice, "#666666");
        amountItems.add(item);

        double yunfei = order.getFreightAmount();
        AmountItem item2 = new AmountItem("运费", 1, yunfei, "#666666");
        amountItems.add(item2);

        double youhui = order.getCouponAmount();
        AmountItem item3 = new AmountItem("优惠券抵扣", -1, youhui, "#666666");
        amountItems.add(item3);

        //红包抵扣金额
        double hongbao2 = order.getRedPacketAmount();
        AmountItem hongbao2_item = new AmountItem("红包抵扣", -1, hongbao2, "#666666");
        amountItems.add(hongbao2_item);


        double hongbao = order.getHongbaoAmount();
        AmountItem hongbao_item = new AmountItem("红包抵扣", -1, hongbao, "#666666");
        amountItems.add(hongbao_item);


        //满件折扣＋单件折扣
        double manj = order.getDiscountAmount();
        double danj = order.getSingleReduceAmount();

        // Bulk and single-item discounts share one line; for example 5 and 2.5 show as a single
        // deduction of 7.5.
        double manjTotal = manj + danj;
        AmountItem item21 = new AmountItem("满减抵扣", -1, manjTotal, "#666666");
        amountItems.add(item21);

        //金币抵扣
        double jinbi = order.getGoldCoinAmount();
        AmountItem item4 = new AmountItem("金币抵扣", -1, jinbi, "#E62129");
        amountItems.add(item4);

        //返利金额抵扣
        double velrono = order.getRebateMoney();
        AmountItem item5 = new AmountItem("返利抵扣", -1, velrono, "#E62129");
        amountItems.add(item5);


        //在线支付立减
        double zaixian = order.getOnlineActivityDiscountMoney();
        AmountItem item6 = new AmountItem("在线支付抵扣", -1, zaixian, "#E62129");
        amountItems.add(item6);

        //账户余额支付
        String ryeName = "余额抵扣";
        // The label includes the spendable balance only when it is positive. For example, 30
        // spendable gives 余额抵扣(可用 followed by the formatted 30 and a closing bracket.
        if (order.getSpendableAccount() > 0) {
            ryeName = "余额抵扣(可用" + PriceFormatter.priceSpan(order.getSpendableAccount()) + ")";
        }
        double rye = order.getAccountAmount();
        AmountItem item7 = new AmountItem(ryeName, -1, rye, "#E62129");
        amountItems.add(item7);


        //组合购优惠
        double zhgOfferTotal = order.getCombinationSaleAmount();
        AmountItem zhgOffer1 = new AmountItem("组合购优惠", -1, zhgOfferTotal, "#E62129");
        amountItems.add(zhgOffer1);

        //充值余额，账期余额
        double czye = order.getDebitAmount();
        AmountItem item8 = new AmountItem("充值余额", -1, czye, "#E62129");
        amountItems.add(item8);

        double qyye = order.getCreditAmount();
        AmountItem item9 = new AmountItem("账期余额", -1, qyye, "#E62129");
        amountItems.add(item9);

        //优惠金额
        double yhje = order.getPreferentialAmount();
        AmountItem item10 = new AmountItem("优惠金额", -1, yhje, "#E62129");
        amountItems.add(item10);


        // isS is true only for payment methods 0 and 1, which label the paid line 实付金额; other
        // non-4 methods label it 金额. Method 4 shows only the payable amount, under 金额, with no
        // paid line.
        boolean isS = false;
        if (order.getPaymentMethod() != 4) {
            //不是账期支付

            if ((order.getPaymentMethod() == 0 || order.getPaymentMethod() == 1)) {
                isS = true;
            }

            double yfje = order.getPayableAmount();
            item = new AmountItem("应付金额", 0, yfje, "#E62129");
            amountItems.add(item);

            String maxName = "金额";
            if (isS) {
                maxName = "实付金额";
            }

            double sfje = order.getPaidAmount();
            item = new AmountItem(maxName, 0, sfje, "#E62129");
            amountItems.add(item);
        } else {
            double zfje = order.getPayableAmount();
            item = new AmountItem("金额", 0, zfje, "#E62129");
            amountItems.add(item);
        }
        //数据准备结束渲染数据
        llPriceContent.removeAllViews();
        for (AmountItem a_item : amountItems) {

            // Zero and negative amounts are skipped so unused deductions stay hidden, while the
            // total lines still appear at 0. Totals are matched by their label text, so changing
            // one of those labels above would hide it at zero.
            if (a_item.getValue() > 0 || a_item.getName().equals("应付金额") || a_item.getName().equals("实付金额") || a_item.getName().equals("金额")) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_place_amount, llPriceContent, false);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
                tvPrice.setTextColor(Color.parseColor(a_item.getColor()));

                tvTitle.setText(a_item.getName() + "");
                String ui = "";
                // Type 1 prefixes "+ " and type -1 prefixes "- ". For example, a coupon of 10
                // reads "- " followed by the formatted 10.
                if (a_item.getType() != 0) {

                    if (a_item.getType() > 0) {
                        ui = "+ ";
                    } else {
                        ui = "- ";
                    }

                }
                ui += PriceFormatter.priceSpan(a_item.getValue());
                tvPrice.setText(ui);
                llPriceContent.addView(view);
            }
        }


        //渲染订单信息
        ArrayList<NameVal> orderItems = new ArrayList<>();

        // Only payment methods 0 to 4 have a label; any other value adds no payment row.
        switch (order.getPaymentMethod()) {
            case 0:
                orderItems.add(new NameVal("支付方式", "对公转账"));
                break;
            case 1:
                orderItems.add(new NameVal("支付方式", "在线支付"));
                break;
            case 2:
                orderItems.add(new NameVal("支付方式", "余额支付"));
                break;
            case 3:
                orderItems.add(new NameVal("支付方式", "货到付款"));
                break;
            case 4:
                orderItems.add(new NameVal("支付方式", "账期支付"));
                break;
        }

        // Every invoice value yields a row: -1 and 1 to 4 have their own labels, and anything
        // else, including 0, reads as other.
        switch (order.getElectronicInvoice()) {
            case -1:
                orderItems.add(new NameVal("发票类型", "未设置"));
                break;
            case 1:
                orderItems.add(new NameVal("发票类型", "增值税普通发票"));
                break;
            case 2:
                orderItems.add(new NameVal("发票类型", "增值税专用发票"));
                break;
            case 3:
                orderItems.add(new NameVal("发票类型", "增值税电子普通发票"));
                break;
            case 4:
                orderItems.add(new NameVal("发票类型", "单独开发票"));
                break;
            default:
                orderItems.add(new NameVal("发票类型", "其他"));
                break;
        }


        String addTime = order.getCreateTime();
        NameVal nameVal14 = new NameVal("下单时间", addTime);
        orderItems.add(nameVal14);


        // The referral row appears only for a non-empty id other than "0".
        if (!TextUtils.isEmpty(order.getReferralUserId()) && !"0".equals(order.getReferralUserId())) {
            String tjm = order.getReferralUserId();
            NameVal nameValtjm = new NameVal("推荐码", tjm);
            orderItems.add(nameValtjm);
        }

        // An empty remark or "-" is shown as 无, so the remark row is always present.
        if (!TextUtils.isEmpty(order.getRemark()) && !"-".equals(order.getRemark())) {
            String remark = order.getRemark();
            NameVal nameVal13 = new NameVal("备注留言", remark);
            orderItems.add(nameVal13);
        } else {
            String remark = "无";
            NameVal nameVal13 = new NameVal("备注留言", remark);
            orderItems.add(nameVal13);
        }


        llContent.removeAllViews();
        for (NameVal nameVal : orderItems) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_detail_info, llContent, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvVal = (TextView) view.findViewById(R.id.tv_val);
            tvTitle.setText(nameVal.getName());
            tvVal.setText(nameVal.getValue());

            llContent.addView(view);
        }

        //售后订单
        order_out_view.setData(order.getPtRefund());

        //订单操作按钮
        orderButtonTool.setMaxCount(3);
        // The button bar receives the order itself plus a state copied from it by JSON conversion.
        // paymentMethod is set on the copy explicitly, and bindState is called even when the
        // conversion returns null.
        orderButtonTool.orderItem = order;

        OrderButtonState obstate = JSONTools.modelAconvertoB(order, OrderButtonState.class);

        if (obstate != null) {
            obstate.paymentMethod = order.getPaymentMethod();
        }

        orderButtonTool.bindState(obstate);


        // The balance section is hidden and its limit reset on every redraw. Only an
        // OrderBalanceCallBack success with a balance above 0.009 opens it again.
        maxAddBalance = 0;
        llZjyeIn.setVisibility(View.GONE);
        llZjyeAll.setVisibility(View.GONE);


    }


    /**
     * One handler serves all five buttons. The two balance buttons read order directly, so they
     * expect an order to have been shown.
     */
    @OnClick({R.id.iv_btn_back, R.id.tv_btn_balance, R.id.tv_btn_balance_all, R.id.tv_btn_order, R.id.tv_btn_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;

            case R.id.tv_btn_balance_all:
                // Fills in the smaller of the payable amount and maxAddBalance. With 80 payable, a
                // limit of 120 gives 80 and a limit of 50 gives 50.
                if (maxAddBalance > order.getPayableAmount()) {
                    etBalance.setText(PriceFormatter.priceFormat.format(order.getPayableAmount()));
                } else {
                    etBalance.setText(PriceFormatter.priceFormat.format(maxAddBalance));
                }


                break;
            case R.id.tv_btn_balance:


                // The checks run in this order: non-empty, numeric, at most two decimals, not
                // above payable, not above maxAddBalance. The first failure toasts and returns
                // before any request is sent.
                String amount = UiHelpers.trimmedText(etBalance);
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.show("请输入追加余额");
                    return;
                }
                double ma = 0;
                try {
                    ma = Double.parseDouble(amount);
                } catch (Exception e) {
                    ToastUtils.show("请输入正确的金额");
                    return;
                }

                // Rejects more than two decimal places: 1.234 gives 123.4, which rounds back to
                // 1.23 rather than 1.234.
                double cc = ma * 100;
                if (Math.round(cc) / 100.0 != ma) {
                    ToastUtils.show("请输入正确的金额");
                    return;
                }

                if (ma > order.getPayableAmount()) {
                    ToastUtils.show("追加余额不能超过应付金额");
                    return;
                }

                //超出了最大额度
                if (ma > maxAddBalance) {
                    double md = maxAddBalance;
                    ToastUtils.show("最大追加余额为" + PriceFormatter.priceFormat.format(md));
                    return;
                }

                // Posts the amount as a Double together with the order number. On success
                // loadOrder(true) refreshes the amounts and balance section without refetching
                // goods.
                showLoadingView();
                //开始追加金额
                HashMap<String, Object> pamars = new HashMap<>();
                pamars.put("orderNumber", order.getOrderNumber());
                pamars.put("amount", ma);

                OKHttp.post(pamars, "https://shop.example/api/DeductionAccount/deduction", new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        ToastUtils.show("订单取消失败，请检查网络是否通畅");
                    }

                    @Override
                    public void onFinish() {
                        hideLoadingView();
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<String>> response) {

                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {

                        showLoadingView();
                        loadOrder(true);
                    }
                });


                break;

            case R.id.tv_btn_order:
                if (order != null) {
                    CommonUtils.copyToClipboard(OrderDetailActivity.this, order.getOrderNumber());
                    ToastUtils.show("复制成功");
                }

                break;
            case R.id.tv_btn_open:
                // Goods are fetched here only if no earlier load succeeded. The toggle then flips
                // based on the button's current text, so the "展开" text here and in onCreateUI must
                // stay identical.
                if (!goodsLoaded) {
                    loadGoods();
                }

                if ("展开".equals(tvBtnOpen.getText().toString())) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_up_2);
                    tvBtnOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvBtnOpen.setText("收起");
                    goodsFragment.setShowGoods(true);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_down_2);
                    tvBtnOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvBtnOpen.setText("展开");
                    goodsFragment.setShowGoods(false);

                }
                break;
        }
    }


}
