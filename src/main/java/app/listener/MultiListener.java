/*
 * Routes many unrelated callbacks through one class: each instance holds a target object and an
 * integer kind fixed at construction, and most interface methods switch on kind to choose how to
 * cast target and what to do. The branches cover item clicks on brand, filter and tab views, row
 * binding for demand, message, feedback, ladder-price, discount, promotion and brand lists, coupon
 * and gift quantity taps, permission results that open an image picker, and media events forwarded
 * to player listeners. URL clicks, the live-list callback, caption consumption, track-group
 * building and the Glide registry supply ignore kind and cast target to a single type. Callers
 * must pair each kind with a target of the type its branch expects; a mismatch fails at the cast,
 * and a kind with no case falls into that method's default branch.
 */
package app.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.TrackOutput;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.GlideSuppliers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXShortAdapter;
import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.base.LadderPrice;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.bean.cart_bean.CartCouponCheckList;
import com.fendenix.yaohs.bean.common.DemandData;
import com.fendenix.yaohs.bean.min_bean.FeedbackBean;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.fendenix.yaohs.bean.goods.ActivitGoods;
import com.fendenix.yaohs.bean.home_bean.Brand;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.bean.place_bean.GiftDel;
import com.fendenix.yaohs.bean.place_bean.GiftList;
import com.fendenix.yaohs.dialog.NumInputPop;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.main.page_home.goods_list.screen_new.ScreenCjView;
import com.fendenix.yaohs.main.page_home.goods_list.screen_new.ScreenGgView;
import com.fendenix.yaohs.main.page_home.home.view.xbrand.HomeXBrandView;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.fendenix.yaohs.main.page_home.live_2026.Live06ListActivity;
import com.fendenix.yaohs.main.page_home.live_2026.Live06PlayActivity;
import com.fendenix.yaohs.main.page_home.live_2026.view.Play06TabView;
import com.fendenix.yaohs.main.page_min.demand.DemandAddActivity;
import com.fendenix.yaohs.main.page_min.demand.DemandCompressEngine;
import com.fendenix.yaohs.main.page_min.demand.PickerCallback;
import com.fendenix.yaohs.main.page_min.demand.fragment.DemandClickListener;
import com.fendenix.yaohs.main.page_min.demand.fragment.DemandListFragment;
import com.fendenix.yaohs.main.page_min.feed.FeedbackCompressEngine;
import com.fendenix.yaohs.main.page_min.feed.ImagePickResultCallback;
import com.fendenix.yaohs.main.page_min.feed.NewFeedbackActivity;
import com.fendenix.yaohs.main.page_min.invoice_manage.InvoiceCompressEngine;
import com.fendenix.yaohs.main.page_min.invoice_manage.InvoiceEditActivity;
import com.fendenix.yaohs.main.page_min.msg.detail.NoticeDetailActivity;
import com.fendenix.yaohs.main.page_min.msg.fragment.DemandMsgFragment;
import com.fendenix.yaohs.main.page_min.msg.fragment.FeedbackMsgFragment;
import com.fendenix.yaohs.module.activits.fragment.ActivitClickListener;
import com.fendenix.yaohs.module.activits.fragment.ActivitsLadderFragment;
import com.fendenix.yaohs.module.activits.fragment.DiscountClickListener;
import com.fendenix.yaohs.module.activits.fragment.DiscountListFragment;
import com.fendenix.yaohs.module.activits.fragment.FragmentClickListener;
import com.fendenix.yaohs.module.activits.fragment.PromotionListFragment;
import com.fendenix.yaohs.module.columnbrand.BrandAreaFragment;
import com.fendenix.yaohs.module.place.pop.SureChooseCouponPop;
import com.fendenix.yaohs.module.place.view.SureAddGiftView;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageEngineProvider;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.web.CommonWebActivity;
import com.google.common.collect.ImmutableList;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import callback.CallbackListener;
import callback.GiftItemClickListener;
import app.gift.adapter.AddGiftAdapter;
import app.gift.adapter.GiftChildClickListener;
import app.gift.adapter.GiftListAdapter;
import giftview.GiftNumCallback;
import keyboard.inset.KeyboardStateListener;
import link.UrlClickListener;
import marquee.MarqueeClickListener;
import pay.FuPayCallback;
import selection.TrackInfo;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多接口实现类
 */
