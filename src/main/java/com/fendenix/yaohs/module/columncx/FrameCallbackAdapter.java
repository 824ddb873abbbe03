/*
 * Implements several unrelated callback interfaces in one object, using the int type chosen at
 * construction to pick which branch runs and casting target to whatever object that branch needs.
 * In convert, list rows for coupons, red packets, price ladders, regular purchases, gold coin
 * exchanges and order periods are filled from their beans, and click listeners are attached that
 * point back at the owning fragment. Item clicks move the check mark between payment cards or
 * payment methods, and permission results open an image picker or save a captured view to the
 * gallery. Other methods forward media3 caption data, FLAC seek times and input-method content. A
 * type no case names runs each switch's default branch, so type and target must be paired as that
 * branch expects or the first cast throws ClassCastException.
 */
package com.fendenix.yaohs.module.columncx;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.TrackOutput;
import androidx.fragment.app.Fragment;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseCallQuickAdapter;
import com.fendenix.yaohs.base.BaseXShortAdapter;
import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.bean.base.LadderPrice;
import com.fendenix.yaohs.bean.common.CouponStatus;
import com.fendenix.yaohs.bean.common.GoldCoinBg;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.common.OrderPeriod;
import com.fendenix.yaohs.bean.common.RegularItem;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.bean.mod_bean.RedPacketBean;
import com.fendenix.yaohs.bean.pay_bean.PayCardBean;
import com.fendenix.yaohs.bean.pay_bean.PayStateBean;
import com.fendenix.yaohs.main.page_home.home.pop.HomeKefuPop;
import com.fendenix.yaohs.main.page_home.live_2026.ListResultCallback;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveGoodsShowView;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.main.page_min.min.view.KfuEwmPop;
import com.fendenix.yaohs.module.goods.pop.GdelSearchH5Pop;
import com.fendenix.yaohs.module.goods.pop.GdelSearchPop;
import com.fendenix.yaohs.module.means.fragment.CouponListFragment;
import com.fendenix.yaohs.module.order.fragment.VoucherImgActivity;
import com.fendenix.yaohs.module.order.fragment.LubanCompressEngine;
import com.fendenix.yaohs.module.order.adapter.UpVoncherActivity;
import com.fendenix.yaohs.module.pay_new.view.CashCardView;
import com.fendenix.yaohs.module.pay_new.view.CashPayListView;
import com.fendenix.yaohs.module.pay_new.view.PayCardCallback;
import com.fendenix.yaohs.tools.ActivityCallback;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.SelectorEngine;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.ShareHelper;
import com.fendenix.yaohs.ui.fragments.GoldCoinListFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import listener.OnActionClickListener;


import app.mine.KfuEwmLongClickListener;


import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;


import live.goods.LiveGoodsFragment;

import live.landscape.LandscapeMsgFragment;

import pay.adapter.PayStateHelper;

import picker.ImagePickCallback;

import toast.ToastUtils;

/**
 * Shared callback implementation; {@code type} selects which callback body runs
 * and {@code target} holds the object the callback works on.
 */
public final class FrameCallbackAdapter implements BaseXShortAdapter.OnConvertListener, PermissionTools.OnPermResult, BaseQuickAdapter.OnItemClickListener, ListResultCallback, InputConnectionCompat.OnCommitContentListener, OnActionClickListener {
    /**
     * Picks the branch inside convert, onItemClick, onResult and consume; a value not listed in a
     * switch runs that switch's default branch.
     */
    public final int type;
    /**
     * The object a branch acts on; each method casts it to the single type it expects, so a
     * mismatched target fails at that cast.
     */
    public final Object target;

