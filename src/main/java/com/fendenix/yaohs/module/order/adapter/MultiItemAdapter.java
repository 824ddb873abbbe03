/*
 * Binds one row of a list of many kinds (live sessions, goods, prices, sales statistics, video
 * cards, chat messages, orders, categories and picked images) inside a BaseQuickAdapter. Each
 * instance serves exactly one row kind, fixed at construction by viewType, and the constructors
 * also pick the row layout for some kinds. The library calls convert once per visible row, and
 * convert switches on viewType to cast the item and fill that layout's views. Rows that hold
 * buttons register their click ids with the holder, so taps reach the adapter's child-click
 * listener rather than being handled here.
 */
package com.fendenix.yaohs.module.order.adapter;

import app.click.DeferredUiTask;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.session.UiHelpers;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.home2.BannerTypeAdapter;
import app.pay.PayBridge;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.CateBean;
import com.fendenix.yaohs.bean.base.DiySearchItem;
import com.fendenix.yaohs.bean.common.NewCateBean;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.ChGalleryBean;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.bean.live_bean.Video06ListBean;
import com.fendenix.yaohs.bean.live_bean.VideoListBean;
import com.fendenix.yaohs.bean.live_bean.VideoListHBBean;
import com.fendenix.yaohs.bean.live_bean.XMsgBean;
import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.fendenix.yaohs.bean.rec_bean.RecListBean;
import com.fendenix.yaohs.bean.rec_bean.RecPriceBean;
import com.fendenix.yaohs.bean.ywy.OrderYwyBean;
import com.fendenix.yaohs.bean.ywy.StaBean;
import com.fendenix.yaohs.bean.ywy.TichengBean;
import com.fendenix.yaohs.bean.ywy.XiaoliangBean;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.MyDrawableIndicator;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.BadgeImageSpan;
import com.fendenix.yaohs.tools.item_goods.GoodsItemErectedView;
import com.fendenix.yaohs.tools.item_goods.GoodsItemView;
import com.fendenix.yaohs.tools.item_goods.GoodsStateTabsView;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import app.devicecompat.GoodsPriceBinder;
import live.LiveManager;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-row state. Everything a row shows is read from the item passed to convert, so rows
 * rebuild cleanly when views are recycled.
 */
