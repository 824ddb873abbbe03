/*
 * Binds rows of a RecyclerView for many unrelated list kinds: wheel awards, goods cards, banners,
 * live-room chat lines, prizes, study items, menus, accounts and coupons. Built on
 * BaseQuickAdapter, each instance gets one itemType when it is constructed. The constructor uses
 * that type to pick the row layout, and convert uses it to choose a branch that casts each raw
 * object to the bean class the branch expects and fills the row's views. Every object in the data
 * list must therefore be the class that its type's branch casts to. The two chat types follow the
 * same flow with different colours. Their admin lines are built by createAdminContentSpannable,
 * which puts a badge image in front of the text.
 */
package adapter;

import app.util.ListUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.UiHelpers;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.home2.BannerTypeAdapter;

import app.home2.ClickHandler;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.BannerActBean;
import com.fendenix.yaohs.bean.home_bean.Brand;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.bean.home_bean.HomeXActTitle;
import com.fendenix.yaohs.bean.home_bean.HomeXGoods;
import com.fendenix.yaohs.bean.home_bean.PtBean;
import com.fendenix.yaohs.bean.home_bean.wheel.WheAward;
import com.fendenix.yaohs.bean.home_bean.wheel.WheMy;
import com.fendenix.yaohs.bean.live_bean.LivePrizeList;
import com.fendenix.yaohs.bean.live_bean.XMsgBean;
import com.fendenix.yaohs.bean.min_bean.AccountItem;
import com.fendenix.yaohs.bean.min_bean.MenuItem;
import com.fendenix.yaohs.bean.redyu_bean.RedyJpBean;
import com.fendenix.yaohs.bean.study_bean.StudyBean;
import com.fendenix.yaohs.bean.study_bean.StudyFenjiBean;
import com.fendenix.yaohs.bean.study_bean.StudyTabBean;
import com.fendenix.yaohs.bean.vip_bean.VipktingBean;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.fendenix.yaohs.tools.BadgeImageSpan;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.fendenix.yaohs.tools.item_goods.GoodsItemView;
import com.fendenix.yaohs.tools.item_goods.GoodsStateTabsView;
import com.youth.banner.Banner;

import androidx.core.content.ContextCompat;

import app.devicecompat.GoodsPriceBinder;

import drawable.DrawableUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import text.SpanTextBuilder;

/**
 * 多条目适配器，按 itemType 绑定不同的条目布局
 */
public final class MultiItemAdapter extends BaseQuickAdapter {
    /**
     * Chooses the convert branch for every row. It is final, so one adapter instance only ever
     * renders one kind of item.
     */
    private final int itemType;

    /**
     * The caller supplies the layout here, so it must contain the view ids that the itemType
     * branch in convert looks up.
     */
    public MultiItemAdapter(int layoutResId, int itemType, List datas) {
        super(layoutResId, datas);
        this.itemType = itemType;
    }

