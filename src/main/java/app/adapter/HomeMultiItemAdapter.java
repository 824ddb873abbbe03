/*
 * Binds rows for several different lists with one adapter class. itemKind, fixed at construction,
 * decides which bean type convert casts each item to. The holder's view type (or, for kind 0, the
 * bean's own type) decides which fields get filled. Kind 0 binds cart coupon checks, kind 1 home
 * banners and goods, kinds 2 and 3 GdelLsjl goods in two styles, and kind 4 search hints with
 * highlighted matches. Any other value binds YwyHomeBangBean rank rows. Only the ArrayList
 * constructor registers layouts, and it registers them for kind 1 alone.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.cart_bean.CartCouponCheckList;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.GdelLsjl;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.bean.home_bean.HomeButListBase;
import com.fendenix.yaohs.bean.hunt_bean.HuntHintData;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.bean.ywy.BangRankBean;
import com.fendenix.yaohs.bean.ywy.YwyHomeBangBean;
import com.fendenix.yaohs.main.page_home.brand.RoundOutlineProvider;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.item_coupon.CouponItemView;
import com.fendenix.yaohs.tools.item_goods.GoodsItemErectedView;
import com.fendenix.yaohs.tools.item_goods.GoodsItemView;
import app.home2.BannerTypeAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public final class HomeMultiItemAdapter extends BaseMultiItemQuickAdapter {
    // Selects which kind of list item convert binds
    public final int itemKind;

    /**
     * Stores the kind only and registers no item layouts.
     */
    public HomeMultiItemAdapter(int i, List list) {
        super(list);
        this.itemKind = i;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        int i = this.itemKind;
        // z and z2 are scratch flags; only kind 0 reads them, to decide whether the message line
        // is visible.
        boolean z = false;
        boolean z2 = true;
        switch (i) {
            case 0:
                CartCouponCheckList cartCouponCheckList2 = (CartCouponCheckList) obj;
                // Kind 0 takes its type from the bean rather than the holder. Type 1 is a title
                // and message row, type 2 is a coupon row, and any other value binds nothing.
                int itemType = cartCouponCheckList2.getItemType();
                if (itemType != 1) {
                    if (itemType == 2) {
                        CouponItem couponBean = cartCouponCheckList2.getCouponBean();
                        if (couponBean != null) {
                            // setGone with false keeps the check area visible. A coupon row whose
                            // coupon is null skips all binding and keeps whatever the recycled
                            // view last showed.
                            baseViewHolder.setGone(R.id.re_cc_check, false);
                            ((CouponItemView) baseViewHolder.getView(R.id.coupon_item_view)).setData(couponBean);
                            // Makes taps on the check area reach the adapter's child click
                            // listener.
                            baseViewHolder.addOnClickListener(R.id.re_cc_check_ly);
                            return;
                        }
                        return;
                    }
                    return;
                }
                baseViewHolder.setText(R.id.re_cc_title, cartCouponCheckList2.getTitle());
                baseViewHolder.setText(R.id.re_cc_msg, cartCouponCheckList2.getMsg());
                int i2 = R.id.re_cc_msg;
                // Ends with z true only for a non-empty message, so setGone(i2, z) shows a
                // non-empty message and hides a null or empty one.
                if (cartCouponCheckList2.getMsg() != null) {
                    String msg = cartCouponCheckList2.getMsg();
                    if (!(msg == null || msg.isEmpty())) {
                        z2 = false;
                    }
                    if (!z2) {
                        z = true;
                    }
                }
                baseViewHolder.setGone(i2, z);
                return;
            case 1:
                HomeButListBase homeButListBase = (HomeButListBase) obj;
                switch (baseViewHolder.getItemViewType()) {
                    case 1:
                        List<HomeBanner> recommendPic = homeButListBase.recommendPic;
                        ArrayList arrayList = new ArrayList();
                        baseViewHolder.addOnClickListener(R.id.home_but_img);
                        // The same banner view is also the child click target registered on the
                        // line above.
                        Banner banner = (Banner) baseViewHolder.getView(R.id.home_but_img);
                        banner.setIndicator(new CircleIndicator(getContext()));
                        banner.setLoopTime(5000L);
                        banner.setOutlineProvider(new RoundOutlineProvider(this, 3));
                        // Clipping to the outline makes the rounded outline from
                        // RoundOutlineProvider apply to the banner's content as well as its
                        // shadow.
                        banner.setClipToOutline(true);
                        int i4 = 0;
                        // Collects each HomeBanner's img in order, so banner page n shows
                        // recommendPic[n]. The click listener receives the same list, so positions
                        // on both sides line up.
                        while (i4 < recommendPic.size()) {
                            int i5 = i4 + 1;
                            arrayList.add(recommendPic.get(i4).img);
                            i4 = i5;
                        }
                        // getContext() is cast to LifecycleOwner, so this throws
                        // ClassCastException unless the adapter's context owns a lifecycle.
                        banner.setAdapter(new BannerTypeAdapter(6, arrayList)).addBannerLifecycleObserver((LifecycleOwner) getContext());
                        banner.setOnBannerListener(new CountdownTimer(this, 4, recommendPic, false));
                        // Indicator sizes are given in dp and converted to pixels so they scale
                        // with screen density: 8dp for normal dots and 10dp for the selected one.
                        banner.setIndicatorWidth(DensityUtils.dpToPx(getContext(), 8), DensityUtils.dpToPx(getContext(), 10));
                        banner.setIndicatorSelectedColor(mContext.getResources().getColor(R.color.C1));
                        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
                        banner.setIndicatorSpace(DensityUtils.dpToPx(getContext(), 6));
                        return;
                    case 2:
                        Goods goodsList = homeButListBase.goodsList;
                        ((GoodsItemErectedView) baseViewHolder.getView(R.id.goods_item_erected_view)).bind(goodsList, baseViewHolder);
                        return;
                    default:
                        return;
                }
            case 2:
                GdelLsjl gdelLsjl = (GdelLsjl) obj;
                switch (baseViewHolder.getItemViewType()) {
                    case 1:
                        baseViewHolder.setText(R.id.re_ls_title, gdelLsjl.title);
                        return;
                    case 2:
                        Goods goods = gdelLsjl.dataItem;
                        // Kind 2 draws goods rows through GoodsItemView and then switches that
                        // view to its type-2 style.
                        GoodsItemView goodsItemView = (GoodsItemView) baseViewHolder.getView(R.id.view_goods_item);
                        goodsItemView.bindGoods(goods, baseViewHolder);
                        goodsItemView.updateByType(2);
                        return;
                    default:
                        return;
                }
            case 3:
                GdelLsjl gdelLsjl2 = (GdelLsjl) obj;
                switch (baseViewHolder.getItemViewType()) {
                    case 1:
                        baseViewHolder.setText(R.id.re_ls_title, gdelLsjl2.title);
                        return;
                    case 2:
                        Goods goods2 = gdelLsjl2.dataItem;
                        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.re_ls_img);
                        // Kind 3 fills the goods row by hand; the default goods icon serves both
                        // as the placeholder while loading and as the error image.
                        ImageLoader.loadWithPlaceholderError(imageView, goods2.getImg(), R.drawable.icon_default_goods, R.drawable.icon_default_goods);
                        baseViewHolder.setText(R.id.re_ls_name, goods2.getName());
                        baseViewHolder.setText(R.id.re_ls_gg, goods2.getSpecification());
                        baseViewHolder.setText(R.id.re_ls_cj, goods2.getManufacturerName());
                        return;
                    default:
                        return;
                }
            case 4:
                HuntHintData huntHintData = (HuntHintData) obj;
                switch (baseViewHolder.getItemViewType()) {
                    case 1:
                        baseViewHolder.setText(R.id.tv_name, huntHintData.getTitle());
                        return;
                    case 2:
                        String huntKey;
                        String huntKey2 = huntHintData.getHuntKey();
                        // An empty key is treated like null and skips the highlighting loop.
                        // Otherwise indexOf("") would match at i3 every time, i3 would never
                        // advance, and the loop would never end.
                        if (huntKey2 == null || huntKey2.length() == 0) {
                            huntKey = null;
                        } else {
                            huntKey = huntKey2;
                        }
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(huntHintData.getHuntMsg().getName());
                        int i3 = 0;
                        // Highlight every occurrence of the search key in the name
                        while (huntKey != null) {
                            // The search starts at i3, the end of the previous match, so matches
                            // never overlap. With key "aa" and name "aaaa", it highlights 0 to 2,
                            // then 2 to 4, then finds -1 at index 4 and stops.
                            int indexOf = huntHintData.getHuntMsg().getName().indexOf(huntHintData.getHuntKey(), i3);
                            if (indexOf < 0) {
                                break;
                            }
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                            // either edge of a match is not coloured.
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#E5626C")), indexOf, huntKey.length() + indexOf, 33);
                            i3 = indexOf + huntKey.length();
                        }
                        baseViewHolder.setText(R.id.tv_content, spannableStringBuilder);
                        // Type 1 hints, and hints with no first manufacturer, set the company text
                        // to "" so a recycled row does not keep an old name.
                        if (huntHintData.getType() == 1 || TextUtils.isEmpty(huntHintData.getHuntMsg().getFirstManufacturer())) {
                            baseViewHolder.setText(R.id.tv_company, "");
                            return;
                        } else {
                            baseViewHolder.setText(R.id.tv_company, huntHintData.getHuntMsg().getFirstManufacturer());
                            return;
                        }
                    default:
                        return;
                }
            default:
                // Any itemKind other than 0 to 4 binds leaderboard rows; for view type 2, the rank
                // data comes from the wrapped item's rank_data.
                YwyHomeBangBean ywyHomeBangBean = (YwyHomeBangBean) obj;
                switch (baseViewHolder.getItemViewType()) {
                    case 1:
                        baseViewHolder.setText(R.id.re_hbang_title, ywyHomeBangBean.title);
                        return;
                    case 2:
                        BangRankBean bangRankBean = ywyHomeBangBean.item.rank_data;
                        // The head image falls back to the default avatar when loading fails; the
                        // level icon goes through the goods image loader.
                        ImageLoader.loadWithErrorRes((ImageView) baseViewHolder.getView(R.id.re_hbang_img), bangRankBean.head, R.drawable.icon_head_ywy_tx);
                        ImageLoader.loadGoodsImage((ImageView) baseViewHolder.getView(R.id.re_hbang_level), bangRankBean.icon_url);
                        baseViewHolder.setText(R.id.re_hbang_name, bangRankBean.name);
                        baseViewHolder.setText(R.id.re_hbang_dj, bangRankBean.rank);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Builds the kind-1 adapter for the home goods list. It maps view type 1 to the image banner
     * layout and view type 2 to the goods layout, matching the cases in convert.
     */
    public HomeMultiItemAdapter(ArrayList arrayList) {
        this(1, arrayList);
        addItemType(1, R.layout.item_view_home_bt_goods_img);
        addItemType(2, R.layout.item_view_home_bt_goods_rx);
    }
}
