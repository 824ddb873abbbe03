/*
 * Runs the order confirmation screen. It takes a PlaceSureData and a JSON list of chosen cart
 * goods from the launching Intent, shows the goods in an embedded fragment, loads the delivery
 * address, and draws a price breakdown from the server's money detail. Changes to payment,
 * invoice, discount or gift choices feed back through settleAccount, which replaces placeData and
 * redraws the prices. toSubmit sends the final order only when an address is loaded and a payment
 * method is set. The shared fields placeData, moneyDetail, paymentMethod, invoiceId and address
 * tie the network callbacks, the listeners and the rendering together.
 */
package com.fendenix.yaohs.module.place;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.pop.XXListPopup;
import com.fendenix.yaohs.bean.base.AmountItem;
import com.fendenix.yaohs.bean.cart_bean.ChoiceGoods;
import com.fendenix.yaohs.bean.place_bean.PlaceAddress;
import com.fendenix.yaohs.bean.place_bean.PlaceAmount;
import com.fendenix.yaohs.bean.place_bean.PlaceOrder;
import com.fendenix.yaohs.bean.place_bean.PlaceSureData;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.fendenix.yaohs.module.pay_new.OrderPayTools;
import com.fendenix.yaohs.module.place.view.SureAddGiftView;
import com.fendenix.yaohs.module.place.view.SureCouponShipmentView;
import com.fendenix.yaohs.module.place.view.SureListGiftNewView;
import com.fendenix.yaohs.module.place.view.SurePayTypeView;
import com.fendenix.yaohs.module.place.view.SureYouhuiView;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.fendenix.yaohs.tools.BitstreamFlag;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import goods.OrderGoodsFragment;
import app.util.ListUtils;
import toast.ToastUtils;
import session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each network callback runs on the callbacks of StringCallBack and writes back into this
 * activity's fields, so later steps read whatever the last response stored.
 */
