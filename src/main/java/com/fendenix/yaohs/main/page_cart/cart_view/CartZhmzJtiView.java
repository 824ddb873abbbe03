/*
 * Card for a tiered combined-gift promotion in the cart. setData shows the promotion text behind a
 * rounded label, lists each gift whose select is 1 with its quantity and line total, and sets the
 * select button's text and visibility. getGiftPost turns the same selected gifts into GiftPost
 * entries tied to the promotion id, and getSelectedGifts returns them as they are. showButton must
 * be set through setShowBut before setData, because setData reads it both for the button's
 * visibility and for the quantity rule. The button's handler is attached in initListener and
 * receives this view.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import app.util.ListUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.cart_bean.CartZhmzBean;
import com.fendenix.yaohs.bean.place_bean.GiftMzList;
import com.fendenix.yaohs.bean.place_bean.GiftPost;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.evil.rlayout.RoundTextView;
import math.DecimalMath;
import drawable.DrawableUtils;
import text.SpanTextBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 购物车买赠商品列表 (阶梯类型)
 */
public class CartZhmzJtiView extends BaseXViewGroup {
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout addGiftLayout;
    public TextView msgView;
    public TextView selectGiftView;
    public boolean showButton = true;
    /**
     * Last bean passed to setData; when null, both getters return empty lists.
     */
    public CartZhmzBean zhmzBean;

//==============================================================================================================================
    public void setShowBut(boolean show){
        this.showButton = show;
    }

    //==============================================================================================================================

    @Override
    public int getLayoutId() {
        return R.layout.view_zhmz_jti_item;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        msgView = findViewById(R.id.tv_zhmzjt_msg);
        addGiftLayout = findViewById(R.id.ll_add_gift);
        selectGiftView = findViewById(R.id.tv_select_gift);

    }

    @Override
    public final void initListener() {
        super.initListener();
        // The handler receives this view; selectGiftView must already be bound in iniCreate.
        selectGiftView.setOnClickListener(new BannerClickListener(this));
    }

    public void setData(CartZhmzBean zhmzBean){
        this.zhmzBean = zhmzBean;
        // A null bean hides the whole card and skips the rest. The field is still set to null
        // first, so the getters return empty lists.
        if (zhmzBean == null){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // The leading space sits between the label and the description. A null or empty describe
        // leaves only the space.
        String msgText = " " + (android.text.TextUtils.isEmpty(zhmzBean.describe) ? "" : zhmzBean.describe);
        RoundTextView lab1 = new RoundTextView(getContext());
        lab1.setText("组合满赠");
        lab1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        lab1.setTextColor(getContext().getColor(R.color.C7));
        lab1.setRadius(DensityUtils.dp(2));
        // is_pack 1 picks one gradient for the label background; any other value picks the second
        // pair.
        if (zhmzBean.is_pack == 1){
            lab1.setBackground(DrawableUtils.gradient("#FFCF3A", "#FF9100"));
        }else {
            lab1.setBackground(DrawableUtils.gradient("#70C6FF", "#2876FF"));
        }
        lab1.setPadding(DensityUtils.dp(4),DensityUtils.dp(1),DensityUtils.dp(4),DensityUtils.dp(1));
        lab1.setGravity(Gravity.CENTER);
        SpanTextBuilder.setSpan(getContext(),msgView,msgText,lab1);
        // ========================================================================================================
        addGiftLayout.removeAllViews();
        List<GiftMzList> giftList = zhmzBean.gift;
        boolean mAddedItem = false;
        if(!ListUtils.isEmpty(giftList)) {
            for (GiftMzList item : giftList) {
                // Only gifts with select equal to 1 are shown, and null entries are skipped.
                if (this.zhmzBean == null || item == null || item.select != 1) continue;
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_zhmz_item, addGiftLayout, false);
                ImageView iconImgView = view.findViewById(R.id.iv_goods_pic);
                TextView nameTxtView = view.findViewById(R.id.tv_goods_name);
                TextView ggTxtView = view.findViewById(R.id.tv_goods_gs);
                TextView numTxtView = view.findViewById(R.id.tv_goods_num);
                TextView priceTxtView = view.findViewById(R.id.tv_goods_price);
                TextView priceExtremityTxtView = view.findViewById(R.id.tv_goods_total_price);

                ImageLoader.loadGoodsImage(iconImgView,item.thumbnail);
                String nameText = item.name +" "+item.specification;
                nameTxtView.setText(nameText);
                ggTxtView.setText(item.manufacturer_name);
                int num = item.num;
                // With the button shown and discount type 3, the displayed quantity is num times
                // check_number. For example, num 2 and check_number 3 show 6, and a check_number
                // of 0 shows 0. Otherwise num is shown as is.
                if (showButton && zhmzBean.discount_type == 3){
                    num *= item.check_number;
                }
                numTxtView.setText(String.valueOf(num));
                priceTxtView.setText(PriceFormatter.priceSpan(item.price));
                // The line total is the price times the displayed quantity, computed with
                // DecimalMath; for example, price × 6 in the case above.
                priceExtremityTxtView.setText(PriceFormatter.priceSpan(DecimalMath.multiply(item.price,num)));
                addGiftLayout.addView(view);
                mAddedItem = true;
            }
        }
        // mAddedItem is true only if at least one row was inflated. It hides the gift area and
        // switches the button between the modify and select labels.
        addGiftLayout.setVisibility(mAddedItem ? VISIBLE : GONE);
        selectGiftView.setText(mAddedItem ? "修改赠品" : "选择赠品");
        selectGiftView.setVisibility(showButton ? VISIBLE : GONE);
    }

    public List<GiftPost> getGiftPost(){
        List<GiftPost> giftPosts = new ArrayList<>();
        if (zhmzBean == null){
            return giftPosts;
        }

        List<GiftMzList> giftList = zhmzBean.gift;
        if(!ListUtils.isEmpty(giftList)) {
            for (GiftMzList item : giftList) {
                if (zhmzBean == null || item == null || item.select != 1) continue;
                int num = item.num;
                // Same quantity rule as setData, except that a check_number of 0 or less counts as
                // 1. For example, num 2 with check_number 0 posts 2, while setData shows 0.
                if (showButton && zhmzBean.discount_type == 3){
                    num *= item.check_number > 0 ? item.check_number : 1;
                }
                // Each entry pairs the promotion's id, not the gift item's id, with the gift id
                // and quantity.
                GiftPost giftPost = new GiftPost(zhmzBean.id, item.gift_id, num);
                giftPosts.add(giftPost);
            }
        }

        return giftPosts;
    }

    /**
     * Returns the gift objects themselves, filtered the same way as setData, without any quantity
     * scaling.
     */
    public List<GiftMzList> getSelectedGifts(){
        List<GiftMzList> giftPosts = new ArrayList<>();
        if (zhmzBean == null){
            return giftPosts;
        }

        List<GiftMzList> giftList = zhmzBean.gift;
        if(!ListUtils.isEmpty(giftList)) {
            for (GiftMzList item : giftList) {
                if (zhmzBean == null || item == null || item.select != 1) continue;
                giftPosts.add(item);
            }
        }

        return giftPosts;
    }

    //==============================================================================================================================

    public CartZhmzJtiView(Context context) { super(context); }

    public CartZhmzJtiView(Context context, AttributeSet attrs) { super(context, attrs); }

    public CartZhmzJtiView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

}