public final class MultiItemAdapter
extends BaseQuickAdapter {

    /**
     * Chooses which branch of convert binds each row. It is final and set once by a constructor,
     * so a single adapter never mixes row kinds.
     */
    public final int viewType;

    /**
     * Takes the layout explicitly. The caller must pass a layout whose view ids match the convert
     * branch for this viewType, or getView lookups return views of the wrong kind.
     */
    public MultiItemAdapter(int layoutResId, int viewType, List list) {
        super(layoutResId, list);
        this.viewType = viewType;
    }

    // the layout is chosen from the view type
    public MultiItemAdapter(int viewType, List list) {
        // For example, viewType 13 gives re_ch_reco_items, 24 gives re_fullg_item2, and any other
        // value, such as 6, falls back to item_cate_left.
        super(viewType == 13 ? R.layout.re_ch_reco_items : viewType == 24 ? R.layout.re_fullg_item2 : R.layout.item_cate_left, list);
        this.viewType = viewType;
    }

    /**
     * Fixes viewType at 27, so every row is bound through GoodsItemView inside re_goods_list.
     */
    public MultiItemAdapter(ArrayList list) {
        super(R.layout.re_goods_list, list);
        this.viewType = 27;
    }

    // converts full-width characters to their half-width forms
    public static String 罕见字符处理(String text) {
        // Works on a copy of the characters, so the input string is left as it is. A null text
        // throws on toCharArray.
        char[] chars = text.toCharArray();
        int i = 0;
        while (i < chars.length) {
            if (chars[i] == '\u3000') {
                chars[i] = 32;
            } else if (chars[i] > '\uff00' && chars[i] < '\uff5f') {
                chars[i] = (char)(chars[i] - 65248);
            }
            ++i;
        }
        return new String(chars);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object object) {
        // Scratch text that several branches reuse for one computed label each. It starts empty,
        // so the order-payment label stays empty for unknown payment methods.
        String locator = "";
        // Scratch price that branches 14, 13 and 10 parse into. It stays 0.0 when parsing fails,
        // which keeps the struck-through retail price hidden.
        double d = 0.0;
        int key = this.viewType;
        // Every case returns from inside the switch except case 0. Case 0 is empty and falls out
        // to the picked-image binding after the switch. The default branch, though written first,
        // only runs for viewType values with no case label.
        switch (key) {
            default: {
                // Live-session card. The status strip is always made visible, and only its color
                // and icon change with is_live.
                Video06ListBean bean = (Video06ListBean)object;
                baseViewHolder.setText(R.id.tv_title, bean.title);
                baseViewHolder.setText(R.id.tv_hot_num, bean.online);
                baseViewHolder.setText(R.id.tv_look_num, bean.real_online);
                baseViewHolder.setText(R.id.tv_time, "开播时间:" + bean.preset_start_time);
                ImageView imageView = (ImageView)baseViewHolder.getView(R.id.iv_cover);
                Glide.with((Context)this.mContext).load(bean.cover).into(imageView);
                baseViewHolder.setText(R.id.tv_status_text, bean.statusTag);
                View statusView = baseViewHolder.getView(R.id.ll_live_status);
                // is_live 1 takes the C8 color with the icon_06live_zbz image, and 2 takes a fixed
                // grey with icon_06live_yjs. Any other value falls through to the orange strip
                // with icon_06live_jjks.
                if (bean.is_live == 1) {
                    statusView.setVisibility(0);
                    statusView.setBackgroundColor(this.getContext().getColor(R.color.C8));
                    baseViewHolder.setImageResource(R.id.tv_status_img, R.drawable.icon_06live_zbz);
                    return;
                }
                if (bean.is_live == 2) {
                    statusView.setVisibility(0);
                    statusView.setBackgroundColor(Color.parseColor("#BCBCBC"));
                    baseViewHolder.setImageResource(R.id.tv_status_img, R.drawable.icon_06live_yjs);
                    return;
                }
                statusView.setVisibility(0);
                statusView.setBackgroundColor(Color.parseColor("#F8A933"));
                baseViewHolder.setImageResource(R.id.tv_status_img, R.drawable.icon_06live_jjks);
                return;
            }
            case 28: {
                LiveGoods goods = (LiveGoods)object;
                // Writes to the item itself, switching price display on for every goods shown by
                // this branch.
                goods.setPriceEnable(true);
                baseViewHolder.addOnClickListener(R.id.ll_goods_ok);
                baseViewHolder.setText(R.id.tv_goods_name, goods.getName());
                baseViewHolder.setText(R.id.tv_goods_factory, goods.getManufacturerName());
                baseViewHolder.setText(R.id.tv_goods_spec, "规格: " + goods.getSpecification());
                // Stock above 800 shows the word for "plenty" instead of a number. Otherwise the
                // quantity is turned into text through string concatenation and trimmed.
                locator = goods.getQuantity() > 800.0 ? "充足" : CommonUtils.trimTrailingZeros("" + goods.getQuantity());
                baseViewHolder.setText(R.id.tv_goods_kc, new StringBuilder("库存：").append(CommonUtils.trimTrailingZeros(locator)).toString());
                baseViewHolder.setText(R.id.tv_goods_date, "最近效期: " + goods.getExpirationDate());
                // Items marked is_top show a hot-selling label in place of the rank. The other
                // items show their layout position plus one, so the first row reads 1.
                locator = goods.getIs_top() == 1 ? "正在热销" : String.valueOf(baseViewHolder.getLayoutPosition() + 1);
                baseViewHolder.setText(R.id.tv_goods_index, locator);
                ImageLoader.loadGoodsImage((ImageView)baseViewHolder.getView(R.id.iv_goods_img), goods.getThumbnail());
                View view = baseViewHolder.getView(R.id.ll_goods_ok);
                TextView textView = (TextView)baseViewHolder.getView(R.id.tv_goods_ok);
                ImageView imageView = (ImageView)baseViewHolder.getView(R.id.iv_goods_cart);
                // Cart status 1 or 2 greys out and disables the add button. Status 1 shows "sold
                // out" and 2 shows "already bought". Any other status gives the green, enabled
                // add-to-cart button with its cart icon.
                if (goods.getCartBasketStatus() != 1 && goods.getCartBasketStatus() != 2) {
                    view.setBackgroundColor(Color.parseColor("#009842"));
                    view.setEnabled(true);
                    textView.setText("加购");
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    view.setBackgroundColor(this.getContext().getColor(R.color.C4));
                    view.setEnabled(false);
                    textView.setText(goods.getCartBasketStatus() == 1 ? "已抢光" : "已抢购");
                    imageView.setVisibility(View.GONE);
                }
                double price = 0.0;
                double sellingPrice = 0.0;
                // If either parse fails, the exception is only logged. A price that failed, or was
                // never reached, stays 0.0, so a bad price string hides the original-price line.
                try {
                    price = Double.parseDouble(goods.getPrice());
                    sellingPrice = Double.parseDouble(goods.getSellingPrice());
                }
                catch (Exception e) {
                    LogUtils.e(e);
                }
                TextView priceView = (TextView)baseViewHolder.getView(R.id.tv_goods_price);
                TextView originalPriceView = (TextView)baseViewHolder.getView(R.id.tv_goods_yprice);
                priceView.setText(PriceFormatter.priceSpan(price));
                // The original price appears only when the current price is above 0.009 and the
                // selling price is higher. For example, price 8.5 with selling price 10 shows 10
                // struck through, while price 0 or selling price 8 hides it.
                if (!(price > 0.009) || !(sellingPrice > price)) {
                    originalPriceView.setVisibility(View.GONE);
                    return;
                }
                originalPriceView.setText(PriceFormatter.priceSpan(sellingPrice));
                // setFlags replaces all paint flags. 17 combines STRIKE_THRU_TEXT_FLAG (16) with
                // ANTI_ALIAS_FLAG (1).
                originalPriceView.getPaint().setFlags(17);
                originalPriceView.setVisibility(View.VISIBLE);
                return;
            }
            case 27: {
                // Goods rows for kinds 27, 23 and 17 hand all binding to GoodsItemView, which also
                // receives the holder.
                Goods goods = (Goods)object;
                ((GoodsItemView)baseViewHolder.getView(R.id.view_goods_item)).bindGoods(goods, baseViewHolder);
                return;
            }
            case 26: {
                RecPriceBean bean = (RecPriceBean)object;
                baseViewHolder.setText(R.id.re_rec_price, CommonUtils.trimTrailingZeros(bean.price));
                return;
            }
            case 25: {
                RecListBean bean = (RecListBean)object;
                double moneyPass = bean.moneyPass;
                baseViewHolder.setText(R.id.rec_myprice, PriceFormatter.priceFormat.format(moneyPass));
                baseViewHolder.setText(R.id.rec_mtype, bean.getTitle());
                baseViewHolder.setText(R.id.rec_mmsg, bean.getDes());
                // isClick picks the highlighted card outline. Both outcomes set a background, so a
                // recycled row never keeps the previous state.
                if (bean.isClick) {
                    baseViewHolder.setBackgroundRes(R.id.re_rec_lyout, R.drawable.bg_card_c1_line_5dp);
                    return;
                }
                baseViewHolder.setBackgroundRes(R.id.re_rec_lyout, R.drawable.bg_card_e6e6e6_line_5dp);
                return;
            }
            case 24: {
                Goods goods = (Goods)object;
                baseViewHolder.addOnClickListener(R.id.full2_add, R.id.full2_lyout);
                ImageLoader.loadGoodsImage((ImageView)baseViewHolder.getView(R.id.full2_img), goods.getImg());
                baseViewHolder.setText(R.id.full2_name, goods.getName());
                baseViewHolder.setText(R.id.full2_gg, goods.getSpecification());
                GoodsPriceBinder.bindGoodsPrice(goods, (TextView)baseViewHolder.getView(R.id.full2_price));
                // Any quantity above zero counts as in stock, so a fractional 0.5 still counts.
                boolean inStock = goods.getQuantity() > 0.0;
                // BaseViewHolder.setGone shows the view when its flag is true. The error marker is
                // therefore visible only for out-of-stock goods, and those get the disabled cart
                // icon.
                baseViewHolder.setGone(R.id.full2_error, !inStock);
                baseViewHolder.setImageResource(R.id.full2_add, inStock ? R.drawable.icon_home_shop : R.drawable.icon_home_shop_un);
                return;
            }
            case 23: {
                Goods goods = (Goods)object;
                ((GoodsItemView)baseViewHolder.getView(R.id.view_goods_item)).bindGoods(goods, baseViewHolder);
                return;
            }
            case 22: {
                XiaoliangBean bean = (XiaoliangBean)object;
                ImageLoader.loadGoodsImage((ImageView)baseViewHolder.getView(R.id.xli_img), bean.picUrl);
                baseViewHolder.setText(R.id.xli_name, bean.goodsName);
                baseViewHolder.setText(R.id.xli_cj, bean.manufacturer);
                baseViewHolder.setText(R.id.xli_gg, "规格：" + bean.specification);
                baseViewHolder.setText(R.id.xli_xl, "累计销量：" + CommonUtils.trimTrailingZeros(bean.sumCount));
                // The span returned for the sales amount is turned into plain text by the string
                // concatenation.
                baseViewHolder.setText(R.id.xli_xse, "销售额：" + PriceFormatter.priceSpanFromString(bean.sumMoney));
                baseViewHolder.setText(R.id.xli_num, "" + bean.buyerCount);
                return;
            }
            case 21: {
                VideoListBean bean = (VideoListBean)object;
                ImageLoader.loadRoundedBanner((ImageView)baseViewHolder.getView(R.id.vdo_top_img), bean.cover);
                ImageLoader.loadGoodsImage((ImageView)baseViewHolder.getView(R.id.vdo_top_userimg), bean.avatar);
                baseViewHolder.setText(R.id.vdo_top_title, bean.title);
                baseViewHolder.setText(R.id.vdo_top_name, bean.anchor_name);
                // The status text is cleared on every bind, so a recycled row never shows a stale
                // status.
                baseViewHolder.setText(R.id.vdo_top_statext, "");
                return;
            }
            case 20: {
                VideoListBean bean = (VideoListBean)object;
                ImageLoader.loadRoundedBanner((ImageView)baseViewHolder.getView(R.id.vdo_center_img), bean.cover);
                ImageLoader.loadGoodsImage((ImageView)baseViewHolder.getView(R.id.vdo_center_userimg), bean.avatar);
                baseViewHolder.setText(R.id.vdo_center_title, bean.title);
                baseViewHolder.setText(R.id.vdo_center_time, bean.preset_start_time);
                baseViewHolder.setText(R.id.vdo_center_name, bean.anchor_name);
                return;
            }
            case 19: {
                VideoListHBBean bean = (VideoListHBBean)object;
                ImageLoader.loadRoundedBanner((ImageView)baseViewHolder.getView(R.id.vdo_but_img), bean.cover);
                ImageLoader.loadGoodsImage((ImageView)baseViewHolder.getView(R.id.vdo_but_userimg), bean.avatar);
                baseViewHolder.setText(R.id.vdo_but_title, bean.title);
                baseViewHolder.setText(R.id.vdo_but_name, bean.anchor_name);
                baseViewHolder.setText(R.id.vdo_but_time, bean.create_time);
                return;
            }
            case 18: {
                DiySearchItem item = (DiySearchItem)object;
                // Shows the re_top spacer only on the first row, position 0.
                baseViewHolder.setGone(R.id.re_top, baseViewHolder.getLayoutPosition() == 0);
                baseViewHolder.setText(R.id.re_diyt_txt, item.name);
                // isCheck picks the highlighted pill background. The other items get the
                // unselected one.
                if (item.isCheck) {
                    baseViewHolder.setBackgroundResource(R.id.re_diyt_txt, R.drawable.icon_radius_c1_100dp);
                    return;
                }
                baseViewHolder.setBackgroundResource(R.id.re_diyt_txt, R.drawable.icon_zone_search_100dp_no);
                return;
            }
            case 17: {
                Goods goods = (Goods)object;
                ((GoodsItemView)baseViewHolder.getView(R.id.view_goods_item)).bindGoods(goods, baseViewHolder);
                return;
            }
            case 16: {
                TichengBean bean = (TichengBean)object;
                ImageLoader.loadGoodsImage((ImageView)baseViewHolder.getView(R.id.re_tic_img), bean.picture);
                baseViewHolder.setText(R.id.re_tic_title, bean.goods_name);
                // An empty or null manufacturer or specification shows the word for "none" instead
                // of a blank.
                locator = TextUtils.isEmpty(bean.manufacturer_name) ? "暂无" : bean.manufacturer_name;
                baseViewHolder.setText(R.id.re_tic_cangj, locator);
                locator = TextUtils.isEmpty(bean.specification) ? "暂无" : bean.specification;
                baseViewHolder.setText(R.id.re_tic_guig, locator);
                // lable 0 shows only re_tic_two, 1 only re_tic_one, 2 both, and any other value
                // neither. Each case sets both views, which keeps recycled rows consistent.
                switch (bean.lable) {
                    default: {
                        baseViewHolder.setGone(R.id.re_tic_two, false);
                        baseViewHolder.setGone(R.id.re_tic_one, false);
                        break;
                    }
                    case 2: {
                        baseViewHolder.setGone(R.id.re_tic_one, true);
                        baseViewHolder.setGone(R.id.re_tic_two, true);
                        break;
                    }
                    case 1: {
                        baseViewHolder.setGone(R.id.re_tic_one, true);
                        baseViewHolder.setGone(R.id.re_tic_two, false);
                        break;
                    }
                    case 0: {
                        baseViewHolder.setGone(R.id.re_tic_two, true);
                        baseViewHolder.setGone(R.id.re_tic_one, false);
                    }
                }
                // Commission terms: the sales threshold and the salesman and supervisor shares are
                // shown as they arrive, while the per-box amounts go through formatDouble.
                baseViewHolder.setText(R.id.re_tic_xse, "单品销售额≥￥" + bean.salesamount_baseline);
                baseViewHolder.setText(R.id.re_tic_ywyb, "业务员:" + bean.salesamount_scale_salesman);
                baseViewHolder.setText(R.id.re_tic_zgb, "主管:" + bean.salesamount_scale_master);
                baseViewHolder.setText(R.id.re_tic_ywy, "业务员:" + CommonUtils.formatDouble(bean.commission_number_salesman) + "/盒");
                baseViewHolder.setText(R.id.re_tic_zg, "主管:" + CommonUtils.formatDouble(bean.commission_number_master) + "/盒");
                return;
            }
            case 15: {
                HomeBanner banner = (HomeBanner)object;
                ImageLoader.loadGoodsImage((ImageView)baseViewHolder.getView(R.id.re_chs_img), banner.img);
                return;
            }
            case 14: {
                Goods goods = (Goods)object;
                // Registers the add button and the whole card as child-click targets, so the
                // adapter's item-child listener receives taps on either.
                baseViewHolder.addOnClickListener(R.id.chr_add, R.id.chr_lyout);
                baseViewHolder.setText(R.id.chr_name, goods.getName());
                baseViewHolder.setText(R.id.chr_cj, "执行标准: " + goods.getLicenseNumber());
                baseViewHolder.setText(R.id.chr_gg, "规格: " + goods.getSpecification());
                baseViewHolder.setText(R.id.chr_xq, "产地: " + goods.getOrigin());
                // This text is always replaced below, either by the under-review label or by the
                // same selling-price span.
                baseViewHolder.setText(R.id.chr_prcie, PriceFormatter.priceSpanFromString(goods.getSellingPrice()));
                try {
                    // A parse failure is ignored and d keeps its 0.0 start value, so the
                    // retail-price comparison below fails.
                    d = Double.parseDouble(goods.getSellingPrice());
                }
                catch (Exception e) {}
                // While price display is disabled, the price text reads "under review" and the
                // retail price is hidden.
                if (!goods.isPriceEnable()) {
                    baseViewHolder.setText(R.id.chr_prcie, "审核中");
                    baseViewHolder.setGone(R.id.chr_yprice, false);
                } else {
                    baseViewHolder.setText(R.id.chr_prcie, PriceFormatter.priceSpanFromString(goods.getSellingPrice()));
                    baseViewHolder.setGone(R.id.chr_yprice, true);
                    // The retail price is shown struck through only when it exists, the selling
                    // price is above 0.009 and retail exceeds selling. For example, selling 12
                    // with retail 15 shows 15 struck through.
                    if (goods.isPriceEnable() && goods.getRetailPrice() != null && d > 0.009 && goods.getRetailPrice() > d) {
                        ((TextView)baseViewHolder.getView(R.id.chr_yprice)).getPaint().setFlags(16);
                        baseViewHolder.setText(R.id.chr_yprice, PriceFormatter.priceSpan(goods.getRetailPrice().doubleValue()));
                        baseViewHolder.setGone(R.id.chr_yprice, true);
                    } else {
                        baseViewHolder.setGone(R.id.chr_yprice, false);
                    }
                }
                ImageLoader.loadGoodsImage((ImageView)baseViewHolder.getView(R.id.chr_img), goods.getImg());
                ((GoodsStateTabsView)baseViewHolder.getView(R.id.chr_tabs)).setTabs(goods);
                return;
            }
            case 13: {
                Goods goods = (Goods)object;
                baseViewHolder.addOnClickListener(R.id.re_chro_add, R.id.re_chro_lyout);
                ImageLoader.loadGoodsImage((ImageView)baseViewHolder.getView(R.id.re_chro_img), goods.getImg());
                baseViewHolder.setText(R.id.re_chro_name, goods.getName());
                baseViewHolder.setText(R.id.re_chro_gs, goods.getManufacturerName());
                baseViewHolder.setText(R.id.re_chro_gg, goods.getSpecification());
                baseViewHolder.setText(R.id.re_chro_price, PriceFormatter.priceSpanFromString(goods.getSellingPrice()));
                // Local to this branch. Unlike case 14, the retail price is also read into d
                // inside the try.
                double sellingPrice = 0.0;
                try {
                    sellingPrice = Double.parseDouble(goods.getSellingPrice());
                    // Unboxing a null retail price throws, and the catch leaves d at 0.0. The null
                    // check below guards the later doubleValue call as well.
                    d = goods.getRetailPrice();
                }
                catch (Exception e) {}
                // Same rule as case 14: retail above selling, selling above 0.009, and price
                // display enabled. The strike-through flag is then applied after either branch, so
                // the hidden view also carries it.
                if (goods.isPriceEnable() && goods.getRetailPrice() != null && sellingPrice > 0.009 && d > sellingPrice) {
                    baseViewHolder.setText(R.id.re_chro_price_0, PriceFormatter.priceSpan(goods.getRetailPrice().doubleValue()));
                    baseViewHolder.setGone(R.id.re_chro_price_0, true);
                } else {
                    baseViewHolder.setGone(R.id.re_chro_price_0, false);
                }
                ((TextView)baseViewHolder.getView(R.id.re_chro_price_0)).getPaint().setFlags(16);
                ((GoodsStateTabsView)baseViewHolder.getView(R.id.re_tabs)).setTabs(goods);
                return;
            }
            case 12: {
                ChGalleryBean bean = (ChGalleryBean)object;
                ImageLoader.loadResource((ImageView)baseViewHolder.getView(R.id.re_gall_timg), bean.nameImg);
                ArrayList<String> arrayList = new ArrayList<String>();
                int n = 0;
                // Collects only the image URLs for the banner. A null galleryList throws here, and
                // an empty one gives a banner with no pages.
                while (n < bean.galleryList.size()) {
                    arrayList.add(bean.galleryList.get(n).img);
                    ++n;
                }
                Banner banner = (Banner)baseViewHolder.getView(R.id.re_gall_banner);
                BannerTypeAdapter myCommonImageAdapter = new BannerTypeAdapter(2, arrayList);
                // The indicator, the 5000 ms page interval and a new adapter are set again on
                // every bind, because the banner view may come from a recycled row.
                banner.setIndicator(new MyDrawableIndicator(this.getContext(), 0));
                banner.setLoopTime(5000L);
                // Requires the adapter's context to be a LifecycleOwner, since the cast throws
                // otherwise. The banner then follows that owner's lifecycle.
                banner.setAdapter(myCommonImageAdapter).addBannerLifecycleObserver((LifecycleOwner)this.getContext());
                // PayBridge receives this adapter and the gallery item, so banner taps can act on
                // the item bound to this row.
                banner.setOnBannerListener(new PayBridge(this, bean));
                // Runs DeferredUiTask on the banner's message queue, after the current binding
                // pass has finished.
                banner.post(new DeferredUiTask(banner, 19));
                return;
            }
            case 11: {
                StaBean bean = (StaBean)object;
                baseViewHolder.setText(R.id.sta_name, bean.salesmanName);
                baseViewHolder.setText(R.id.sta_bumen, bean.department);
                // Empty-string concatenation turns the numeric counts into text with no
                // formatting.
                baseViewHolder.setText(R.id.sta_kehu, "" + bean.buyerCount);
                baseViewHolder.setText(R.id.sta_xiaoshou, "" + bean.sumMoney);
                baseViewHolder.setText(R.id.sta_yjin, "" + bean.tal_commission);
                return;
            }
            case 10: {
                Goods goods = (Goods)object;
                baseViewHolder.addOnClickListener(R.id.cate_add, R.id.cate_lyout);
                baseViewHolder.setText(R.id.cate_name, goods.getName());
                baseViewHolder.setText(R.id.cate_cj, goods.getManufacturerName());
                baseViewHolder.setText(R.id.cate_gg, "规格: " + goods.getSpecification());
                locator = TextUtils.isEmpty(goods.getExpirationDate()) ? "暂无" : goods.getExpirationDate();
                // Expiry text is built from the label prefix plus either the date or the "none"
                // word when the date is empty.
                UiHelpers.setHolderAppendedText(new StringBuilder("效期: "), locator, baseViewHolder, R.id.cate_xq);
                try {
                    // Unlike cases 13 and 14, a parse failure resets d to 0.0 explicitly, so a
                    // previous branch's value can't leak in.
                    d = Double.parseDouble(goods.getSellingPrice());
                }
                catch (Exception e) {
                    d = 0.0;
                }
                // Struck-through retail price under the same rule as cases 13 and 14. For example,
                // selling 20 with retail 25 shows 25, while selling 0.005 hides it.
                if (goods.isPriceEnable() && goods.getRetailPrice() != null && d > 0.009 && goods.getRetailPrice() > d) {
                    baseViewHolder.setText(R.id.cate_yprice, PriceFormatter.priceSpan(goods.getRetailPrice().doubleValue()));
                    ((TextView)baseViewHolder.getView(R.id.cate_yprice)).getPaint().setFlags(16);
                    baseViewHolder.setGone(R.id.cate_yprice, true);
                } else {
                    baseViewHolder.setGone(R.id.cate_yprice, false);
                }
                // When enabled, the raw selling-price string is shown without span formatting.
                // Otherwise the under-review label is shown.
                if (goods.isPriceEnable()) {
                    baseViewHolder.setText(R.id.cate_prcie, "" + goods.getSellingPrice());
                } else {
                    baseViewHolder.setText(R.id.cate_prcie, "审核中");
                }
                ImageLoader.loadGoodsImage((ImageView)baseViewHolder.getView(R.id.cate_img), goods.getImg());
                ((GoodsStateTabsView)baseViewHolder.getView(R.id.rv_goods_tags)).setTabs(goods);
                // The coupon row appears only for a non-null coupon price above zero, showing that
                // amount as a price span.
                if (goods.getCouponPrice() != null && goods.getCouponPrice() > 0.0) {
                    baseViewHolder.setGone(R.id.ll_coupon, true);
                    baseViewHolder.setText(R.id.tv_price_coupon, PriceFormatter.priceSpan(goods.getCouponPrice().doubleValue()));
                    return;
                }
                baseViewHolder.setGone(R.id.ll_coupon, false);
                return;
            }
            case 9: {
                LiveGoods goods = (LiveGoods)object;
                // Only the buy button is a click target in this row.
                baseViewHolder.addOnClickListener(R.id.re_play_ok);
                ImageLoader.loadGoodsImage((ImageView)baseViewHolder.getView(R.id.re_play_img), goods.getThumbnail());
                baseViewHolder.setText(R.id.re_play_name, goods.getName());
                baseViewHolder.setText(R.id.re_play_gs, goods.getManufacturerName());
                baseViewHolder.setText(R.id.re_play_num, String.valueOf(goods.getSequence()));
                baseViewHolder.setText(R.id.re_play_gg, "规格:" + goods.getSpecification());
                locator = TextUtils.isEmpty(goods.getExpirationDate()) ? "暂无" : goods.getExpirationDate();
                baseViewHolder.setText(R.id.re_play_xq, "效期:" + locator);
                baseViewHolder.setText(R.id.re_play_price, "" + goods.getPrice());
                // Stock and purchase limit are joined into one line. Numbers are converted by
                // concatenation, so a double quantity may show a decimal part.
                baseViewHolder.setText(R.id.re_play_kc, "库存: " + goods.getQuantity() + "(限购" + goods.getMaximum() + ")");
                TextView okView = (TextView)baseViewHolder.getView(R.id.re_play_ok);
                // Status 2 shows "sold out" and 1 shows "already bought", both on the C4
                // background. Status 0 leaves the switch and gets the active buy label on C8. Any
                // other status returns without touching the button's text or background.
                switch (goods.getCartBasketStatus()) {
                    default: {
                        return;
                    }
                    case 2: {
                        okView.setText("已抢光");
                        okView.setBackgroundResource(R.drawable.bg_card_c4_100dp);
                        return;
                    }
                    case 1: {
                        okView.setText("已抢购");
                        okView.setBackgroundResource(R.drawable.bg_card_c4_100dp);
                        return;
                    }
                    case 0: 
                }
                okView.setText("立即抢购");
                okView.setBackgroundResource(R.drawable.bg_card_c8_100dp);
                return;
            }
            case 8: {
                XMsgBean bean = (XMsgBean)object;
                // Shows the re_top_view spacer only on the first message row.
                baseViewHolder.setGone(R.id.re_top_view, baseViewHolder.getLayoutPosition() == 0);
                // Message type 1 falls out of the switch to the goods-notice layout, and type 2
                // shows the red-packet layout. Any other type renders a chat line. Each path shows
                // exactly one of the three containers.
                switch (bean.type) {
                    default: {
                        baseViewHolder.setGone(R.id.tv_msg, true);
                        baseViewHolder.setGone(R.id.cl_goods, false);
                        baseViewHolder.setGone(R.id.cl_red, false);
                        TextView textView = (TextView)baseViewHolder.getView(R.id.tv_msg);
                        // Normalizes full-width characters in the sender name and appends a
                        // separator. A null name becomes the text "null" through string
                        // concatenation.
                        locator = 罕见字符处理(bean.name + " :  ");
                        // Content is normalized and trimmed. The empty-string concatenation turns
                        // a null content into the text "null" instead of throwing.
                        String content = 罕见字符处理("" + bean.content).trim();
                        // owner 2 messages get a badge. The first character of the joined text is
                        // covered by BadgeImageSpan over the range 0 to 1 with flag 17
                        // (SPAN_INCLUSIVE_EXCLUSIVE).
                        if (bean.owner == 2) {
                            String text = CommonHelper.joinThree("图 ", locator, content);
                            SpannableString spannable = new SpannableString(text);
                            spannable.setSpan(new BadgeImageSpan(this.mContext, R.drawable.icon_zb_gly), 0, 1, 17);
                            // The start index is found by searching the joined text for the name
                            // part, so the colored range lines up however the pieces were joined.
                            int start = text.indexOf(locator);
                            // Picks the name color from LiveManager's list by adapter position
                            // modulo the list size, and the list must be non-empty. For example,
                            // position 7 with 5 colors uses index 2. Flag 33
                            // (SPAN_EXCLUSIVE_EXCLUSIVE) keeps the span to the name.
                            spannable.setSpan(new ForegroundColorSpan(Color.parseColor((String)LiveManager.getInstance().colors.get(baseViewHolder.getAdapterPosition() % LiveManager.getInstance().colors.size()))), start, locator.length() + start, 33);
                            textView.setText(spannable);
                            textView.setTextColor(this.mContext.getColor(R.color.C2));
                            // LinkMovementMethod lets clickable spans inside the message text
                            // receive taps.
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            return;
                        }
                        // Without a badge, the message is just the colored name followed by the
                        // content.
                        String text = CommonHelper.concatStrings(locator, content);
                        SpannableString spannable = new SpannableString(text);
                        int start = text.indexOf(locator);
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor((String)LiveManager.getInstance().colors.get(baseViewHolder.getAdapterPosition() % LiveManager.getInstance().colors.size()))), start, locator.length() + start, 33);
                        textView.setText(spannable);
                        textView.setTextColor(this.mContext.getColor(R.color.C2));
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        return;
                    }
                    case 2: {
                        // Red-packet notice: only the sender name is filled in.
                        baseViewHolder.setGone(R.id.tv_msg, false);
                        baseViewHolder.setGone(R.id.cl_goods, false);
                        baseViewHolder.setGone(R.id.cl_red, true);
                        baseViewHolder.setText(R.id.tv_red_user, bean.name);
                        return;
                    }
                    case 1: 
                }
                // Type 1 notice shows who added which goods.
                baseViewHolder.setGone(R.id.tv_msg, false);
                baseViewHolder.setGone(R.id.cl_goods, true);
                baseViewHolder.setGone(R.id.cl_red, false);
                baseViewHolder.setText(R.id.tv_goods_user, bean.name);
                baseViewHolder.setText(R.id.tv_goods_name, bean.goods_name);
                return;
            }
            case 7: {
                Goods goods = (Goods)object;
                GoodsItemView itemView = (GoodsItemView)baseViewHolder.getView(R.id.view_goods_item);
                itemView.bindGoods(goods, baseViewHolder);
                // Same GoodsItemView binding as the other goods kinds, then the image is resized
                // to 90 for this list.
                itemView.setCustomImageSize(90);
                return;
            }
            case 6: {
                NewCateBean bean = (NewCateBean)object;
                // A selected category gets C1 text on C7, and an unselected one gets C4 text on
                // C6.
                baseViewHolder.setTextColor(R.id.cal_name, bean.isClick ? this.mContext.getColor(R.color.C1) : this.mContext.getColor(R.color.C4));
                int n = bean.isClick ? R.color.C7 : R.color.C6;
                baseViewHolder.setBackgroundColor(R.id.cal_lyout, this.mContext.getColor(n));
                baseViewHolder.setText(R.id.cal_name, bean.name);
                return;
            }
            case 5: {
                OrderYwyBean bean = (OrderYwyBean)object;
                // cash on delivery or credit-term payment
                boolean deferredPayment = bean.payment_method == 3 || bean.payment_method == 4;
                // Payment method 0 is corporate bank transfer, which has its own transfer button
                // instead of pay.
                boolean bankTransfer = bean.payment_method == 0;
                baseViewHolder.addOnClickListener(R.id.ory_lyout, R.id.ory_zhifu, R.id.ory_zhuanzhang, R.id.ory_daifu, R.id.ory_quxiao, R.id.ory_zailai);
                // The status text is shown only for methods other than 3 and 4.
                baseViewHolder.setGone(R.id.ory_pay_type, !deferredPayment);
                if (!deferredPayment) {
                    baseViewHolder.setText(R.id.ory_pay_type, bean.status_string);
                }
                baseViewHolder.setText(R.id.ory_name, bean.business_name);
                UiHelpers.setHolderAppendedText(new StringBuilder("创建时间: "), bean.create_time, baseViewHolder, R.id.ory_time);
                // Maps the payment method to its label: 0 corporate transfer, 1 online, 2 balance,
                // 3 cash on delivery, 4 credit term. Any other value gives an empty label.
                switch (bean.payment_method) {
                    default: {
                        locator = "";
                        break;
                    }
                    case 4: {
                        locator = "账期支付";
                        break;
                    }
                    case 3: {
                        locator = "货到付款";
                        break;
                    }
                    case 2: {
                        locator = "余额支付";
                        break;
                    }
                    case 1: {
                        locator = "在线支付";
                        break;
                    }
                    case 0: {
                        locator = "对公转账";
                    }
                }
                baseViewHolder.setText(R.id.ory_paytype, "支付方式: " + locator);
                baseViewHolder.setText(R.id.ory_price, "订单金额: " + bean.total_amount);
                // The credit-term tip appears only for method 4.
                baseViewHolder.setGone(R.id.tv_order_zqtip, bean.payment_method == 4);
                // The order-number prefix names the deferred method for 4 and 3. All other methods
                // use the plain order-number prefix.
                switch (bean.payment_method) {
                    default: {
                        UiHelpers.setHolderAppendedText(new StringBuilder("订单号: "), bean.order_number, baseViewHolder, R.id.ory_onum);
                        break;
                    }
                    case 4: {
                        UiHelpers.setHolderAppendedText(new StringBuilder("账期订单: "), bean.order_number, baseViewHolder, R.id.ory_onum);
                        break;
                    }
                    case 3: {
                        UiHelpers.setHolderAppendedText(new StringBuilder("货到付款: "), bean.order_number, baseViewHolder, R.id.ory_onum);
                    }
                }
                // Both review rows are always hidden in this list.
                baseViewHolder.setGone(R.id.ory_pay_shenhe, false);
                baseViewHolder.setGone(R.id.ory_pay_shenhe_msg, false);
                // BaseViewHolder.setGone shows the view when its flag is true. The transfer button
                // is therefore visible only for corporate transfer.
                baseViewHolder.setGone(R.id.ory_zhuanzhang, bankTransfer);
                // The pay button shows only for unpaid orders (payment 0) that are neither
                // deferred nor corporate transfer. For example, method 1 with payment 0 shows it,
                // while method 3 hides it.
                baseViewHolder.setGone(R.id.ory_zhifu, bean.payment == 0 && !deferredPayment && !bankTransfer);
                baseViewHolder.setGone(R.id.ory_quxiao, bean.cancel_enable);
                // The reorder button is always visible, and cancel follows cancel_enable.
                baseViewHolder.setGone(R.id.ory_zailai, true);
                return;
            }
            case 4: {
                NewCateBean bean = (NewCateBean)object;
                baseViewHolder.setText(R.id.appar_title, bean.name);
                ImageLoader.loadGoodsImage((ImageView)baseViewHolder.getView(R.id.appar_icon), bean.icon);
                return;
            }
            case 3: {
                Goods goods = (Goods)object;
                GoodsItemErectedView itemView = (GoodsItemErectedView)baseViewHolder.getView(R.id.goods_item_erected_view);
                itemView.bind(goods, baseViewHolder);
                return;
            }
            case 2: {
                CateBean bean = (CateBean)object;
                // The count is wrapped in parentheses with the "kinds" unit, for example 12
                // becomes "(12种)".
                baseViewHolder.setText(R.id.tv_name, bean.name).setText(R.id.tv_num, "(" + bean.count + "种)");
                // The icon view is hidden when the icon is empty or null. Otherwise it is shown
                // and loaded.
                if (TextUtils.isEmpty(bean.icon)) {
                    baseViewHolder.setGone(R.id.iv_pic, false);
                    return;
                }
                baseViewHolder.setGone(R.id.iv_pic, true);
                ImageLoader.loadGoodsImage((ImageView)baseViewHolder.getView(R.id.iv_pic), bean.icon);
                return;
            }
            case 1: {
                CateBean bean = (CateBean)object;
                baseViewHolder.setText(R.id.tv_name, bean.name);
                // isCheck swaps the colors: a checked category gets C7 text on C1, and an
                // unchecked one gets C4 text on C7.
                if (bean.isCheck) {
                    baseViewHolder.setTextColor(R.id.tv_name, this.mContext.getColor(R.color.C7));
                    baseViewHolder.setBackgroundColor(R.id.tv_name, this.mContext.getColor(R.color.C1));
                    return;
                }
                baseViewHolder.setTextColor(R.id.tv_name, this.mContext.getColor(R.color.C4));
                baseViewHolder.setBackgroundColor(R.id.tv_name, this.mContext.getColor(R.color.C7));
                return;
            }
            // Case 0 is empty, so control leaves the switch and reaches the picked-image binding
            // below.
            case 0: 
        }
        // Picked-image slot. The add, clear and image container views are all registered as
        // child-click targets.
        XImgsBean bean = (XImgsBean)object;
        baseViewHolder.addOnClickListener(R.id.re_prop_add, R.id.re_prop_clear, R.id.re_prop_img_lyout);
        // type true marks the add-placeholder slot, which shows the add button and hides the
        // image. Otherwise the image container is shown and imgPath is loaded.
        if (bean.type) {
            baseViewHolder.setGone(R.id.re_prop_add, true);
            baseViewHolder.setGone(R.id.re_prop_img_lyout, false);
        } else {
            baseViewHolder.setGone(R.id.re_prop_add, false);
            baseViewHolder.setGone(R.id.re_prop_img_lyout, true);
            ImageLoader.loadGoodsImage((ImageView)baseViewHolder.getView(R.id.re_prop_img), bean.imgPath);
        }
        // The clear button follows isShowClear, which is set on every bind so recycled slots stay
        // correct.
        if (bean.isShowClear) {
            baseViewHolder.setGone(R.id.re_prop_clear, true);
            return;
        }
        baseViewHolder.setGone(R.id.re_prop_clear, false);
    }
}