public class OrderSureActivity extends BaseActivity {
    public static final int defaultCode = 0;
    // guards against submitting the same order twice
    public final BitstreamFlag submitGuard = new BitstreamFlag();
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_post_info)
    TextView tvPostInfo;
    @BindView(R.id.ll_post_info)
    LinearLayout llPostInfo;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.tv_btn_open)
    TextView tvBtnOpen;

    @BindView(R.id.et_recommend)
    EditText etRecommend;

    @BindView(R.id.iv_ads)
    ImageView ivAds;

    @BindView(R.id.ll_price_content)
    LinearLayout llPriceContent;

    @BindView(R.id.tv_price_sum)
    TextView tvPriceSum;

    @BindView(R.id.tv_price_yh)
    TextView tvPriceYh;

    @BindView(R.id.tv_pay_sum)
    TextView tvPaySum;

    @BindView(R.id.tv_sure_submit)
    TextView tvSureSubmit;
    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.sure_tip_lyout)
    LinearLayout sure_tip_lyout;

    @BindView(R.id.sure_tip_msg)
    TextView sure_tip_msg;

    @BindView(R.id.iv_help_post)
    ImageView ivHelpPost;

    @BindView(R.id.iv_help_invoice)
    ImageView ivHelpInvoice;

    @BindView(R.id.sure_pay_type_view)
    SurePayTypeView surePayTypeView;

    @BindView(R.id.sure_youhui_view)
    SureYouhuiView sure_youhui_view;

    @BindView(R.id.sure_gift_view)
    SureListGiftNewView sure_gift_view;

    @BindView(R.id.sure_coupon_shipment_view)
    SureCouponShipmentView sure_coupon_shipment_view;

    @BindView(R.id.sure_addg_view)
    SureAddGiftView sure_addg_view;
    /**
     * Goods list fragment; its collapsed or expanded state follows the tv_btn_open toggle.
     */
    public OrderGoodsFragment goodsFragment;
    /**
     * Replaced wholesale by each successful settleAccount response; null only if the Intent lacked
     * it, in which case the screen finishes.
     */
    public PlaceSureData placeData;
    /**
     * Parsed from the Intent's JSON string as ChoiceGoods items; sent as "list" to settleAccount
     * and copied onto each new placeData.
     */
    public List choiceGoods;
    /**
     * Stays null until the address request succeeds; toSubmit finishes the screen instead of
     * submitting while it is null.
     */
    public PlaceAddress address;
    /**
     * Re-read from placeData at the start of every refreshPriceView, so it always reflects the
     * latest server calculation.
     */
    public PlaceAmount moneyDetail;

    /**
     * -1 means no method chosen; refreshPriceView overwrites it with the server's value, and
     * toSubmit refuses to send while it is negative.
     */
    public int paymentMethod = -1;
    /**
     * -1 until a server default or a user pick is adopted; refreshPriceView only takes the server
     * default while it is still -1.
     */
    public int invoiceId = -1;
    /**
     * Set in onResume; showTipIfNeeded waits for it so the popup is never shown before the screen
     * is visible.
     */
    public boolean resumed = false;
    // the warm-tip popup is shown at most once
    public boolean tipPending = true;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_sure);
        // Binding must follow setContentView, or the annotated views would not be found.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            placeData = (PlaceSureData) intent.getSerializableExtra("placeData");
            // The TypeToken keeps the generic element type, so Gson builds ChoiceGoods objects
            // rather than plain maps.
            choiceGoods = (List) JSONTools.fromJson(intent.getStringExtra("choiceGoods"), new TypeToken<List<ChoiceGoods>>() {
            }.getType());
        }
        // finish() does not stop this method, so the code below still runs; every later use of
        // placeData in this method is guarded against null.
        if (placeData == null) {
            finish();
        }

        tvTitleCenter.setText("确定订单");
        // Fragment setup failures are only logged, so the price area and the address request still
        // go ahead.
        try {
            llRecommend.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            goodsFragment = new OrderGoodsFragment();
            goodsFragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.replace(R.id.fragment_goods, goodsFragment, null);
            beginTransaction.commit();
            // Goods start collapsed, matching the toggle label that tv_btn_open compares against.
            goodsFragment.setShowGoods(false);
            if (placeData != null) {
                goodsFragment.setData(placeData.getList());
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // Prices are drawn from the Intent data right away, without waiting for the address
        // request.
        refreshPriceView();

        // On retry the listener built with code 0 is used; the empty view shown on an address
        // error is the state it recovers from.
        setOnRetryListener(new OrderSureClickListener(this, 0));

        surePayTypeView.setOnViewChangeListener(new OrderSureSelectListener(this));

        // The loading view stays up until one of the address callbacks below hides it or replaces
        // it.
        showLoadingView();
        OKHttp.get("https://mall.example/api/user/info/deliveryAddress", new StringCallBack<HttpRoot<PlaceAddress>>(MyApp.instance) {

            @Override
            public void onError(Response<HttpRoot<PlaceAddress>> response) {
                OrderSureActivity.this.showEmptyView();
                ToastUtils.show("提交失败,请检查网络是否通畅");
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<PlaceAddress>> response) {
                // A reply that is not fully successful closes the screen, since no order can be
                // placed without an address.
                OrderSureActivity.this.finish();
                ToastUtils.show(response.body().message);
                OrderSureActivity.this.hideLoadingView();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<PlaceAddress>> response) {
                address = response.body().content;

                // The phone number is masked before display.
                tvName.setText(address.getConsignee() + " " + CommonUtils.maskPhone(address.getMobile()));
                tvAddress.setText(address.getDistrict() + " " + address.getAddress());
                tvPost.setText(address.getExpressDeliveryName());
                // The freight note is hidden when it is null, empty or only whitespace, e.g. "  "
                // trims to "" and hides llPostInfo; otherwise it is shown trimmed with a leading
                // "*".
                if (TextUtils.isEmpty(address.getFreightDescription()) || TextUtils.isEmpty(address.getFreightDescription().trim())) {
                    tvPostInfo.setText("");
                    llPostInfo.setVisibility(View.GONE);
                } else {
                    tvPostInfo.setText("*" + address.getFreightDescription().trim());
                    llPostInfo.setVisibility(View.VISIBLE);
                }
                // The address is now set, so the tip can show here if onResume already ran;
                // otherwise onResume triggers it.
                showTipIfNeeded();
                OrderSureActivity.this.hideLoadingView();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        showTipIfNeeded();
    }

    /**
     * Called from both onResume and the address callback, so whichever of the two happens last
     * shows the tip. tipPending is cleared before the message check, so if moneyDetail has no
     * message at that moment, no tip appears later even after a refresh.
     */
    public final synchronized void showTipIfNeeded() {
        if (!tipPending || address == null || !resumed) {
            return;
        }
        tipPending = false;
        if (placeData != null && moneyDetail != null && !TextUtils.isEmpty(moneyDetail.getMsg())) {
            // The "back to cart" button uses the listener built with code 1; the close button has
            // no listener.
            XXPopup basePopupView = new XXPopup(OrderSureActivity.this, "温馨提示", moneyDetail.getMsg(), "返回购物车", "关闭",
                    new OrderSureClickListener(OrderSureActivity.this, 1), null);
            basePopupView.show();
        }
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_invoice, R.id.tv_btn_open, R.id.iv_help_invoice, R.id.iv_help_post, R.id.ll_post_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the freight note row does nothing.
            case R.id.ll_post_info:
                break;
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_invoice:
                // Without invoice options no picker opens; the chosen entry is handled by
                // OrderSureInvoiceListener using the same list order as this name array.
                if (ListUtils.isEmpty(moneyDetail.getInvoiceList())) {
                    return;
                }
                String[] mInvoice = new String[moneyDetail.getInvoiceList().size()];
                for (int i2 = 0; i2 < moneyDetail.getInvoiceList().size(); i2++) {
                    mInvoice[i2] = moneyDetail.getInvoiceList().get(i2).name;
                }
                XXListPopup listPopup = new XXListPopup(this);
                listPopup.setStringList(mInvoice);
                listPopup.setOnViewChangeListener(new OrderSureInvoiceListener(this));
                listPopup.show();
                break;

            case R.id.tv_btn_open:
                // The label text doubles as the toggle state: "展开" means currently collapsed, so
                // this branch expands and relabels to "收起", and the other branch reverses it.
                if ("展开".equals(tvBtnOpen.getText().toString())) {
                    Drawable nav_up = getResources().getDrawable(R.drawable.icon_up_2);
                    tvBtnOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
                    tvBtnOpen.setText("收起");
                    goodsFragment.setShowGoods(true);
                } else {
                    Drawable nav_up = getResources().getDrawable(R.drawable.icon_down_2);
                    tvBtnOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
                    tvBtnOpen.setText("展开");
                    goodsFragment.setShowGoods(false);
                }

                break;
            case R.id.iv_help_invoice:
                // Static help text for invoice choice; nothing on the screen changes.
                XXPopup xxPopup = new XXPopup(this, "发票选择后只能由客服人员修改，如需修改请联系客服。 " +
                        "选择增值税专用发票，请先下载开增值税专票需要信息，填好信息后打印盖上公章截图给客服人员");
                xxPopup.show();
                break;
            case R.id.iv_help_post:
                // Static help text for delivery method.
                xxPopup = new XXPopup(this, "配送方式只能由客服人员修改，\n如需修改请联系客服");
                xxPopup.show();
                break;
        }
    }

    /**
     * Rebuilds every price-related view from placeData. The whole body is in one try, so an
     * exception part-way leaves earlier views updated and later ones stale, and is only logged.
     */
    public final void refreshPriceView() {
        try {
            if (placeData != null) {
                moneyDetail = placeData.getMoneyDetail();
                // With no chosen invoice, the server's default id is adopted if it appears in the
                // list, e.g. invoice 3 with list ids [1, 3] sets invoiceId to 3 and shows that
                // entry's name. Once an id is chosen, the matching entry's name is shown instead.
                // The loop does not break, so a later duplicate id overwrites the label.
                if (moneyDetail.getInvoice() != -1 && !ListUtils.isEmpty(moneyDetail.getInvoiceList())) {
                    for (int i = 0; i < moneyDetail.getInvoiceList().size(); i++) {
                        if (invoiceId == -1) {
                            if (moneyDetail.getInvoice() == moneyDetail.getInvoiceList().get(i).id) {
                                invoiceId = moneyDetail.getInvoiceList().get(i).id;
                                tvInvoice.setText(moneyDetail.getInvoiceList().get(i).name);
                                tvInvoice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }
                        } else if (invoiceId == moneyDetail.getInvoiceList().get(i).id) {
                            tvInvoice.setText(moneyDetail.getInvoiceList().get(i).name);
                            tvInvoice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    }
                }

                // The tip bar appears only when the full-order gift carries a non-empty remark.
                if (placeData.getOrder_full_gift() != null && !TextUtils.isEmpty(placeData.getOrder_full_gift().remark)) {
                    sure_tip_lyout.setVisibility(View.VISIBLE);
                    sure_tip_msg.setText(placeData.getOrder_full_gift().remark);
                } else {

                    sure_tip_lyout.setVisibility(View.GONE);
                }
                sure_coupon_shipment_view.setData(moneyDetail);
                sure_addg_view.setData(placeData.getAdd_combination_gift());
                sure_addg_view.setOnViewChangeListener(new OrderSureRefreshListener(this));
                // AmountItem type sets the sign prefix at render time: 0 for the goods total
                // (none), 1 for freight ("+ "), and -1 for every deduction ("- ").
                final List<AmountItem> list = new ArrayList<>();
                list.add(new AmountItem("商品总价", 0, moneyDetail.getTotalAmount(), "#666666"));
                list.add(new AmountItem("运费", 1, moneyDetail.getFreightAmount(), "#666666"));


                // The balance label shows the spendable balance only when it is positive; the row
                // value is the amount actually deducted.
                double maxAvailableBalance = moneyDetail.getSpendableAccount();
                AmountItem balancePayItem = new AmountItem(
                        maxAvailableBalance > 0 ?
                                "余额抵扣(可用" + PriceFormatter.priceSpan(moneyDetail.getSpendableAccount()) + ")" :
                                "余额抵扣", -1, moneyDetail.getAccountAmount(), "#E62129");
                list.add(balancePayItem);


                list.add(new AmountItem("优惠券抵扣", -1, moneyDetail.getCouponAmount(), "#666666"));
                list.add(new AmountItem("红包抵扣", -1, moneyDetail.getRedPacketAmount(), "#666666"));
                // Two separate amounts share the same label; each appears as its own row when
                // positive.
                list.add(new AmountItem("红包抵扣", -1, moneyDetail.getHongbaoAmount(), "#666666"));
                // Two reductions are merged into one row, e.g. 5 and 3 show as one "- 8" row.
                list.add(new AmountItem("满减抵扣", -1, moneyDetail.getDiscountAmount() + moneyDetail.getSingleReduceAmount(), "#666666"));
                list.add(new AmountItem("金币抵扣", -1, moneyDetail.getGoldCoinAmount(), "#E62129"));
                list.add(new AmountItem("返利抵扣", -1, moneyDetail.getRebate_money(), "#E62129"));
                list.add(new AmountItem("支付抵扣", -1, moneyDetail.getOnlineActivityDiscountMoney(), "#E62129"));
                list.add(new AmountItem("组合购优惠", -1, moneyDetail.getCombinationSaleAmount(), "#E62129"));
                list.add(new AmountItem("充值余额", -1, moneyDetail.getDebitAmount(), "#E62129"));
                list.add(new AmountItem("账期余额", -1, moneyDetail.getCreditAmount(), "#E62129"));
                list.add(new AmountItem("优惠金额", -1, moneyDetail.getPreferentialAmount(), "#E62129"));


                // Rows are cleared first because this runs again after each settle, which would
                // otherwise duplicate them.
                llPriceContent.removeAllViews();
                for (AmountItem amountItem : list) {
                    // Only positive amounts are shown, except the coupon row, which also appears
                    // at zero when the coupon picker is offered, so the user can still open it.
                    if (amountItem.getValue() > 0 || (amountItem.getName().equals("优惠券抵扣") && moneyDetail.isShowCouponPop())) {
                        View childView = LayoutInflater.from(this).inflate(R.layout.item_place_amount, llPriceContent, false);
                        TextView tvTitle = childView.findViewById(R.id.tv_title);
                        TextView tvPrice = childView.findViewById(R.id.tv_price);
                        LinearLayout tv_tip_lyout = childView.findViewById(R.id.tv_tip_lyout);
                        TextView tv_tip_txt = childView.findViewById(R.id.tv_tip_txt);
                        tvTitle.setText(amountItem.getName());
                        // Example: freight 10 with type 1 gives "+ " followed by the formatted 10;
                        // the goods total with type 0 has no prefix.
                        String priceStr = (amountItem.getType() != 0 ? (amountItem.getType() > 0 ? "+ " : "- ") : "") + PriceFormatter.priceSpan(amountItem.getValue());
                        tvPrice.setText(priceStr);
                        tvPrice.setTextColor(Color.parseColor(amountItem.getColor()));
                        // Every row gets the click listener, but the tip area is visible only on
                        // the coupon row with the picker offered, so only that row can be tapped.
                        tv_tip_lyout.setVisibility(amountItem.getName().equals("优惠券抵扣") && moneyDetail.isShowCouponPop() ? View.VISIBLE : View.GONE);
                        tv_tip_txt.setText("使用优惠券");
                        tv_tip_lyout.setOnClickListener(new CouponClickListener2(this, 5));
                        llPriceContent.addView(childView);
                    }
                }

                // A positive rebate also adds this separate row, in addition to its entry in the
                // list above.
                if (moneyDetail.getRebate_money() > 0) {
                    View childView = LayoutInflater.from(this).inflate(R.layout.item_place_velrono_amount, llPriceContent, false);
                    TextView tvPrice = childView.findViewById(R.id.tv_velrono_price);
                    TextView tv_velrono_msg = childView.findViewById(R.id.tv_velrono_msg);
                    tv_velrono_msg.setVisibility(View.GONE);
                    tvPrice.setText("-" + PriceFormatter.priceSpan(moneyDetail.getRebate_money()));
                    llPriceContent.addView(childView);
                }

                // Both totals show the payable amount, not the goods total.
                tvPaySum.setText(PriceFormatter.priceSpan(moneyDetail.getPayAmount()));
                tvPriceSum.setText(PriceFormatter.priceSpan(moneyDetail.getPayAmount()));
                // The server's payment method replaces any local value on each refresh.
                paymentMethod = moneyDetail.getPaymentMethod();
                surePayTypeView.setData(moneyDetail);
                // The discount view is re-selected from server data and its listener re-attached
                // each refresh.
                sure_youhui_view.selectDiscount(moneyDetail.getActivityDiscount(), moneyDetail.getActivityDiscountList());
                sure_youhui_view.setOnViewChangeListener(new OrderSureYouhuiListener(this));
                sure_gift_view.setData(placeData.getFull_combination_gift());
            }

        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Sends the current choices for a server recalculation; on success the new placeData keeps the
     * local goods list and the whole price area is redrawn.
     */
    public final void settleAccount() {
        showLoadingView();
        Map<String, Object> params = new HashMap();
        params.put("paymentMethod", paymentMethod);
        params.put("is_ywy", UserSession.isYwy());
        params.put("activityDiscount", sure_youhui_view.getActivityDiscount());
        params.put("list", choiceGoods);
        params.put("full_combination_gift_select", sure_gift_view.getCheckGiftList());
        params.put("add_combination_gift_select", sure_addg_view.getGiftPost());
        // The coupon ids depend on the discount view's one flag, which is reset below.
        params.put("coupon_select_id", moneyDetail.getSelectedCouponIds(sure_youhui_view.one));
        OKHttp.post(JSONTools.toJSON(params), "https://mall.example/api/goods/cart/settleAccount", new StringCallBack<HttpRoot<PlaceSureData>>(MyApp.instance) {

            @Override
            public void onError(Response<HttpRoot<PlaceSureData>> response) {
                ToastUtils.show("提交失败,请检查网络是否通畅");
            }

            @Override
            public void onFinish() {
                // Hides the loading view on every outcome, including errors.
                OrderSureActivity.this.hideLoadingView();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<PlaceSureData>> response) {
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<PlaceSureData>> response) {
                placeData = response.body().content;
                placeData.setChoiceGoods(choiceGoods);
                refreshPriceView();
            }
        });
        // This runs right after the request is sent, not after the response, so the flag is
        // already false when the reply arrives.
        sure_youhui_view.setOne(false);
    }

    /**
     * The checks run in a fixed order: address, then payment method, then the duplicate guard.
     * Only the guard needs releasing, and it is taken last, so the early returns leave nothing
     * held.
     */
    @OnClick(R.id.tv_sure_submit)
    public void toSubmit() {
        if (address == null) {
            finish();
            return;
        }
        if (paymentMethod < 0) {
            ToastUtils.show("请选择支付方式");
            return;
        }
        // Remark and referral code are read trimmed from their inputs.
        String remark = UiHelpers.trimmedText(etRemark);
        String recommendCode = UiHelpers.trimmedText(etRecommend);
        if (!submitGuard.tryAcquire()) {
            ToastUtils.show("订单提交中,请勿重复提交");
            return;
        }

        showLoadingView();

        Map<String, Object> params = new HashMap();
        // The goods come from placeData, which after any settle holds the same list as
        // choiceGoods.
        params.put("cartParams", placeData.getChoiceGoods());
        params.put("invoice", invoiceId);
        params.put("type", paymentMethod);
        params.put("remark", remark);
        params.put("referralCode", recommendCode);
        params.put("channel", 1);

        params.put("paymentMethod", paymentMethod);
        params.put("is_ywy", UserSession.isYwy());
        params.put("activityDiscount", sure_youhui_view.getActivityDiscount());
        params.put("full_combination_gift_select", sure_gift_view.getCheckGiftList());
        params.put("add_combination_gift_select", sure_addg_view.getGiftPost());
        // Unlike settleAccount, coupon ids are read without the discount view's flag.
        params.put("coupon_select_id", moneyDetail.getSelectedCouponIds());
        OKHttp.post(JSONTools.toJSON(params), "https://mall.example/api/user/order/submitOrder", new StringCallBack<HttpRoot<PlaceOrder>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<PlaceOrder>> response) {
                // A network error ends the screen rather than letting the user retry here.
                ToastUtils.show("提交失败");
                finish();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<PlaceOrder>> response) {
                OrderSureActivity.this.submitOk(response.body().content);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<PlaceOrder>> response) {
                ToastUtils.show(response.body().message);
                finish();
            }

            @Override
            public void onFinish() {
                // The guard is released and loading hidden on every outcome, so a failed submit
                // can be tried again.
                super.onFinish();

                submitGuard.release();
                hideLoadingView();
            }
        });
    }

    private void submitOk(PlaceOrder content) {
        // Broadcasts a fixed event code, then opens the payment flow for the new order number.
        MyEvent.sendEvent(332133);
        OrderPayTools.loadOrderItem(this, content.getOrderNumber(), true);
    }
}