    /**
     * Used for every callback whose behaviour depends only on type and target.
     */
    public FrameCallbackAdapter(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /** The sample of the FLAC stream (target) that plays at timeUs, as the FLAC seeker finds it. */
    public long timeUsToTargetTime(long timeUs) {
        FlacStreamMetadata metadata = (FlacStreamMetadata) this.target;
        // Converts a time in microseconds to a sample index, clamped to the range 0 to
        // totalSamples - 1. For example, at 44100 Hz a time of 500000 us gives 22050.
        return metadata.getSampleNumber(timeUs);
    }

    /**
     * The event time is accepted but not stored; only type and target are kept.
     */
    public FrameCallbackAdapter(AnalyticsListener.EventTime eventTime, Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Fixes type to 20, which no switch case names, so every switch-based method takes its default
     * branch; neither the event time nor timeMs is stored.
     */
    public FrameCallbackAdapter(AnalyticsListener.EventTime eventTime, Object obj, long timeMs) {
        this.type = 20;
        this.target = obj;
    }

    /**
     * Forwards the action to the listener of the BaseCallQuickAdapter held in target, tagged with
     * code 100 and passing the string before the object; when no listener is set the action is
     * dropped.
     */
    @Override
    public void onActionClick(Object obj, String str) {
        BaseCallQuickAdapter callAdapter = (BaseCallQuickAdapter) this.target;
        if (callAdapter.getListener() != null) {
            callAdapter.getListener().onCallback(100, str, obj);
        }
    }

    /** Caption data of a frame, written to the caption track outputs that target holds. */
    public void consume(long timeUs, ParsableByteArray data) {
        int type = this.type;
        TrackOutput[] outputs = (TrackOutput[]) this.target;
        // Type 15 hands data to CeaUtil.consume, which walks SEI messages and pulls out their
        // caption payloads; any other type treats data as raw cc_data through consumeCcData. Both
        // write samples stamped with timeUs to every output in the array.
        switch (type) {
            case 15:
                CeaUtil.consume(timeUs, data, outputs);
                return;
            default:
                CeaUtil.consumeCcData(timeUs, data, outputs);
                return;
        }
    }

    /**
     * Binds one list row; obj must be the bean type of the branch and target the fragment owning
     * the list, because click listeners and the inflater context go through it.
     */
    @Override // com.fendenix.yaohs.base.BaseXShortAdapter.OnConvertListener
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        switch (this.type) {
            case 0: {
                HomeItem homeItem = (HomeItem) obj;
                LadderFragment ladderFragment = (LadderFragment) this.target;
                // getClass() is called only for its side effect of throwing NullPointerException
                // when target is null, before any view is touched; the later branches repeat this.
                ladderFragment.getClass();
                ImageView iconView = (ImageView) baseViewHolder.getView(R.id.iv_icon);
                TextView nameView = (TextView) baseViewHolder.getView(R.id.tv_name);
                TextView companyView = (TextView) baseViewHolder.getView(R.id.tv_company);
                TextView modelView = (TextView) baseViewHolder.getView(R.id.tv_model);
                TextView timeView = (TextView) baseViewHolder.getView(R.id.tv_time);
                TextView priceView = (TextView) baseViewHolder.getView(R.id.tv_price);
                LinearLayout priceLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_price);
                // The five ladder rows are inflated only on the first bind of this holder and kept
                // when it is recycled, so at most five tiers can ever be shown.
                if (priceLayout.getChildCount() == 0) {
                    for (int i = 0; i < 5; i++) {
                        // Inflated with attachToRoot false and then added explicitly, so each row
                        // gets layout params generated by priceLayout.
                        priceLayout.addView(LayoutInflater.from(ladderFragment.getContext()).inflate(R.layout.item_promotion_ladder_price, (ViewGroup) priceLayout, false));
                    }
                }
                ImageLoader.loadImageDefault(iconView, homeItem.getImg());
                nameView.setText(homeItem.getName());
                companyView.setText(homeItem.getManufacturerName());
                modelView.setText(homeItem.getSpecification());
                timeView.setText("效期：" + homeItem.getExpirationDate());
                priceView.setText("原价：" + PriceFormatter.priceSpanFromString(homeItem.getSellingPrice()));
                int childCount = priceLayout.getChildCount();
                List<LadderPrice> tieredPricingList = homeItem.getTieredPricingList();
                // A missing tier list is treated as empty, which hides every ladder row in the
                // loop below.
                if (tieredPricingList == null) {
                    tieredPricingList = new ArrayList<>();
                }
                // Rows are matched to tiers by index: with 3 tiers, rows 0 to 2 become VISIBLE (0)
                // and show "≥quantity" and the tier price, while rows 3 and 4 are set to GONE (8).
                for (int i = 0; i < childCount; i++) {
                    View childAt = priceLayout.getChildAt(i);
                    if (tieredPricingList.size() > i) {
                        childAt.setVisibility(0);
                        TextView numView = (TextView) childAt.findViewById(R.id.tv_num);
                        TextView ladderPriceView = (TextView) childAt.findViewById(R.id.tv_price);
                        numView.setText("≥" + tieredPricingList.get(i).getQuantity());
                        ladderPriceView.setText(PriceFormatter.priceSpan(tieredPricingList.get(i).getPrice()));
                    } else {
                        childAt.setVisibility(8);
                    }
                }
                // Mode 0 handles a click on the whole row and mode 1 the add button, both carrying
                // the same item and fragment.
                baseViewHolder.itemView.setOnClickListener(new LadderItemClickListener(ladderFragment, homeItem, 0));
                baseViewHolder.getView(R.id.iv_btn_add).setOnClickListener(new LadderItemClickListener(ladderFragment, homeItem, 1));
                return;
            }
            case 1: {
                CouponItem couponItem = (CouponItem) obj;
                com.fendenix.yaohs.module.coupon.CouponAllFragment couponAllFragment = (com.fendenix.yaohs.module.coupon.CouponAllFragment) this.target;
                couponAllFragment.getClass();
                ConstraintLayout couponLayout = (ConstraintLayout) baseViewHolder.getView(R.id.coupon_lyout);
                TextView moneyView = (TextView) baseViewHolder.getView(R.id.tv_money);
                TextView conditionView = (TextView) baseViewHolder.getView(R.id.tv_cill);
                TextView nameView = (TextView) baseViewHolder.getView(R.id.tv_name);
                TextView dateView = (TextView) baseViewHolder.getView(R.id.tv_date);
                TextView infoView = (TextView) baseViewHolder.getView(R.id.tv_info);
                ImageView statusView = (ImageView) baseViewHolder.getView(R.id.iv_status);
                // The pattern drops trailing zeros and keeps at most two decimals: 10.0 shows as
                // 10, 5.5 as 5.5, and 3.456 rounds to 3.46.
                moneyView.setText("" + new DecimalFormat("######0.##").format(couponItem.getDenomination()));
                if (TextUtils.isEmpty(couponItem.getTitle())) {
                    conditionView.setText("");
                } else {
                    conditionView.setText(couponItem.getTitle());
                }
                nameView.setText(couponItem.getName());
                // Equal start and end strings show a single date; otherwise both are parsed as
                // yyyy-MM-dd and shown as month-day only, and if parsing fails the raw strings are
                // joined by 至 instead.
                if (couponItem.getUseEndDate().equals(couponItem.getUseStartDate())) {
                    dateView.setText("使用时间：" + couponItem.getUseStartDate());
                } else {
                    try {
                        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat shortFormat = new SimpleDateFormat("MM-dd");
                        Date startDate = dayFormat.parse(couponItem.getUseStartDate());
                        Date endDate = dayFormat.parse(couponItem.getUseEndDate());
                        dateView.setText("有效期：" + shortFormat.format(startDate) + "至" + shortFormat.format(endDate));
                    } catch (Exception e) {
                        dateView.setText("有效期：" + couponItem.getUseStartDate() + "至" + couponItem.getUseEndDate());
                    }
                }
                infoView.setText("适用范围：" + couponItem.getDescription());
                // Receive value 1 shows the status image; any other value hides it, so a recycled
                // row does not keep it.
                if (couponItem.getReceive() == 1) {
                    statusView.setVisibility(0);
                } else {
                    statusView.setVisibility(8);
                }
                // The receive button (mode 0) and the whole coupon layout (mode 1) go to the same
                // fragment and coupon; the use button gets a cart listener with mode 3 that is
                // given no coupon.
                baseViewHolder.getView(R.id.tv_btn_receive).setOnClickListener(new com.fendenix.yaohs.module.coupon.CouponClickListener(couponAllFragment, couponItem, 0));
                baseViewHolder.getView(R.id.tv_btn_user).setOnClickListener(new com.fendenix.yaohs.main.page_cart.CartClickListener(3));
                couponLayout.setOnClickListener(new com.fendenix.yaohs.module.coupon.CouponClickListener(couponAllFragment, couponItem, 1));
                return;
            }
            case 2: {
                CouponStatus couponStatus = (CouponStatus) obj;
                CouponListFragment couponListFragment = (CouponListFragment) this.target;
                couponListFragment.getClass();
                CouponItem couponInfo = couponStatus.getCouponInfo();
                baseViewHolder.setText(R.id.tv_money, "" + couponInfo.getDenomination());
                // Conditions under 0.01 count as none and leave the text empty; otherwise the raw
                // double is concatenated, so a condition of 100.0 reads 满100.0元可用.
                baseViewHolder.setText(R.id.tv_cill, couponInfo.getUseCondition() < 0.01d ? "" : "满" + couponInfo.getUseCondition() + "元可用");
                baseViewHolder.setText(R.id.tv_name, couponInfo.getName());
                StringBuilder sb = new StringBuilder("使用时间：");
                String useStartDate = couponInfo.getUseStartDate();
                String useEndDate = couponInfo.getUseEndDate();
                // useStartDate is reused to hold the finished date text: unchanged when both dates
                // match, otherwise the month-day range or, when parsing fails, the raw dates
                // joined by 至.
                if (!useEndDate.equals(useStartDate)) {
                    try {
                        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat shortFormat = new SimpleDateFormat("MM-dd");
                        Date startDate = dayFormat.parse(useStartDate);
                        Date endDate = dayFormat.parse(useEndDate);
                        useStartDate = shortFormat.format(startDate) + "至" + shortFormat.format(endDate);
                    } catch (Exception e) {
                        useStartDate = CommonHelper.concatTriple(useStartDate, "至", useEndDate);
                    }
                }
                baseViewHolder.setText(R.id.tv_date, sb.append(useStartDate).toString());
                baseViewHolder.setText(R.id.tv_info, "" + couponInfo.getDescription());
                ImageView leftView = (ImageView) baseViewHolder.getView(R.id.iv_left);
                ImageView rightView = (ImageView) baseViewHolder.getView(R.id.iv_right);
                ImageView statusView = (ImageView) baseViewHolder.getView(R.id.iv_status);
                // The fragment's status, not the coupon's, chooses the look: 0 uses the active
                // backgrounds and hides the status image, any other value uses the greyed
                // backgrounds and shows it.
                if (couponListFragment.status == 0) {
                    leftView.setBackgroundResource(R.drawable.icon_menu_coupon_bg_left);
                    rightView.setBackgroundResource(R.drawable.icon_menu_coupon_bg_right);
                    statusView.setVisibility(8);
                } else {
                    leftView.setBackgroundResource(R.drawable.icon_menu_coupon_bg_left_un);
                    rightView.setBackgroundResource(R.drawable.icon_menu_coupon_bg_right_un);
                    statusView.setVisibility(0);
                    // Status 1 shows one status icon; every other nonzero status shows the other.
                    if (couponListFragment.status == 1) {
                        statusView.setImageResource(R.drawable.icon_means_coupon_status_user);
                    } else {
                        statusView.setImageResource(R.drawable.icon_means_coupon_status_out);
                    }
                }
                // Tapping the coupon goes through the fragment with mode 5 and the inner coupon
                // info, not the status wrapper.
                baseViewHolder.getView(R.id.means_coupon_lyout).setOnClickListener(new com.fendenix.yaohs.main.page_min.demand.fragment.DemandClickListener(couponListFragment, 5, couponInfo));
                return;
            }
            case 3: {
                RedPacketBean redPacketBean = (RedPacketBean) obj;
                Fragment fragment = (com.fendenix.yaohs.module.means.fragment.RedPacketFragment) this.target;
                fragment.getClass();
                baseViewHolder.setText(R.id.tv_title, "面额：" + redPacketBean.oriMoney);
                baseViewHolder.setText(R.id.tv_price, "剩余可用金额：" + redPacketBean.money);
                baseViewHolder.setText(R.id.tv_time, "过期时间：" + redPacketBean.endTime);
                TextView infoView = (TextView) baseViewHolder.getView(R.id.tv_info);
                // Writes the start time after the label into infoView.
                android.support.v4.media.session.UiHelpers.setAppendedText(new StringBuilder("开始使用时间："), redPacketBean.startTime, infoView);
                // Status 0 colours the info text with resource C8, read through the fragment's
                // context; every other status uses grey #666666.
                infoView.setTextColor(redPacketBean.status == 0 ? fragment.getContext().getColor(R.color.C8) : Color.parseColor("#666666"));
                // Only status 2 shows the iv_status_out marker; every other status hides it.
                baseViewHolder.getView(R.id.iv_status_out).setVisibility(redPacketBean.status == 2 ? 0 : 8);
                return;
            }
            case 8: {
                RegularItem regularItem = (RegularItem) obj;
                com.fendenix.yaohs.module.regular.RegularListFragment regularListFragment = (com.fendenix.yaohs.module.regular.RegularListFragment) this.target;
                regularListFragment.getClass();
                ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_img);
                TextView numView = (TextView) baseViewHolder.getView(R.id.tv_num);
                TextView nameView = (TextView) baseViewHolder.getView(R.id.tv_name);
                TextView companyView = (TextView) baseViewHolder.getView(R.id.tv_company);
                TextView modelView = (TextView) baseViewHolder.getView(R.id.tv_model);
                TextView expirationView = (TextView) baseViewHolder.getView(R.id.tv_xq);
                TextView priceView = (TextView) baseViewHolder.getView(R.id.tv_price);
                ImageLoader.loadImageDefault(imageView, regularItem.getPicture());
                nameView.setText(regularItem.getGoodsName());
                // A blank or null manufacturer, specification or expiration is shown as the
                // placeholder 暂无, so no label is left without a value.
                companyView.setText("厂家: " + (TextUtils.isEmpty(regularItem.getManufacturer()) ? "暂无" : regularItem.getManufacturer()));
                modelView.setText("规格: " + (TextUtils.isEmpty(regularItem.getSpecification()) ? "暂无" : regularItem.getSpecification()));
                expirationView.setText("效期: " + (!TextUtils.isEmpty(regularItem.getExpirationDate()) ? regularItem.getExpirationDate() : "暂无"));
                // The purchase count is passed through CommonUtils.formatDouble before it is
                // wrapped in the 已购…次 text.
                numView.setText("已购" + com.fendenix.yaohs.tools.CommonUtils.formatDouble(regularItem.getNumber()) + "次");
                priceView.setText(PriceFormatter.priceSpanFromString(regularItem.getSellingPrice()));
                // The whole-item button uses mode 1 and the add icon mode 0, both on the same
                // item.
                baseViewHolder.getView(R.id.v_btn_item).setOnClickListener(new com.fendenix.yaohs.module.regular.RegularItemClickListener(regularListFragment, regularItem, 1));
                baseViewHolder.getView(R.id.iv_add).setOnClickListener(new com.fendenix.yaohs.module.regular.RegularItemClickListener(regularListFragment, regularItem, 0));
                return;
            }
            case 9: {
                GoldCoinBg goldCoinBg = (GoldCoinBg) obj;
                GoldCoinListFragment goldCoinListFragment = (GoldCoinListFragment) this.target;
                goldCoinListFragment.getClass();
                TextView priceView = (TextView) baseViewHolder.getView(R.id.tv_price);
                TextView infoView = (TextView) baseViewHolder.getView(R.id.tv_info);
                TextView numView = (TextView) baseViewHolder.getView(R.id.tv_num);
                // Both numbers are shown as plain concatenated values, and the info line reuses
                // the gold coin value as the balance amount.
                priceView.setText("" + goldCoinBg.getJf());
                numView.setText("" + goldCoinBg.getGoldCoin());
                infoView.setText("价值" + goldCoinBg.getGoldCoin() + "元充值余额");
                // Only the right-hand area is clickable, using mode 0 of the fragment listener.
                baseViewHolder.getView(R.id.ll_right).setOnClickListener(new com.fendenix.yaohs.ui.fragments.FragmentClickListener(goldCoinListFragment, goldCoinBg, 0));
                return;
            }
            // Any type not listed above binds an OrderPeriod row, including type 20 set by the
            // event-time constructor.
            default: {
                OrderPeriod orderPeriod = (OrderPeriod) obj;
                com.fendenix.yaohs.ui.fragments.OrderPeriodListFragment orderPeriodListFragment = (com.fendenix.yaohs.ui.fragments.OrderPeriodListFragment) this.target;
                orderPeriodListFragment.getClass();
                TextView orderView = (TextView) baseViewHolder.getView(R.id.tv_order);
                TextView priceView = (TextView) baseViewHolder.getView(R.id.tv_price);
                TextView timeView = (TextView) baseViewHolder.getView(R.id.tv_time);
                orderView.setText("订单编号：" + orderPeriod.getOrderNumber());
                priceView.setText(PriceFormatter.priceSpan(orderPeriod.getPayableAmount()));
                timeView.setText(orderPeriod.getCreateTime());
                // The pay button uses mode 1 of the same fragment listener class that gold coin
                // rows use with mode 0.
                baseViewHolder.getView(R.id.tv_btn_pay).setOnClickListener(new com.fendenix.yaohs.ui.fragments.FragmentClickListener(orderPeriodListFragment, orderPeriod, 1));
                return;
            }
        }
    }

    /**
     * Takes the goods list delivered for the live goods fragment and shows its top goods in the
     * landscape message fragment held in target; the live goods fragment argument itself is not
     * read.
     */
    @Override
    public void onResult2(LiveGoodsFragment liveGoodsFragment, List rows) {
        LandscapeMsgFragment landscapeMsgFragment = (LandscapeMsgFragment) this.target;
        landscapeMsgFragment.getClass();
        try {
            Iterator iterator = rows.iterator();
            // When no row has is_top equal to 1, topGoods stays null, so the fragment's goods is
            // cleared and the show view is bound with null.
            LiveGoods topGoods = null;
            // the last goods flagged as top wins
            while (iterator.hasNext()) {
                LiveGoods liveGoods = (LiveGoods) iterator.next();
                if (liveGoods.getIs_top() == 1) {
                    topGoods = liveGoods;
                }
            }
            // Both the scan and the view update are wrapped, so a row of the wrong type or a
            // binding failure is logged instead of escaping the callback.
            try {
                landscapeMsgFragment.goods = topGoods;
                LiveGoodsShowView liveGoodsShowView = landscapeMsgFragment.goodsShowView;
                // The goods field is set whether or not the show view exists; binding happens only
                // when it does.
                if (liveGoodsShowView != null) {
                    liveGoodsShowView.bind(null, topGoods);
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Turns content committed by an input method into a ContentInfoCompat and delivers it to the
     * AppCompatEditText in target through the view's receive-content handling; returns true only
     * when all of it was consumed.
     */
    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContent, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 25 on, a read-permission grant flag means the URI permission must be requested
        // before use; a failed request aborts with false and nothing is delivered.
        if (sdkInt >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContent.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContent.unwrap();
            // The caller's bundle is copied rather than changed, and a new one is made when none
            // was passed, so the unwrapped content info can be added as an extra.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        // The content is offered as coming from the input method (source 2).
        ContentInfoCompat contentInfo = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContent.getLinkUri())
                .setExtras(bundle)
                .build();
        // performReceiveContent returns the part that was not consumed; null means everything was
        // taken, which is reported as true.
        if (ViewCompat.performReceiveContent((AppCompatEditText) this.target, contentInfo) == null) {
            return true;
        }
        return false;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Object obj = this.target;
        switch (this.type) {
            // The clicked card becomes the only checked card, compared by reference, and the
            // choice is then pushed to the view's pay state and, when a card listener exists, to
            // the listener's state.
            case 6: {
                CashCardView cashCardView = (CashCardView) obj;
                // position indexes the card adapter's own data, so it must lie within that list.
                PayCardBean selectedCard = (PayCardBean) cashCardView.cardAdapter.getData().get(position);
                Iterator<PayCardBean> it = cashCardView.cardAdapter.getData().iterator();
                while (it.hasNext()) {
                    PayCardBean next = it.next();
                    next.isCheck = next == selectedCard;
                }
                // Redraws every row so the previous card's check mark clears.
                cashCardView.cardAdapter.notifyDataSetChanged();
                PayStateBean payStateBean = cashCardView.payState;
                if (payStateBean != null) {
                    payStateBean.selectedCard = selectedCard;
                }
                PayCardCallback payCardCallback = cashCardView.cardListener;
                if (payCardCallback != null) {
                    // The card listener is used as a CountdownTimer, whose own pay state receives
                    // the selected card before its state helper refreshes the checked state.
                    CountdownTimer countdownTimer = (CountdownTimer) payCardCallback;
                    PayStateBean state = (PayStateBean) countdownTimer.payState;
                    state.selectedCard = selectedCard;
                    PayStateHelper.updateCheckedState((PayStateHelper) countdownTimer.stateHelper, state);
                    return;
                }
                return;
            }
            // Clears isCheck on every entry of the view's payList, checks the entry at position in
            // the clicked adapter's data, then redraws the list.
            default: {
                int defaultOrderType = CashPayListView.DEFAULT_ORDER_TYPE;
                CashPayListView cashPayListView = (CashPayListView) obj;
                cashPayListView.getClass();
                PayStateBean selectedPay = (PayStateBean) baseQuickAdapter.getData().get(position);
                Iterator<PayStateBean> it = cashPayListView.payList.iterator();
                while (it.hasNext()) {
                    it.next().isCheck = false;
                }
                selectedPay.isCheck = true;
                cashPayListView.adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Runs after a permission request; when granted is false every branch returns without doing
     * anything, and the permission list is not read.
     */
    @Override // com.fendenix.yaohs.base.PermissionTools.OnPermResult
    public void onResult(boolean granted, List list) {
        Object obj = this.target;
        switch (this.type) {
            case 4: {
                int defaultMode = VoucherImgActivity.DEFAULT_VALUE;
                VoucherImgActivity voucherImgActivity = (VoucherImgActivity) obj;
                voucherImgActivity.getClass();
                if (granted) {
                    // Opens a single-image gallery picker in portrait (orientation 1) with three
                    // columns and no camera tile, compressing and copying the picked file, and
                    // returns the result to the activity through callback code 24.
                    PictureSelector.create(voucherImgActivity).openGallery(SelectMimeType.ofImage()).setRequestedOrientation(1).setMaxSelectNum(1).setMinSelectNum(1).setImageSpanCount(3).isDisplayCamera(false).setPermissionsInterceptListener(PermissionTools.selectorInterceptor()).setPermissionDeniedListener(PermissionTools.selectorDeniedInterceptor()).setImageEngine(SelectorEngine.createImageEngine()).setCompressEngine(new LubanCompressEngine()).setSandboxFileEngine(new SelectorEngine(9)).forResult(new ActivityCallback(voucherImgActivity, 24));
                    return;
                }
                return;
            }
            case 5: {
                int defaultMode = UpVoncherActivity.DEFAULT_VALUE;
                UpVoncherActivity upVoncherActivity = (UpVoncherActivity) obj;
                upVoncherActivity.getClass();
                if (granted) {
                    // Picks at least one image and at most 3 - (imageList.size() - 1): with 1
                    // entry the limit is 3, with 2 it is 2, with 3 it is 1. The result reaches the
                    // activity through code 25.
                    PictureSelector.create(upVoncherActivity).openGallery(SelectMimeType.ofImage()).setRequestedOrientation(1).setMaxSelectNum(3 - (upVoncherActivity.imageList.size() - 1)).setMinSelectNum(1).setImageSpanCount(3).isDisplayCamera(false).setPermissionsInterceptListener(PermissionTools.selectorInterceptor()).setPermissionDeniedListener(PermissionTools.selectorDeniedInterceptor()).setImageEngine(SelectorEngine.createImageEngine()).setCompressEngine(new com.fendenix.yaohs.module.order.adapter.LubanCompressEngine()).setSandboxFileEngine(new SelectorEngine(9)).forResult(new ImagePickCallback(upVoncherActivity, 25));
                    return;
                }
                return;
            }
            case 13: {
                KfuEwmLongClickListener longClickListener = (KfuEwmLongClickListener) obj;
                if (granted) {
                    KfuEwmPop kfuEwmPop = longClickListener.pop;
                    // Downloads the popup's qrContent as a PNG into the cache, using the popup's
                    // context.
                    ShareHelper.downloadPngToCache(kfuEwmPop.getContext(), kfuEwmPop.qrContent);
                    return;
                }
                return;
            }
            case 21: {
                int defaultMode = HomeKefuPop.DEFAULT_MODE;
                HomeKefuPop homeKefuPop = (HomeKefuPop) obj;
                homeKefuPop.getClass();
                if (granted) {
                    try {
                        // Captures the container as a bitmap, saves it to the gallery and hides
                        // the popup only when both succeed; any exception shows the 保存失败 toast and
                        // leaves the popup open.
                        Bitmap bitmap = com.fendenix.yaohs.tools.CommonUtils.captureView(homeKefuPop.container);
                        ShareHelper.saveBitmapToGallery(homeKefuPop.getContext(), bitmap);
                        homeKefuPop.hide();
                        return;
                    } catch (Exception e) {
                        ToastUtils.show("保存失败");
                        return;
                    }
                }
                return;
            }
            case 23: {
                int defaultMode = GdelSearchH5Pop.DEFAULT_VALUE;
                GdelSearchH5Pop gdelSearchH5Pop = (GdelSearchH5Pop) obj;
                gdelSearchH5Pop.getClass();
                if (granted) {
                    try {
                        // Same capture, save and hide flow as type 21, using the view
                        // pop_delse_lyout of this popup.
                        Bitmap bitmap = com.fendenix.yaohs.tools.CommonUtils.captureView(gdelSearchH5Pop.findViewById(R.id.pop_delse_lyout));
                        ShareHelper.saveBitmapToGallery(gdelSearchH5Pop.getContext(), bitmap);
                        gdelSearchH5Pop.hide();
                        return;
                    } catch (Exception e) {
                        ToastUtils.show("保存失败");
                        return;
                    }
                }
                return;
            }
            // Every other type captures pop_delse_lyout of a GdelSearchPop the same way, with the
            // same toast on failure.
            default: {
                int defaultMode = GdelSearchPop.DEFAULT_VALUE;
                GdelSearchPop gdelSearchPop = (GdelSearchPop) obj;
                gdelSearchPop.getClass();
                if (granted) {
                    try {
                        Bitmap bitmap = com.fendenix.yaohs.tools.CommonUtils.captureView(gdelSearchPop.findViewById(R.id.pop_delse_lyout));
                        ShareHelper.saveBitmapToGallery(gdelSearchPop.getContext(), bitmap);
                        gdelSearchPop.hide();
                        return;
                    } catch (Exception e) {
                        ToastUtils.show("保存失败");
                        return;
                    }
                }
                return;
            }
        }
    }
}