    /**
     * Exposes the base adapter's protected mContext through a static accessor. It returns the same
     * field as getHostContext.
     */
    public static Context getAdapterContext(MultiItemAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getHostContext(MultiItemAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Gets its layout from layoutByType, so the caller only passes the type. Any type not listed
     * there gets the default layout.
     */
    public MultiItemAdapter(int itemType, List datas) {
        super(layoutByType(itemType), datas);
        this.itemType = itemType;
    }

    /**
     * Only types 4, 5, 12, 20 and 29 have their own layout here. Every other value falls to
     * item_redy_jp, so type 3 and an unlisted type such as 18 both get that layout.
     */
    private static int layoutByType(int type) {
        switch (type) {
            case 4:  return R.layout.re_miny_item;
            case 5:  return R.layout.re_min_center_item;
            case 12: return R.layout.re_loginp_item;
            case 20: return R.layout.re_vgoods_root;
            case 29: return R.layout.re_reco_items;
            default: return R.layout.item_redy_jp;
        }
    }

    /**
     * Java overload resolution picks this constructor whenever the argument's static type is
     * ArrayList. For example, type 4 passed with an ArrayList variable gets re_study_title rather
     * than re_miny_item. Only a List-typed argument goes through layoutByType. Type 22 is the one
     * value given a different layout here.
     */
    public MultiItemAdapter(int itemType, ArrayList datas) {
        super(itemType == 22 ? R.layout.item_view_nhome_brand : R.layout.re_study_title, datas);
        this.itemType = itemType;
    }

    /**
     * Called for each row that is bound. It casts raw according to itemType, so a data object of
     * the wrong class fails at the cast. Types with no case of their own, such as 29, go to the
     * default branch. Java matches cases the same way wherever default sits in the switch.
     */
    @Override
    public final void convert(BaseViewHolder h, Object raw) {
        switch (itemType) {
            case 18: {
                WheAward t = (WheAward) raw;
                h.setText(R.id.re_whe_title, t.name);
                h.setText(R.id.re_whe_name, t.des);
                ImageLoader.loadImageDefault((ImageView) h.getView(R.id.re_whe_img), t.img);
                break;
            }
            case 19: {
                WheMy wheMy = (WheMy) raw;
                ImageLoader.loadImageDefault((ImageView) h.getView(R.id.whe_my_img), wheMy.img);
                h.setText(R.id.whe_my_name, wheMy.name);
                h.setText(R.id.whe_my_msg, wheMy.sys_des);
                h.setText(R.id.whe_my_time, wheMy.get_time);
                break;
            }
            // Shows the formatted selling price only when pricing is enabled. Otherwise the price
            // view shows the fixed "under review" text instead.
            case 20: {
                Goods goods = (Goods) raw;
                ImageView iv = (ImageView) h.getView(R.id.hv_goods_img);
                ImageLoader.bindDefault(iv, goods.getImg());
                h.setText(R.id.hv_goods_name, goods.getName());
                h.setText(R.id.hv_goods_gg, goods.getSpecification());
                if (goods.isPriceEnable())
                    h.setText(R.id.hv_goods_price, PriceFormatter.priceSpanFromString(goods.getSellingPrice()));
                else
                    h.setText(R.id.hv_goods_price, "审核中");
                break;
            }
            case 21: {
                HomeBanner homeBanner = (HomeBanner) raw;
                ImageLoader.laodImgCy((ImageView) h.getView(R.id.adv_img), homeBanner.img);
                break;
            }
            case 22: {
                Brand brand = (Brand) raw;
                ImageLoader.loadImageDefault((ImageView) h.getView(R.id.iv_brand), brand.img);
                break;
            }
            case 23: {
                Goods goods = (Goods) raw;
                ImageView iv = (ImageView) h.getView(R.id.re_comm_img);
                ImageLoader.loadImageDefault(iv, goods.getImg());
                // other fields
                h.setText(R.id.re_comm_name, goods.getName());
                // sell stays 0 when the selling price string is null or not numeric, because
                // parseDouble throws and the exception is swallowed. A zero sell then fails the
                // 0.009 test below, so the struck-through retail price stays hidden.
                double sell = 0;
                try { sell = Double.parseDouble(goods.getSellingPrice()); } catch (Exception ignored) {}
                if (goods.isPriceEnable()) {
                    h.setText(R.id.re_comm_price, PriceFormatter.priceSpanFromString(goods.getSellingPrice()));
                    // In this holder, setGone's boolean means "visible": true shows the view and
                    // false sets it to GONE. The visibility set here is decided again just below.
                    h.setGone(R.id.re_comm_price_0, true);

                    // Example: selling "12.50" and retail 15.0 give sell 12.5, which is above
                    // 0.009 and below 15, so the retail price is shown struck through. With
                    // selling "0", or a null retail price, the retail view is hidden.
                    if (goods.isPriceEnable() && goods.getRetailPrice() != null && sell > 0.009 && goods.getRetailPrice() > sell) {
                        TextView zj = h.getView(R.id.re_comm_price_0);
                        zj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                        h.setText(R.id.re_comm_price_0, PriceFormatter.priceSpan(goods.getRetailPrice().doubleValue()));
                        h.setGone(R.id.re_comm_price_0, true);
                    } else {
                        h.setGone(R.id.re_comm_price_0, false);
                    }
                } else {
                    h.setText(R.id.re_comm_price, "审核中");
                    h.setGone(R.id.re_comm_price_0, false);
                }
                // Applies the strike-through flag again on every bind, whichever branch ran above.
                TextView zj = h.getView(R.id.re_comm_price_0);
                zj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线


                // Hands the whole goods object to the tabs view, which decides for itself which
                // state tabs to show.
                GoodsStateTabsView vew = (GoodsStateTabsView) h.getView(R.id.re_tabs);
                vew.setTabs(goods);

                break;
            }
            case 24: {
                HomeBanner homeBanner = (HomeBanner) raw;
                h.setText(R.id.re_hcm_title, homeBanner.name);
                TextView title = h.getView(R.id.re_hcm_title);
                TextView indicator = h.getView(R.id.re_hcm_but);
                // A selected tab gets colour C2, 16sp text and a visible indicator. Otherwise it
                // gets C4, 13sp and a hidden indicator. Both branches set every property, so a
                // recycled holder never keeps the previous row's selection look.
                if (homeBanner.isCheck) {
                    title.setTextColor(mContext.getColor(R.color.C2));
                    title.setTextSize(16f);
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    title.setTextColor(mContext.getColor(R.color.C4));
                    title.setTextSize(13f);
                    indicator.setVisibility(View.GONE);
                }
                break;
            }
            // Covers every type that has no case of its own, for example 29 with its re_reco_items
            // layout, and binds a Goods into the re_rco views.
            default: {
                Goods goods = (Goods) raw;
                ImageLoader.loadImageDefault((ImageView) h.getView(R.id.re_rco_img), goods.getImg());
                h.setText(R.id.re_rco_name, goods.getName());
                h.setText(R.id.re_rco_des, goods.getSpecification());
                if (goods.isPriceEnable())
                    h.setText(R.id.re_rco_price, PriceFormatter.priceSpanFromString(goods.getSellingPrice()));
                else
                    h.setText(R.id.re_rco_price, "审核中");
                // Both values start at 0. If parsing the selling price throws, the retail
                // assignment is skipped too, because it comes later in the same try. A null retail
                // price throws while unboxing, which is caught, so retail stays 0.
                double retail = 0;
                double sell = 0;
                try {
                    sell = Double.parseDouble(goods.getSellingPrice());
                    retail = goods.getRetailPrice();
                } catch (Exception ignored) {}
                // Example: selling "8" and retail 10 show the struck retail price. Selling "0.005"
                // fails the 0.009 floor, so the view is hidden.
                if (goods.isPriceEnable() && goods.getRetailPrice() != null && sell > 0.009 && retail > sell) {
                    h.setText(R.id.re_rco_price_0, PriceFormatter.priceSpan(goods.getRetailPrice().doubleValue()));
                    TextView zj = h.getView(R.id.re_rco_price_0);
                    zj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                    h.setGone(R.id.re_rco_price_0, true);
                } else {
                    h.setGone(R.id.re_rco_price_0, false);
                }
                break;
            }
            // Chat line for the live room. A null message returns early and leaves whatever the
            // recycled row showed before. Type 1 below repeats this logic with other colours.
            case 0: {
                XMsgBean msg = (XMsgBean) raw;
                if (msg == null) return;

                // A name_hide_flag of 1 selects the masked business name. Any other value uses the
                // plain business name.
                String userName = msg.name_hide_flag == 1 ? msg.business_name_hide : msg.business_name;
                // A null name becomes an empty string except for the live_admin user. That user is
                // always taken down the admin path, which never reads userName.
                if (userName == null && !"live_admin".equals(msg.user_sn)) {
                    userName = "";
                }
                final String goodsName = msg.goods_name != null ? msg.goods_name : "";
                final String content = msg.content != null ? msg.content : "";

                // A message counts as admin when owner is 2 or the user_sn is live_admin. Admin
                // lines ignore type and goods name and show only the content, behind the badge
                // image.
                final boolean isAdmin = msg.owner == 2 || "live_admin".equals(msg.user_sn);

                if (isAdmin) {
                    Context ctx = getContext();
                    h.setText(R.id.re_msg, createAdminContentSpannable(ctx, content, R.color.C7));
                } else {

                    // Non-admin lines vary by type. Type 1 shows "put «goods» in the cart", type 2
                    // shows "grabbed a red packet" with an inline icon drawable and 15, and type 3
                    // shows "joined the live room". Any other type shows the raw content. Only
                    // type 2 passes a drawable; the rest pass 0 for both trailing arguments.
                    switch (msg.type) {
                        case 1: {
                            Context ctx = getContext();
                            h.setText(R.id.re_msg, SpanTextBuilder.buildMessage(ctx, userName,
                                    CommonHelper.concat("把「", goodsName, "」加入购物车"),
                                    ctx.getColor(R.color.C6), Color.parseColor("#6EE53C"), 0, 0));
                            break;
                        }
                        case 2: {
                            Context ctx = getContext();
                            h.setText(R.id.re_msg, SpanTextBuilder.buildMessage(ctx, userName, "抢到红包",
                                    ctx.getColor(R.color.C6), Color.parseColor("#FF495C")
                                    , R.drawable.icon_06live_mhb, 15));
                            break;
                        }
                        case 3: {
                            Context ctx = getContext();
                            h.setText(R.id.re_msg, SpanTextBuilder.buildMessage(ctx, userName, "加入直播间",
                                    ctx.getColor(R.color.C6), Color.parseColor("#FFB406")
                                    , 0, 0));
                            break;
                        }
                        default: {
                            Context ctx = getContext();
                            h.setText(R.id.re_msg, SpanTextBuilder.buildMessage(ctx, userName, content,
                                    ctx.getColor(R.color.C6), ctx.getColor(R.color.C7), 0, 0));
                            break;
                        }
                    }
                }
                break;
            }
            // Same flow as type 0 but with a different palette. The name is C3 instead of C6,
            // content is C2 instead of C7, the cart line is #0A96D4 and the join line is #FF7700.
            // The red packet colour is the same. Keep both branches in step when changing the
            // message rules.
            case 1: {
                XMsgBean msg = (XMsgBean) raw;
                if (msg == null) return;

                String userName = msg.name_hide_flag == 1 ? msg.business_name_hide : msg.business_name;
                if (userName == null && !"live_admin".equals(msg.user_sn)) {
                    userName = "";
                }
                final String goodsName = msg.goods_name != null ? msg.goods_name : "";
                final String content = msg.content != null ? msg.content : "";

                final boolean isAdmin = msg.owner == 2 || "live_admin".equals(msg.user_sn);

                if (isAdmin) {
                    Context ctx = getContext();
                    h.setText(R.id.re_msg, createAdminContentSpannable(ctx, content, R.color.C2));
                } else {

                    switch (msg.type) {
                        case 1: {
                            Context ctx = getContext();
                            h.setText(R.id.re_msg, SpanTextBuilder.buildMessage(ctx, userName,
                                    CommonHelper.concat("把「", goodsName, "」加入购物车"),
                                    ctx.getColor(R.color.C3), Color.parseColor("#0A96D4"), 0, 0));
                            break;
                        }
                        case 2: {
                            Context ctx = getContext();
                            h.setText(R.id.re_msg, SpanTextBuilder.buildMessage(ctx, userName, "抢到红包",
                                    ctx.getColor(R.color.C3), Color.parseColor("#FF495C")
                                    , R.drawable.icon_06live_mhb, 15));
                            break;
                        }
                        case 3: {
                            Context ctx = getContext();
                            h.setText(R.id.re_msg, SpanTextBuilder.buildMessage(ctx, userName, "加入直播间",
                                    ctx.getColor(R.color.C3), Color.parseColor("#FF7700")
                                    , 0, 0));
                            break;
                        }
                        default: {
                            Context ctx = getContext();
                            h.setText(R.id.re_msg, SpanTextBuilder.buildMessage(ctx, userName, content,
                                    ctx.getColor(R.color.C3), ctx.getColor(R.color.C2), 0, 0));
                            break;
                        }
                    }
                }
                break;
            }
            case 26: {
                HomeXGoods goods = (HomeXGoods) raw;
                ImageLoader.loadImageDefault((ImageView) h.getView(R.id.grou_img), goods.getImg());
                h.setText(R.id.grou_name, goods.name);
                h.setText(R.id.grou_gg, goods.specification);
                // A new listener is created on every bind and replaces the one left on the
                // recycled item view. It receives the adapter and the code 22, not this row's
                // goods.
                h.itemView.setOnClickListener(new CouponClickListener2(this, 22));

                // Both the current price view and the original price view go to GoodsPriceBinder,
                // which decides how each one looks.
                GoodsPriceBinder.bindHomeGoodsPrice(goods, (TextView) h.getView(R.id.grou_price), (TextView) h.getView(R.id.grou_price_0));


                break;
            }
            case 27: {
                HomeXGoods goods = (HomeXGoods) raw;
                ImageLoader.loadRecommendImage((ImageView) h.getView(R.id.re_rco_img), goods.getImg());
                h.setText(R.id.re_rco_name, goods.name);
                h.setText(R.id.re_rco_des, goods.specification);
                // Unlike type 26, the click handler here carries this row's goods together with
                // the code 16.
                h.itemView.setOnClickListener(new ClickHandler(this, 16, goods));

                GoodsPriceBinder.bindHomeGoodsPrice(goods, (TextView) h.getView(R.id.re_rco_price), (TextView) h.getView(R.id.re_rco_price_0));
                break;
            }
            case 3: {
                RedyJpBean jpb = (RedyJpBean) raw;
                ImageLoader.loadGoodsImage((ImageView) h.getView(R.id.re_jp_img), jpb.img);
                h.setText(R.id.re_jp_txt, jpb.name);
                h.setText(R.id.re_jp_time, jpb.get_time);
                break;
            }
            case 28: {
                PtBean ptg = (PtBean) raw;
                ImageLoader.loadImageDefault((ImageView) h.getView(R.id.hpt_img), ptg.picture);
                h.setText(R.id.hpt_name, ptg.name);
                h.setText(R.id.hpt_des, ptg.specification);
                // Builds the group-buy price text by putting a label string in front of the
                // formatted price.
                h.setText(R.id.hpt_price, "拼团价" + PriceFormatter.priceSpanFromString(ptg.price));
                break;
            }
            case 2: {
                LivePrizeList prize = (LivePrizeList) raw;
                // A null prize leaves the recycled row's views untouched.
                if (prize!=null){
                    // prize_type 1 (a cash coupon) shows the first layout with its denomination
                    // and name and hides the second. Any other type shows the second layout, with
                    // text such as "Gift x3" built from the name and number.
                    if (prize.getPrize_type()==1){
                        //现金券
                        h.setGone(R.id.re_prize_1,true);
                        h.setGone(R.id.re_prize_2,false);

                        h.setText(R.id.tv_prize_money,PriceFormatter.priceSpan(prize.getDenomination()));
                        h.setText(R.id.tv_prize_name,prize.getName());
                    }else{
                        h.setGone(R.id.re_prize_1,false);
                        h.setGone(R.id.re_prize_2,true);

                        h.setText(R.id.tv_prize_name2,prize.getName()+" x"+prize.getNumber());
                    }
                }
                break;
            }

            case 8: {
                HomeItem goods = (HomeItem) raw;

                ImageView goodsImg = h.getView(R.id.join_top_item_img);
                String picUrl = goods.getImg();
                //加载图片 需要url
                if (goodsImg != null) {
                    ImageLoader.buildRequest(Glide.with(goodsImg), ImageLoader.resolveImageSource(picUrl)).into(goodsImg);
                }
                // An empty selling price is formatted as "0" so the price view never shows blank
                // text.
                h.setText(R.id.join_top_item_price, PriceFormatter.priceSpanFromString(TextUtils.isEmpty(goods.getSellingPrice()) ? "0" : goods.getSellingPrice()));//价格

                h.setText(R.id.join_top_item_title, goods.getName());//名称
                // An empty manufacturer or specification shows the "none yet" placeholder. An
                // empty expiry date shows "none".
                h.setText(R.id.join_top_item_company, TextUtils.isEmpty(goods.getManufacturerName()) ? "暂无" : goods.getManufacturerName());//生产公司
                h.setText(R.id.join_top_item_spec, "规格: " + (!TextUtils.isEmpty(goods.getSpecification()) ? goods.getSpecification() : "暂无"));//规格
                h.setText(R.id.join_top_item_term, "效期: " + (TextUtils.isEmpty(goods.getExpirationDate()) ? "无" : goods.getExpirationDate()));//效期

                TextView xj = h.getView(R.id.join_top_item_yprice);
                // Both strings are checked for emptiness before parseDouble runs, so empty values
                // simply hide the view. Example: retail "20" and selling "18" show a struck 20.
                // Here the 0.009 floor is tested on the retail price, not on the selling price as
                // in type 23.
                if (!TextUtils.isEmpty(goods.getRetailPrice()) && !TextUtils.isEmpty(goods.getSellingPrice()) && (Double.parseDouble(goods.getRetailPrice()) > 0.009) && (Double.parseDouble(goods.getRetailPrice()) > Double.parseDouble(goods.getSellingPrice()))) {
                    xj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                    xj.setText(PriceFormatter.priceSpanFromString(goods.getRetailPrice()));
                    xj.setVisibility(View.VISIBLE);
                } else {
                    xj.setVisibility(View.GONE);
                }

                // Shows the right-side view only when the holder's adapter position equals the
                // data size minus one, and hides it on every other row.
                if (h.getAdapterPosition() == (getData().size() - 1)) {
                    h.setGone(R.id.join_top_item_right, true);
                } else {
                    h.setGone(R.id.join_top_item_right, false);
                }
                // A near-expiry date turns the expiry text colour C1. Otherwise it is C4. Both
                // branches set the colour so recycled rows are reset.
                if (DateUtils.isNearExpiry(goods.getExpirationDate())){
                    h.setTextColor(R.id.join_top_item_term,mContext.getResources().getColor(R.color.C1));
                }else{
                    h.setTextColor(R.id.join_top_item_term,mContext.getResources().getColor(R.color.C4));
                }
                break;
            }

            case 9: {
                VipktingBean ktb = (VipktingBean) raw;
                h.setText(R.id.kto_time, ktb.start_time);
                h.setText(R.id.kto_yxq, ktb.end_time);
                h.setText(R.id.kto_fshi, ktb.remark);
                break;
            }
            case 11: {
                Goods goods = (Goods) raw;
                h.setText(R.id.spev_name, goods.getName());
                h.setText(R.id.spev_xq, "效期: " + (TextUtils.isEmpty(goods.getExpirationDate()) ? "暂无" : goods.getExpirationDate()));//效期
                h.setText(R.id.spev_xg, "限购: " + goods.getFixed_buy());
                h.setText(R.id.spev_price, PriceFormatter.priceSpanFromString(goods.getSellingPrice()));
                // yp and yp2 point to the same view. The struck-through text there is the initial
                // selling price, not the retail price.
                TextView yp = (TextView) h.getView(R.id.spev_yprice);
                TextView yp2 = (TextView) h.getView(R.id.spev_yprice);
                yp2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                yp.setText(PriceFormatter.priceSpan(goods.getInitializeSellingPrice()));
                ImageLoader.loadGoodsImage((ImageView) h.getView(R.id.spev_img), goods.getImg());
                // isCheck picks the check icon, and isShowCheck independently decides whether that
                // icon is visible at all.
                h.setImageResource(R.id.spev_check, goods.isCheck() ? R.drawable.icon_vip_check_ok : R.drawable.icon_vip_check_no);
                h.setGone(R.id.spev_check, goods.isShowCheck());
                break;
            }
            case 16: {
                XXTabBean xxTabBean = (XXTabBean) raw;
                h.setText(R.id.re_tab_txt, xxTabBean.name);
                h.setTextColor(R.id.re_tab_txt, xxTabBean.isCheck ? getContext().getColor(R.color.C1) : getContext().getColor(R.color.C2));
                h.setGone(R.id.re_tab_but,xxTabBean.isCheck);

                RelativeLayout re_tab_lyout = h.getView(R.id.re_tab_lyout);
                // The cast requires mContext to be an Activity. Each tab is given half the screen
                // width. For example, a 1080 px screen gives 540 px per tab, so two tabs fill a
                // row.
                int screenWidth = DensityUtils.getScreenWidth((Activity) mContext);
                int itemWidth = screenWidth / 2;
                ViewGroup.LayoutParams params = re_tab_lyout.getLayoutParams();
                params.width = itemWidth;
                re_tab_lyout.setLayoutParams(params);

                break;
            }
            case 15: {
                StudyTabBean kttb = (StudyTabBean) raw;
                ImageView st_image = (ImageView) h.getView(R.id.re_tab_img);
                ImageLoader.loadImageDefault(st_image, kttb.icon);
                h.setText(R.id.re_tab_txt, kttb.name);
                break;
            }
            case 6: {
                Goods goods = (Goods) raw;
                ((GoodsItemView) h.getView(R.id.view_goods_item)).bindGoods(goods, h);
                break;
            }
            case 10: {
                Goods goods = (Goods) raw;
                GoodsItemView goodsItemView = (GoodsItemView) h.getView(R.id.view_goods_item);
                goodsItemView.bindGoods(goods, h);
                break;
            }
            case 14: {
                StudyBean stb = (StudyBean) raw;
                ImageLoader.loadImageDefault((ImageView) h.getView(R.id.stydy_img), stb.cover);
                h.setText(R.id.stydy_name, stb.name);
                h.setText(R.id.stydy_time, DateUtils.formatDate(stb.create_time));
                break;
            }
            case 13: {
                StudyFenjiBean stfj = (StudyFenjiBean) raw;
                // Selected grades use the ok icon with C1 text, and unselected ones use the no
                // icon with C4. The time view is always hidden in this list.
                if (stfj.isCheck) {
                    ImageLoader.loadResource((ImageView) h.getView(R.id.stu_fj_img), R.drawable.icon_xuanji_ok);
                    h.setTextColor(R.id.stu_fj_txt, getContext().getColor(R.color.C1));
                } else {
                    ImageLoader.loadResource((ImageView) h.getView(R.id.stu_fj_img), R.drawable.icon_xuanji_no);
                    h.setTextColor(R.id.stu_fj_txt, getContext().getColor(R.color.C4));
                }
                h.setText(R.id.stu_fj_txt, stfj.name);
                h.setGone(R.id.stu_fj_time, false);
                break;
            }
            case 17: {
                HomeXActTitle title = (HomeXActTitle) raw;
                List<HomeXGoods> goodsList = title.list;
                Banner banner = h.getView(R.id.view_actl_banner);
                //处理list3个一组
                ArrayList<List<HomeXGoods>> homel = ListUtils.partition(3, goodsList);
                ArrayList<BannerActBean> bannerActBeans = new ArrayList<>();
                for (int i = 0; i < homel.size(); i++) {
                    bannerActBeans.add(new BannerActBean(homel.get(i)));
                }
                // A new banner adapter is built on each bind. The lifecycle observer requires the
                // context to be a LifecycleOwner, and the banner pages automatically every 5000
                // ms.
                banner.setAdapter(new BannerTypeAdapter(5, bannerActBeans))
                        .addBannerLifecycleObserver((LifecycleOwner) getContext());

                banner.setLoopTime(5000);
                h.getView(R.id.view_actl_right).setOnClickListener(new ClickHandler(
                        this, 14, title
                ));

                // Tints the rounded background drawable with the colour carried by color_backdrop,
                // so each activity block can have its own backdrop colour.
                h.getView(R.id.actview_bg).setBackground(DrawableUtils.tintDrawable(mContext, R.drawable.icon_radius_c7_act_10dp, title.color_backdrop));

                ImageView reco_banner = h.getView(R.id.reco_banner);
                ImageLoader.loadSize750(reco_banner, title.img_backdrop);

                break;
            }
            case 4: {
                MenuItem menuItem = (MenuItem) raw;
                // The icon is a drawable resource id, not a URL, so it is set directly without the
                // image loader.
                h.setImageResource(R.id.re_miny_img, menuItem.icon);
                h.setText(R.id.re_miny_text, menuItem.menuName);
                break;
            }
            case 5: {
                MenuItem menuCenter = (MenuItem) raw;
                h.setImageResource(R.id.re_cen_top_img, menuCenter.icon);
                h.setText(R.id.re_cen_top_text, menuCenter.menuName);
                break;
            }
            case 12: {
                AccountItem account = (AccountItem) raw;
                h.setText(R.id.re_loginp_name, account.username);
                h.setText(R.id.re_loginp_msg, account.business_name);
                break;
            }
            case 25: {
                HomeItem itemBean = (HomeItem) raw;
                new DecimalFormat("######0.##");
                // Writes the denomination into the amount view, starting from an empty prefix.
                UiHelpers.setHolderAppendedText(new StringBuilder(""), itemBean.denomination, h, R.id.tv_num);
                h.setText(R.id.tv_conditions, itemBean.title);
                // A receive value of 1 selects the alternate background and C5 text. Any other
                // value selects the default background and C8 text. Each branch recolours all
                // three text views so a recycled row is reset.
                if (itemBean.receive == 1) {
                    h.setBackgroundRes(R.id.coup_lyout, R.drawable.icon_bg_item_conpou_c);
                    h.setTextColor(R.id.tv_num, mContext.getColor(R.color.C5));
                    h.setTextColor(R.id.tv_tn, mContext.getColor(R.color.C5));
                    h.setTextColor(R.id.tv_conditions, mContext.getColor(R.color.C5));
                } else {
                    h.setBackgroundRes(R.id.coup_lyout, R.drawable.icon_bg_item_conpou);
                    h.setTextColor(R.id.tv_num, mContext.getColor(R.color.C8));
                    h.setTextColor(R.id.tv_tn, mContext.getColor(R.color.C8));
                    h.setTextColor(R.id.tv_conditions, mContext.getColor(R.color.C8));
                }
                break;
            }
            case 7: {
                Goods goods = (Goods) raw;

                ImageView iv_img = h.getView(R.id.iv_img);
                String img = goods.getImg();
                //加载图片 需要url
                if (iv_img != null) {
                    ImageLoader.buildRequest(Glide.with(iv_img), ImageLoader.resolveImageSource(img)).into(iv_img);
                }
                h.setText(R.id.tv_name, goods.getName());
                h.setText(R.id.tv_company, goods.getManufacturerName());
                h.setText(R.id.tv_model, "规格：" + goods.getSpecification());
                TextView tvTime = h.getView(R.id.tv_time);
                // Puts the expiry date after the "expiry:" label, or "none" when the date is
                // empty.
                UiHelpers.setAppendedText(new StringBuilder("效期："), TextUtils.isEmpty(goods.getExpirationDate()) ? "无" : goods.getExpirationDate(), tvTime);//效期
                // Registering these two ids routes their clicks to the adapter's child-click
                // listener instead of the row's item click.
                h.addOnClickListener(R.id.iv_btn_buy);
                h.addOnClickListener(R.id.cv_lyout);
                if (DateUtils.isNearExpiry(goods.getExpirationDate())){
                    h.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.C1));
                }else{
                    h.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.C4));
                }

                ImageView iv_btn_buy = h.getView(R.id.iv_btn_buy);
                // Positive stock shows the active add button. Zero or negative stock shows the
                // disabled icon, while the click registered above stays in place.
                if (goods.getStockNum() > 0) {
                    iv_btn_buy.setImageResource(R.drawable.icon_list_goods_add);
                } else {
                    iv_btn_buy.setImageResource(R.drawable.icon_list_goods_add_un);
                }

                h.setText(R.id.tv_price, PriceFormatter.priceSpanFromString(goods.getSellingPrice()));//价格
                // The custom price view and the jm price view are always hidden for this type, so
                // only the selling price shows.
                h.getView(R.id.tv_price_cust).setVisibility(View.GONE);
                h.getView(R.id.tv_price_jm).setVisibility(View.GONE);


                break;
            }
        }
    }

    /* --------------------------- helpers ---------------------------- */
    // 管理员消息：前置管理员标识图，正文按 colorRes 着色
    private Spannable createAdminContentSpannable(Context context, String content, int colorRes) {
        // With no context there is nothing to draw or colour with, so an empty text is returned
        // instead of failing.
        if (context == null) {
            return new SpannableStringBuilder("");
        }
        // Two spaces go in front of the content. The first character carries the badge image and
        // the second acts as a gap. Example: content "hi" gives "  hi", with the image over index
        // 0 and the colour over indexes 1 to 3.
        String prefix = "  ".concat(content);
        SpannableStringBuilder spannable = new SpannableStringBuilder(prefix);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_live_guanli);
        if (drawable != null) {
            // Converts 48 by 20 dp to pixels for this display, truncating the result. For example,
            // at density 3.0 the badge is 144 by 60 px.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.getResources().getDisplayMetrics());
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.getResources().getDisplayMetrics());
            drawable.setBounds(0, 0, width, height);
            BadgeImageSpan span = new BadgeImageSpan(drawable, 2);
            // The image span covers only the first space, so the content itself is never replaced
            // by the badge.
            spannable.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // colorRes is a colour resource id and is resolved here. Callers pass the id, not a colour
        // value.
        int color = context.getColor(colorRes);
        spannable.setSpan(new ForegroundColorSpan(color), 1, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