public final class MultiListener implements ListenerSet.Event, BaseQuickAdapter.OnItemChildClickListener,
BaseQuickAdapter.OnItemClickListener, GlideSuppliers.GlideSupplier, OnAppListener.OnHttpListener, 
CallbackListener, PermissionTools.OnPermResult, BaseXShortAdapter.OnConvertListener, UrlClickListener, KeyboardStateListener {

    /**
     * The object each callback works on; every method casts it to the type its branch needs, so
     * its runtime type must match the kind given with it or a ClassCastException is thrown.
     */
    public final Object target;
    /**
     * Selects the branch inside the switching methods; the codes are per method, so the same
     * number can mean different things in onItemClick, convert, invoke, onItemChildClick and
     * onResult.
     */
    public final int kind;

    /**
     * Both values are final, so one instance serves a single kind and target for its whole life; a
     * different behaviour needs a new instance.
     */
    public MultiListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Handles plain item taps for four views, each reading its own data list by the tapped
     * position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any kind other than 11, 14 or 15 is treated as the tab-view case, so the target must
        // then be a Play06TabView.
        switch (kind) {
            case 11: {
                // HomeXBrandView.onItemClick
                HomeXBrandView v = (HomeXBrandView) target;
                
                // Navigation happens only when checkLoginOrRedirect returns false; when it returns
                // true the tap does nothing further here.
                if (!CommonUtils.checkLoginOrRedirect(v.getContext())) {
                    // The brand is read from the view's own brandList rather than from the
                    // adapter, so that list and the adapter's data must stay in the same order for
                    // the position to match.
                    Brand item = (Brand) v.brandList.get(position);
                    if (item != null) {
                        // A fresh GoodsWords carries only the brand id as a filter; for example a
                        // brand with id 42 opens the goods list with brandId "42" and the brand
                        // name as title.
                        GoodsWords words = new GoodsWords();
                        words.brandId = String.valueOf(item.id);
                        GoodsListActivity.start(v.getContext(), item.name, words);
                    }
                }
                break;
            }
            case 14: {
                // ScreenCjView.onItemClick
                ScreenCjView v = (ScreenCjView) target;
                
                // The tapped manufacturer string comes from the view's own adapter, not from the
                // adapter argument passed in.
                String item = (String) v.adapter.getItem(position);
                // With no filter words object the tap changes nothing and no callback fires.
                if (v.words != null) {
                    List<String> manufacturer = v.words.manufacturer;
                    // Tapping a manufacturer that is already chosen clears the whole manufacturer
                    // list, not only that entry; tapping another one hands it to setManufacturer.
                    if (manufacturer.contains(item)) {
                        v.words.manufacturer.clear();
                    } else {
                        v.words.setManufacturer(item);
                    }
                    // The list is redrawn after the filter changes so row states reflect the new
                    // selection before the listener is told.
                    v.adapter.notifyDataSetChanged();
                    
                    // The listener gets code 1 with the tapped text for the manufacturer filter;
                    // the specification view below reports code 2 the same way.
                    OnAppListener.OnViewChangeListener listener = v.getListener();
                    if (listener != null) {
                        listener.onCallback(1, item);
                    }
                }
                break;
            }
            case 15: {
                // ScreenGgView.onItemClick
                ScreenGgView v = (ScreenGgView) target;
                int defaultValue = ScreenGgView.TYPE_DEFAULT;
                
                // Unlike the manufacturer case, the tapped item is read from the adapter argument
                // of the callback.
                String item = (String) adapter.getItem(position);
                if (v.words != null) {
                    List<String> specification = v.words.specification;
                    // Same toggle rule: a repeated tap on a selected specification empties the
                    // entire specification list.
                    if (specification.contains(item)) {
                        List<String> clear = v.words.specification;
                        clear.clear();
                    } else {
                        v.words.setSpecification(item);
                    }
                    v.adapter.notifyDataSetChanged();
                    
                    OnAppListener.OnViewChangeListener listener = v.getListener();
                    if (listener != null) {
                        // Code 2 tells the listener that the specification filter changed,
                        // carrying the tapped value.
                        listener.onCallback(2, item);
                    }
                }
                break;
            }
            default: {
                // Play06TabView.onItemClick
                Play06TabView v = (Play06TabView) target;
                
                // A tap on the tab that is already selected is ignored, so the listener only hears
                // about real tab changes.
                if (v.selectedIndex != position) {
                    v.setSelection(position);
                    // The listener receives code 100 with the name of the newly selected tab, read
                    // from the view's tabs list at the same position.
                    v.getListener().onCallback(100, ((XXTabBean) v.tabs.get(position)).name);
                }
                break;
            }
        }
    }

    /**
     * Binds one list row; kind picks both the row's data type and the fragment that owns click
     * handling, and every branch sets each view it touches on every call because holders are
     * recycled.
     */
    @Override
    public void convert(BaseViewHolder holder, Object item) {
        switch (kind) {
            case 20: {
                // DemandListFragment.convert
                DemandData data = (DemandData) item;
                DemandListFragment f = (DemandListFragment) target;
                
                // Views are looked up by id from the holder, so the row layout for this kind must
                // contain every one of these ids.
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvCompany = (TextView) holder.getView(R.id.tv_company);
                TextView tvModel = (TextView) holder.getView(R.id.tv_model);
                TextView tvNum = (TextView) holder.getView(R.id.tv_num);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvReply = (TextView) holder.getView(R.id.tv_reply);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                
                tvName.setText(data.getName());
                tvCompany.setText(data.getManufacturer());
                tvModel.setText(data.getSpecification());
                // Appending an empty string passes a String to setText, so the CharSequence
                // overload is used regardless of the getter's type; a null value would show as the
                // text "null".
                tvNum.setText(data.getQuantity() + "");
                tvTime.setText(data.getExpirationTime());
                tvPrice.setText(PriceFormatter.priceSpan(data.getPrice()));
                
                // The reply line appears only when there is reply text, prefixed with the app name
                // and a full-width colon; otherwise it is removed from layout.
                if (!TextUtils.isEmpty(data.getReply())) {
                    tvReply.setVisibility(View.VISIBLE);
                    tvReply.setText(f.getString(R.string.app_name) + "：" + data.getReply());
                } else {
                    tvReply.setVisibility(View.GONE);
                }
                
                // The whole row opens the demand through DemandClickListener with mode 0 and this
                // row's data.
                holder.itemView.setOnClickListener(new DemandClickListener(f, 0, data));
                break;
            }
            case 24: {
                // DemandMsgFragment.convert
                DemandData data = (DemandData) item;
                DemandMsgFragment f = (DemandMsgFragment) target;
                
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                View vPot = (View) holder.getView(R.id.v_pot);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                TextView tvCompany = (TextView) holder.getView(R.id.tv_company);
                TextView tvModel = (TextView) holder.getView(R.id.tv_model);
                TextView tvNum = (TextView) holder.getView(R.id.tv_num);
                TextView tvDate = (TextView) holder.getView(R.id.tv_date);
                TextView tvBtnScan = (TextView) holder.getView(R.id.tv_btn_scan);
                
                tvTime.setText(data.getCreateTime());
                tvName.setText(data.getName());
                
                // Only a read value of exactly 1 hides the unread dot; any other value shows it.
                if (data.getRead() == 1) {
                    vPot.setVisibility(View.GONE);
                } else {
                    vPot.setVisibility(View.VISIBLE);
                }
                
                tvPrice.setText(PriceFormatter.priceSpan(data.getPrice()));
                tvCompany.setText(data.getManufacturer());
                tvModel.setText(data.getSpecification());
                tvNum.setText(data.getQuantity() + "");
                tvDate.setText(data.getExpirationTime() + "");
                
                // An empty reply still shows the app-name prefix and colon, so the button text
                // never falls back to a stale value from a recycled row.
                if (TextUtils.isEmpty(data.getReply())) {
                    tvBtnScan.setText(f.getString(R.string.app_name) + "：");
                } else {
                    tvBtnScan.setText(f.getString(R.string.app_name) + "：" + data.getReply());
                }
                
                ((TextView) holder.getView(R.id.tv_btn_scan)).setOnClickListener(new DemandClickListener(f, 1, data));
                // Only the scan button is clickable here, with DemandClickListener mode 1; the
                // feedback branch uses mode 2 and the brand branch mode 4.
                break;
            }
            case 25: {
                // FeedbackMsgFragment.convert
                FeedbackBean data = (FeedbackBean) item;
                FeedbackMsgFragment f = (FeedbackMsgFragment) target;
                
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                View vPot = (View) holder.getView(R.id.v_pot);
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                TextView tvBtnScan = (TextView) holder.getView(R.id.tv_btn_scan);
                
                // Types 0 to 6 each map to a fixed title; any other value sets nothing, so a
                // recycled row would keep the title from its previous binding.
                int type = data.getType();
                if (type == 0) {
                    tvTitle.setText("商品相关");
                } else if (type == 1) {
                    tvTitle.setText("物流状况");
                } else if (type == 2) {
                    tvTitle.setText("客户服务");
                } else if (type == 3) {
                    tvTitle.setText("优惠活动");
                } else if (type == 4) {
                    tvTitle.setText("功能异常");
                } else if (type == 5) {
                    tvTitle.setText("产品建议");
                } else if (type == 6) {
                    tvTitle.setText("其他");
                }
                
                // Same unread rule as the demand messages: read equal to 1 hides the dot.
                if (data.getRead() == 1) {
                    vPot.setVisibility(View.GONE);
                } else {
                    vPot.setVisibility(View.VISIBLE);
                }
                
                tvTime.setText(data.getCreateTime());
                tvContent.setText(data.getContent());
                // The reply is appended without an emptiness check, so a null reply would show as
                // "null" after the prefix.
                tvBtnScan.setText(f.getString(R.string.app_name) + "：" + data.getReply());
                
                ((TextView) holder.getView(R.id.tv_btn_scan)).setOnClickListener(new DemandClickListener(f, 2, data));
                break;
            }
            case 26: {
                // ActivitsLadderFragment.convert
                HomeItem item2 = (HomeItem) item;
                ActivitsLadderFragment f = (ActivitsLadderFragment) target;
                
                ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvCompany = (TextView) holder.getView(R.id.tv_company);
                TextView tvModel = (TextView) holder.getView(R.id.tv_model);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                LinearLayout llPrice = (LinearLayout) holder.getView(R.id.ll_price);
                
                // The five ladder-price rows are inflated only the first time a holder is bound;
                // recycled holders reuse them, which keeps rebinding from adding rows.
                if (llPrice.getChildCount() == 0) {
                    for (int i = 0; i < 5; i++) {
                        View inflate = LayoutInflater.from(f.getContext())
                                .inflate(R.layout.item_promotion_ladder_price, llPrice, false);
                        llPrice.addView(inflate);
                    }
                }
                
                // Ladder rows show the original selling price, taken as a string and formatted by
                // priceSpanFromString.
                ImageLoader.loadImageDefault(ivIcon, item2.getImg());
                tvName.setText(item2.getName());
                tvCompany.setText(item2.getManufacturerName());
                tvModel.setText(item2.getSpecification());
                tvTime.setText("效期" + item2.getExpirationDate());
                tvPrice.setText("原价" + PriceFormatter.priceSpanFromString(item2.getSellingPrice()));
                
                // The loop covers every inflated child, which is five after the first bind, so
                // tiers beyond the fifth are never shown.
                int childCount = llPrice.getChildCount();
                List<LadderPrice> tiered = item2.getTieredPricingList();
                // A missing tier list is treated as empty so every price row is hidden instead of
                // failing.
                if (tiered == null) {
                    tiered = new ArrayList<>();
                }
                
                for (int i = 0; i < childCount; i++) {
                    View child = llPrice.getChildAt(i);
                    // Row i is shown only when tier i exists; for example with two tiers rows 0
                    // and 1 show quantity and price and rows 2 to 4 are hidden.
                    if (tiered.size() > i) {
                        child.setVisibility(View.VISIBLE);
                        TextView tvNum2 = (TextView) child.findViewById(R.id.tv_num);
                        TextView tvPrice2 = (TextView) child.findViewById(R.id.tv_price);
                        // Each visible row reads "≥" plus the tier's minimum quantity, next to the
                        // formatted tier price.
                        tvNum2.setText("≥" + tiered.get(i).getQuantity());
                        tvPrice2.setText(PriceFormatter.priceSpan(tiered.get(i).getPrice()));
                    } else {
                        child.setVisibility(View.GONE);
                    }
                }
                
                // The row and its add button share FragmentClickListener with modes 0 and 1, so
                // the fragment tells a detail tap from an add tap.
                holder.itemView.setOnClickListener(new FragmentClickListener(f, item2, 0));
                holder.getView(R.id.iv_btn_add).setOnClickListener(new FragmentClickListener(f, item2, 1));
                break;
            }
            case 27: {
                // DiscountListFragment.convert
                ActivitGoods goods = (ActivitGoods) item;
                DiscountListFragment f = (DiscountListFragment) target;
                
                View vSpan = (View) holder.getView(R.id.v_span);
                View tvTag1 = (View) holder.getView(R.id.tv_tag_1);
                View tvTag2 = (View) holder.getView(R.id.tv_tag_2);
                View tvTag3 = (View) holder.getView(R.id.tv_tag_3);
                View tvTag4 = (View) holder.getView(R.id.tv_tag_4);
                View tvTag5 = (View) holder.getView(R.id.tv_tag_5);
                View tvTag6 = (View) holder.getView(R.id.tv_tag_6);
                View tvTag7 = (View) holder.getView(R.id.tv_tag_7);
                View tvTag8 = (View) holder.getView(R.id.tv_tag_8);
                View tvTag9 = (View) holder.getView(R.id.tv_tag_9);
                TextView tvTag10 = (TextView) holder.getView(R.id.tv_tag_10);
                View tvTag11 = (View) holder.getView(R.id.tv_tag_11);
                View tvTag12 = (View) holder.getView(R.id.tv_tag_12);
                View tvTag13 = (View) holder.getView(R.id.tv_tag_13);
                View tvTag14 = (View) holder.getView(R.id.tv_tag_14);
                View tvTag16 = (View) holder.getView(R.id.tv_tag_16);
                View tvTag17 = (View) holder.getView(R.id.tv_tag_17);
                View tvTag18 = (View) holder.getView(R.id.tv_tag_18);
                ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
                ImageView ivVideoTag = (ImageView) holder.getView(R.id.iv_video_tag);
                View tvStockTag = (View) holder.getView(R.id.tv_stock_tag);
                TextView tvPrice119 = (TextView) holder.getView(R.id.tv_119_price);
                View tvCartStatus = (View) holder.getView(R.id.tv_cart_status);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvCompany = (TextView) holder.getView(R.id.tv_company);
                TextView tvModel = (TextView) holder.getView(R.id.tv_model);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                View llCoupon = (View) holder.getView(R.id.ll_coupon);
                TextView tvCouponPrice = (TextView) holder.getView(R.id.tv_price_coupon);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                TextView tvPriceCost = (TextView) holder.getView(R.id.tv_price_cost);
                ImageView ivBtnAdd = (ImageView) holder.getView(R.id.iv_btn_add);
                
                // The top spacer is shown only for the first adapter position, giving the list a
                // gap above its first row.
                if (holder.getAdapterPosition() == 0) {
                    vSpan.setVisibility(View.VISIBLE);
                } else {
                    vSpan.setVisibility(View.GONE);
                }
                
                ((TextView) tvPriceCost).getPaint().setFlags(16);
                // The video tag is always hidden in this list, whatever the goods data holds.
                ImageLoader.loadImageDefault(ivIcon, goods.getImg());
                ivVideoTag.setVisibility(View.GONE);
                tvName.setText(goods.getName());
                tvCompany.setText(goods.getManufacturerName());
                tvModel.setText("规格：" + goods.getSpecification());
                
                // The in-cart label appears only when getIsInCart returns exactly 1.
                if (goods.getIsInCart() == 1) {
                    tvCartStatus.setVisibility(View.VISIBLE);
                } else {
                    tvCartStatus.setVisibility(View.GONE);
                }
                
                // An empty or null expiration date hides the date line instead of showing a bare
                // "效期：" label.
                if (TextUtils.isEmpty(goods.getExpirationDate())) {
                    tvTime.setVisibility(View.GONE);
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText("效期：" + goods.getExpirationDate());
                }
                
                // Goods with positive stock get the normal add icon and no stock tag; zero or
                // negative stock shows the tag and the alternate add icon, while the click
                // listener is still attached below.
                if (goods.getStockNum() > 0.0d) {
                    tvStockTag.setVisibility(View.GONE);
                    ivBtnAdd.setImageResource(R.drawable.icon_list_goods_add);
                } else {
                    tvStockTag.setVisibility(View.VISIBLE);
                    ivBtnAdd.setImageResource(R.drawable.icon_list_goods_add_un);
                }
                
                ArrayList tagList = new ArrayList();
                ((TextView)tvTag1).setVisibility(tagList.contains("1") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag2).setVisibility(tagList.contains("2") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag3).setVisibility(tagList.contains("3") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag4).setVisibility(tagList.contains("4") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag5).setVisibility(tagList.contains("5") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag6).setVisibility(tagList.contains("6") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag7).setVisibility(tagList.contains("7") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag8).setVisibility(tagList.contains("8") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag9).setVisibility(tagList.contains("9") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag10).setVisibility(tagList.contains("10") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag11).setVisibility(tagList.contains("11") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag12).setVisibility(tagList.contains("12") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag13).setVisibility(tagList.contains("13") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag14).setVisibility(tagList.contains("14") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag16).setVisibility(tagList.contains("16") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag17).setVisibility(tagList.contains("17") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag18).setVisibility(tagList.contains("18") ? View.VISIBLE : View.GONE);
                
                // The coupon block is hidden first and then decided again from the coupon price
                // further down.
                llCoupon.setVisibility(View.GONE);
                double price27 = goods.getSellingPrice();
                ((TextView) tvPrice).setText(PriceFormatter.priceFormat.format(price27));
                
                // The discount percent is rendered with the short price format into the
                // tv_119_price view.
                double percent = goods.getPreferentialPercent();
                tvPrice119.setText(PriceFormatter.shortPriceFormat.format(percent));
                // This runs after the tag pass, so tag 10 always ends up visible with the discount
                // label whatever the tag loop set.
                tvTag10.setVisibility(View.VISIBLE);
                tvTag10.setText("折扣");
                
                // The retail price is shown as a second price only when it exceeds the selling
                // price; equal or lower retail prices are hidden.
                if (goods.getRetailPrice() > goods.getSellingPrice()) {
                    tvPriceCost.setVisibility(View.VISIBLE);
                    tvPriceCost.setText(PriceFormatter.priceSpan(goods.getRetailPrice()));
                } else {
                    tvPriceCost.setVisibility(View.GONE);
                }
                
                // A positive after-coupon price shows the coupon block with that price; zero or
                // negative keeps it hidden.
                if (goods.getCouponAfterPrice() > 0.0d) {
                    llCoupon.setVisibility(View.VISIBLE);
                    tvCouponPrice.setText(PriceFormatter.priceSpan(goods.getCouponAfterPrice()));
                } else {
                    llCoupon.setVisibility(View.GONE);
                }
                
                // The item area and the add button get DiscountClickListener modes 0 and 1 so the
                // fragment can tell them apart.
                DiscountClickListener clickListener = new DiscountClickListener(f, goods, 0);
                holder.getView(R.id.v_btn_item).setOnClickListener(clickListener);
                ((ImageView) ivBtnAdd).setOnClickListener(new DiscountClickListener(f, goods, 1));
                break;
            }
            case 28: {
                // PromotionListFragment.convert
                ActivitGoods goods = (ActivitGoods) item;
                PromotionListFragment f = (PromotionListFragment) target;
                
                View vSpan = (View) holder.getView(R.id.v_span);
                View tvTag1 = (View) holder.getView(R.id.tv_tag_1);
                View tvTag2 = (View) holder.getView(R.id.tv_tag_2);
                View tvTag3 = (View) holder.getView(R.id.tv_tag_3);
                View tvTag4 = (View) holder.getView(R.id.tv_tag_4);
                View tvTag5 = (View) holder.getView(R.id.tv_tag_5);
                View tvTag6 = (View) holder.getView(R.id.tv_tag_6);
                View tvTag7 = (View) holder.getView(R.id.tv_tag_7);
                View tvTag8 = (View) holder.getView(R.id.tv_tag_8);
                View tvTag9 = (View) holder.getView(R.id.tv_tag_9);
                View tvTag10 = (View) holder.getView(R.id.tv_tag_10);
                View tvTag11 = (View) holder.getView(R.id.tv_tag_11);
                View tvTag12 = (View) holder.getView(R.id.tv_tag_12);
                View tvTag13 = (View) holder.getView(R.id.tv_tag_13);
                View tvTag14 = (View) holder.getView(R.id.tv_tag_14);
                View tvTag16 = (View) holder.getView(R.id.tv_tag_16);
                View tvTag17 = (View) holder.getView(R.id.tv_tag_17);
                View tvTag18 = (View) holder.getView(R.id.tv_tag_18);
                ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
                ImageView ivVideoTag = (ImageView) holder.getView(R.id.iv_video_tag);
                View tvStockTag = (View) holder.getView(R.id.tv_stock_tag);
                View tvCartStatus = (View) holder.getView(R.id.tv_cart_status);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvCompany = (TextView) holder.getView(R.id.tv_company);
                TextView tvModel = (TextView) holder.getView(R.id.tv_model);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                View llCoupon = (View) holder.getView(R.id.ll_coupon);
                TextView tvCouponPrice = (TextView) holder.getView(R.id.tv_price_coupon);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                TextView tvPriceCost = (TextView) holder.getView(R.id.tv_price_cost);
                ImageView ivBtnAdd = (ImageView) holder.getView(R.id.iv_btn_add);
                
                ((TextView) tvPriceCost).getPaint().setFlags(16);
                
                // As in the discount list, only the first position shows the top spacer.
                if (holder.getAdapterPosition() == 0) {
                    vSpan.setVisibility(View.VISIBLE);
                } else {
                    vSpan.setVisibility(View.GONE);
                }
                
                ImageLoader.loadImageDefault(ivIcon, goods.getImg());
                ivVideoTag.setVisibility(View.GONE);
                tvName.setText(goods.getName());
                tvCompany.setText(goods.getManufacturerName());
                tvModel.setText("规格：" + goods.getSpecification());
                
                if (goods.getIsInCart() == 1) {
                    tvCartStatus.setVisibility(View.VISIBLE);
                } else {
                    tvCartStatus.setVisibility(View.GONE);
                }
                
                if (TextUtils.isEmpty(goods.getExpirationDate())) {
                    tvTime.setVisibility(View.GONE);
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText("效期：" + goods.getExpirationDate());
                }
                
                if (goods.getStockNum() > 0.0d) {
                    tvStockTag.setVisibility(View.GONE);
                    ivBtnAdd.setImageResource(R.drawable.icon_list_goods_add);
                } else {
                    tvStockTag.setVisibility(View.VISIBLE);
                    ivBtnAdd.setImageResource(R.drawable.icon_list_goods_add_un);
                }
                
                ArrayList tagList2 = new ArrayList();
                ((TextView)tvTag1).setVisibility(tagList2.contains("1") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag2).setVisibility(tagList2.contains("2") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag3).setVisibility(tagList2.contains("3") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag4).setVisibility(tagList2.contains("4") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag5).setVisibility(tagList2.contains("5") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag6).setVisibility(tagList2.contains("6") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag7).setVisibility(tagList2.contains("7") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag8).setVisibility(tagList2.contains("8") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag9).setVisibility(tagList2.contains("9") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag10).setVisibility(tagList2.contains("10") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag11).setVisibility(tagList2.contains("11") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag12).setVisibility(tagList2.contains("12") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag13).setVisibility(tagList2.contains("13") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag14).setVisibility(tagList2.contains("14") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag16).setVisibility(tagList2.contains("16") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag17).setVisibility(tagList2.contains("17") ? View.VISIBLE : View.GONE);
                ((TextView)tvTag18).setVisibility(tagList2.contains("18") ? View.VISIBLE : View.GONE);
                
                // Hiding the coupon block here is the default for the price-disabled path below,
                // which never touches it.
                llCoupon.setVisibility(View.GONE);
                // Tag 10 is forced visible after the tag pass, as in the discount branch.
                tvTag10.setVisibility(View.VISIBLE);
                
                // Prices are shown only when isPriceEnable is true; otherwise the price reads
                // "审核中", the retail price is hidden and the coupon block keeps the hidden state
                // set above.
                if (goods.isPriceEnable()) {
                    tvPrice.setText(PriceFormatter.priceSpan(goods.getSellingPrice()));
                    // Retail price shows only when higher than the selling price, using the same
                    // rule as the discount list.
                    if (goods.getRetailPrice() > goods.getSellingPrice()) {
                        tvPriceCost.setVisibility(View.VISIBLE);
                        tvPriceCost.setText(PriceFormatter.priceSpan(goods.getRetailPrice()));
                    } else {
                        tvPriceCost.setVisibility(View.GONE);
                    }
                    // After-coupon price above zero reveals the coupon block with that value.
                    if (goods.getCouponAfterPrice() > 0.0d) {
                        llCoupon.setVisibility(View.VISIBLE);
                        tvCouponPrice.setText(PriceFormatter.priceSpan(goods.getCouponAfterPrice()));
                    } else {
                        llCoupon.setVisibility(View.GONE);
                    }
                } else {
                    tvPrice.setText("审核中");
                    tvPriceCost.setVisibility(View.GONE);
                }
                
                ((ImageView) ivBtnAdd).setOnClickListener(new ActivitClickListener(f, goods, 0));
                // Here the add button uses ActivitClickListener mode 0 and the item area mode 1,
                // the reverse of the discount branch's numbering.
                holder.getView(R.id.v_btn_item).setOnClickListener(new ActivitClickListener(f, goods, 1));
                break;
            }
            // Any kind not listed above binds a brand-area row, so the item must be a HomeUnit and
            // the target a BrandAreaFragment.
            default: {
                // BrandAreaFragment.convert
                HomeUnit unit = (HomeUnit) item;
                BrandAreaFragment f = (BrandAreaFragment) target;
                
                ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
                TextView tvNum = (TextView) holder.getView(R.id.tv_num);
                
                ImageLoader.loadGoodsImage(ivImg, unit.getImg());
                // The title is concatenated with an empty string so setText gets a String; a null
                // title shows as "null".
                tvNum.setText(unit.getTitle() + "");
                // The open button hands the unit to DemandClickListener with mode 4 and the brand
                // fragment as owner.
                holder.getView(R.id.tv_btn_open).setOnClickListener(new DemandClickListener(f, 4, unit));
                break;
            }
        }
    }

    /**
     * Ignores kind; every link tapped in the notice detail opens in the in-app web page with that
     * activity as the starting context.
     */
    @Override
    public void onUrlClick(String url) {
        // NoticeDetailActivity.openWebPage
        int defaultValue = NoticeDetailActivity.DEFAULT_VALUE;
        NoticeDetailActivity n = (NoticeDetailActivity) target;
        CommonWebActivity.start(n, url);
    }

    // A caption SEI message goes to the caption track outputs held in target.
    public void updateSession(long packet, ParsableByteArray reader) {
        TrackOutput[] outputs = (TrackOutput[]) target;
        // CeaUtil.consume reads the caption payload from the buffer and writes samples timed at
        // the given presentation time to every output in the array.
        CeaUtil.consume(packet, reader, outputs);
    }

    /**
     * Builds one TrackInfo per track of the group, each carrying the renderer index, the group,
     * the track's index, the selector parameters held in target and that track's support value.
     */
    public ImmutableList createTrackGroups(int rendererIndex, TrackGroup groups, int[] tracksInGroup) {
        ImmutableList.Builder builder = ImmutableList.builder();
        DefaultTrackSelector.Parameters p = (DefaultTrackSelector.Parameters) target;
        for (int i = 0; i < groups.length; i++) {
            // tracksInGroup is read at the same index as the track, so it must hold at least
            // groups.length entries or the loop throws an index error.
            int support = tracksInGroup[i];
            TrackInfo h = new TrackInfo(rendererIndex, groups, i, p, support);
            builder.add(h);
        }
        // The result is immutable and keeps the track order of the group.
        return builder.build();
    }

    /**
     * Supplies the registry of the Glide instance held in target each time it is called.
     */
    @Override
    public Object get() {
        return ((Glide) target).getRegistry();
    }

    /**
     * Delivers one stored event to a player listener; kind decides which callback is invoked and
     * how target is read.
     */
    @Override
    public void invoke(Object obj) {
        int type = kind;
        Player.Listener listener = (Player.Listener) obj;
        
        switch (type) {
            // Kinds 2 to 5 and 7 pass target unchanged as the event value of the matching
            // callback.
            case 2: {
                MediaMetadata metadata = (MediaMetadata) target;
                listener.onMediaMetadataChanged(metadata);
                break;
            }
            case 3: {
                AudioAttributes attributes = (AudioAttributes) target;
                listener.onAudioAttributesChanged(attributes);
                break;
            }
            case 4: {
                TrackSelectionParameters selectionOverrides = (TrackSelectionParameters) target;
                listener.onTrackSelectionParametersChanged(selectionOverrides);
                break;
            }
            case 5: {
                CueGroup cues = (CueGroup) target;
                listener.onCues(cues);
                break;
            }
            // Kind 6 holds the player itself and reads its current media metadata at delivery
            // time, so each listener gets the value current when it is called rather than one
            // captured earlier.
            case 6: {
                Player playerControl = (Player) target;
                MediaMetadata metadata = playerControl.getMediaMetadata();
                listener.onMediaMetadataChanged(metadata);
                break;
            }
            case 7: {
                Metadata metadata = (Metadata) target;
                listener.onMetadata(metadata);
                break;
            }
            // Any other kind treats target as a cue list and passes it to the list form of onCues.
            default: {
                List cuesList = (List) target;
                listener.onCues(cuesList);
                break;
            }
        }
    }

    /**
     * Ignores kind; the live-list activity handles a result here whatever its type.
     */
    @Override
    public void onCallback(int type, Object[] data) {
        // Live06ListActivity.onCallback
        Live06ListActivity l6 = (Live06ListActivity) target;
        
        // The loading view is hidden first, so it disappears for every result type, including ones
        // that lead nowhere.
        l6.hideLoadingView();
        
        // Only type 100 can open the live player, and only when the shared Live06Class room info
        // reports is_live equal to 1; other values leave the user on the list.
        if (type == 100) {
            Live06Class instance = Live06Class.getInstance();
            if (instance.roomInfo.is_live == 1) {
                l6.startActivity(new Intent(l6, Live06PlayActivity.class));
            }
        }
    }

    /**
     * Handles taps on child views inside rows, for coupon selection in a confirm pop-up and for
     * gift quantity controls.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 1: {
                // SureChooseCouponPop.onItemChildClick
                int defaultType = SureChooseCouponPop.TYPE_NONE;
                SureChooseCouponPop v = (SureChooseCouponPop) target;
                int id = view.getId();
                
                // Only the check area of a row reacts; taps on other child views fall through to
                // break.
                if (id == R.id.re_cc_check_ly) {
                    List list = v.couponItems;
                    CartCouponCheckList item = (CartCouponCheckList) list.get(position);
                    
                    // Only rows of item type 2 that carry a coupon bean are selectable; headers or
                    // other row types are skipped.
                    if (item.getItemType() == 2 && item.getCouponBean() != null) {
                        CouponItem bean = item.getCouponBean();
                        // isChecked is true when the coupon is not yet selected, so the tap is a
                        // request to select it.
                        boolean isChecked = (bean.getSelect() != 1);
                        int type = item.getCouponCheckType();
                        // A use type of 0 from the amount object makes the two coupon check types
                        // exclusive; in that case selecting one type first calls
                        // updateCouponSelect on the other type with 0.
                        int mergeType = v.amount.getCouponUseType();
                        
                        if (isChecked) {
                            // For example selecting a type-1 coupon under use type 0 calls
                            // updateCouponSelect(2, 0), then updateCouponSelect(1, 1).
                            if (mergeType == 0) {
                                int newType = (type == 1) ? 2 : 1;
                                v.updateCouponSelect(newType, 0);
                            }
                            if (type == 1) {
                                v.updateCouponSelect(1, 1);
                            } else {
                                // For type 2 the type-wide call comes before marking this bean, so
                                // the bean's own select flag is set last and the type-wide call
                                // cannot overwrite it.
                                v.updateCouponSelect(2, 0);
                                bean.setSelect(1);
                            }
                        } else {
                            // Deselecting a type-1 coupon goes through updateCouponSelect with 0,
                            // while a type-2 coupon is cleared only on its own bean.
                            if (type == 1) {
                                v.updateCouponSelect(1, 0);
                            } else {
                                bean.setSelect(0);
                            }
                        }
                        // The list and the selected-amount tip are refreshed after every accepted
                        // change, once per tap.
                        v.adapter.notifyDataSetChanged();
                        v.refreshSelectedTip();
                    }
                }
                break;
            }
            // Any kind other than 1 is the gift-adding case: target must be an AddGiftAdapter
            // whose child-click listener is a GiftItemClickListener and the adapter argument a
            // GiftListAdapter.
            default: {
                // AddGiftAdapter.onItemChildClick
                AddGiftAdapter v = (AddGiftAdapter) target;
                GiftChildClickListener listener = v.childClickListener;
                // Without a child-click listener the tap is ignored, since the gift view that must
                // be refreshed is reached through it.
                if (listener != null) {
                    GiftListAdapter giftAdapter = (GiftListAdapter) adapter;
                    int defaultValue = SureAddGiftView.DEFAULT_VALUE;
                    SureAddGiftView giftView = ((GiftItemClickListener) listener).giftView;
                    
                    GiftList item = (GiftList) giftAdapter.getItem(position);
                    // A missing row item or missing detail stops the handler with no change.
                    if (item != null) {
                        GiftDel giftDel = item.detail;
                        
                        if (giftDel != null) {
                            double qgNum = giftDel.qg_number;
                            int defaultNum = 1;
                            // The step is qg_number truncated to an int when positive, else 1; for
                            // example qg_number 3.0 gives step 3 and qg_number 0 gives step 1.
                            int step = (qgNum > 0.0d) ? (int) qgNum : defaultNum;
                            // xg_number truncated to an int is the cap; zero or negative means no
                            // cap is checked.
                            int xgNum = (int) giftDel.xg_number;
                            int currentNum = 0;
                            int id = view.getId();
                            
                            // The add button raises the count by one step, starting from one step
                            // when nothing is selected yet.
                            if (id == R.id.iv_add) {
                                int selectedNum = item.select_number;
                                if (selectedNum != 0) {
                                    currentNum = selectedNum + step;
                                } else {
                                    currentNum = step;
                                }
                                
                                // Over the cap, a toast names the limit and the count drops to the
                                // largest multiple of the step not above it; for example step 3
                                // and cap 10 give 9.
                                if (xgNum > 0 && currentNum > xgNum) {
                                    ToastUtils.show("该商品限购" + xgNum + "件");
                                    currentNum = (xgNum / step) * step;
                                    // If that rounded value equals the current count, break leaves
                                    // the switch, so the item, the row and the gift view stay
                                    // untouched; with step 3, cap 10 and 9 selected a further tap
                                    // only shows the toast.
                                    if (currentNum == item.select_number) {
                                        break;
                                    }
                                }
                                
                                // The new count is stored on the item before the row is redrawn,
                                // and the gift view is asked to refresh its totals afterwards.
                                item.select_number = currentNum;
                                giftAdapter.notifyItemChanged(position);
                                giftView.scheduleRefresh();
                            } else if (id == R.id.iv_min) {
                                // The minus button acts only when something is selected; a count
                                // of zero is left as is with no refresh.
                                int currentVal = item.select_number;
                                if (currentVal > 0) {
                                    currentNum = currentVal - step;
                                    // A count that would fall below one step becomes zero; for
                                    // example step 3 from 5 gives 0 and from 6 gives 3.
                                    if (currentNum < step) {
                                        item.select_number = 0;
                                    } else {
                                        item.select_number = currentNum;
                                    }
                                    giftAdapter.notifyItemChanged(position);
                                    giftView.scheduleRefresh();
                                }
                            } else if (id == R.id.tv_num) {
                                // The gift view's context is cast to Activity for the number-input
                                // pop-up, so that view must live in an Activity context.
                                Context context = giftView.getContext();
                                // GiftNumCallback receives the same step, cap, adapter and
                                // position so a typed number can be handled under the same rules
                                // as the buttons.
                                NumInputPop.newInstance((Activity) context, item.select_number, step,
                                        new GiftNumCallback(giftView, item, step, xgNum, giftAdapter, position)).show();
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs after a permission request; on grant it opens the image picker configured for the
     * owning screen, and on denial nothing happens.
     */
    @Override
    public void onResult(boolean granted, List permissions) {
        int defaultType = 0;
        Object t = target;
        
        // Kinds 19 and 21 serve the demand and feedback screens; any other kind is handled as the
        // invoice edit screen.
        switch (kind) {
            case 19: {
                // DemandAddActivity.onResult
                defaultType = DemandAddActivity.DEFAULT_VALUE;
                DemandAddActivity v = (DemandAddActivity) t;
                
                // The picker opens only when permission was granted; it returns images through
                // PickerCallback, which holds the demand screen.
                if (granted) {
                    DemandCompressEngine compressEngine = new DemandCompressEngine();
                    MarqueeClickListener sandboxEngine = new MarqueeClickListener(6);
                    PickerCallback callback = new PickerCallback(v);
                    
                    // The allowed pick count is 3 minus (current image count minus 1); for example
                    // 1 item allows 3 more and 3 items allow 1.
                    int itemCount = v.imageItems.size();
                    // Images only, at least one pick, three columns, no camera entry, with shared
                    // permission handlers, image engine, this screen's compress engine and a
                    // sandbox file engine.
                    PictureSelector.create(v).openGallery(SelectMimeType.ofImage())
                            .setRequestedOrientation(1)
                            .setMaxSelectNum(3 - (itemCount - 1))
                            .setMinSelectNum(1)
                            .setImageSpanCount(3)
                            .isDisplayCamera(false)
                            .setPermissionsInterceptListener(PermissionTools.selectorInterceptor())
                            .setPermissionDeniedListener(PermissionTools.selectorDeniedInterceptor())
                            .setImageEngine(ImageEngineProvider.getImageEngine())
                            .setCompressEngine(compressEngine)
                            .setSandboxFileEngine(sandboxEngine)
                            .forResult(callback);
                }
                break;
            }
            case 21: {
                // NewFeedbackActivity.onResult
                defaultType = NewFeedbackActivity.DEFAULT_KEY;
                NewFeedbackActivity v = (NewFeedbackActivity) t;
                
                // Same picker as the demand screen, except the camera entry is shown and results
                // go to ImagePickResultCallback.
                if (granted) {
                    FeedbackCompressEngine compressEngine = new FeedbackCompressEngine();
                    FuPayCallback sandboxEngine = new FuPayCallback(7);
                    ImagePickResultCallback callback = new ImagePickResultCallback(v);
                    
                    // The limit follows the same rule from imageList; for example 2 images in the
                    // list allow 2 more picks.
                    int itemCount = v.imageList.size();
                    PictureSelector.create(v).openGallery(SelectMimeType.ofImage())
                            .setRequestedOrientation(1)
                            .setMaxSelectNum(3 - (itemCount - 1))
                            .setMinSelectNum(1)
                            .setImageSpanCount(3)
                            .isDisplayCamera(true)
                            .setPermissionsInterceptListener(PermissionTools.selectorInterceptor())
                            .setPermissionDeniedListener(PermissionTools.selectorDeniedInterceptor())
                            .setImageEngine(ImageEngineProvider.getImageEngine())
                            .setCompressEngine(compressEngine)
                            .setSandboxFileEngine(sandboxEngine)
                            .forResult(callback);
                }
                break;
            }
            default: {
                // InvoiceEditActivity.onResult
                defaultType = InvoiceEditActivity.DEFAULT_VALUE;
                InvoiceEditActivity v = (InvoiceEditActivity) t;
                
                // The invoice picker allows exactly one image and delivers it to
                // ExpressRefreshListener built with kind 19 and this screen.
                if (granted) {
                    InvoiceCompressEngine compressEngine = new InvoiceCompressEngine();
                    ImageEngineProvider sandboxEngine = new ImageEngineProvider(7);
                    ExpressRefreshListener callback = new ExpressRefreshListener(v, 19);
                    
                    // The camera entry is off here, as on the demand screen, and the shared
                    // permission handlers still apply.
                    PictureSelector.create(v).openGallery(SelectMimeType.ofImage())
                            .setRequestedOrientation(1)
                            .setMaxSelectNum(1)
                            .setMinSelectNum(1)
                            .setImageSpanCount(3)
                            .isDisplayCamera(false)
                            .setPermissionsInterceptListener(PermissionTools.selectorInterceptor())
                            .setPermissionDeniedListener(PermissionTools.selectorDeniedInterceptor())
                            .setImageEngine(ImageEngineProvider.getImageEngine())
                            .setCompressEngine(compressEngine)
                            .setSandboxFileEngine(sandboxEngine)
                            .forResult(callback);
                }
                break;
            }
        }
    }
}
