/*
 * Shows a goods picture with overlay panels and markers driven by Goods fields. setData(CartGoods)
 * converts the cart item to Goods through JSONTools, copies the thumbnail in as the picture, and
 * passes it on. setData(Goods) then loads the main image, fills the left view, and switches each
 * overlay on or off from label codes, promotion time, expiry date and quantity. iniView binds the
 * child views and must run before setData or hideGiftLayouts.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;
import session.UserSession;
import text.SpanTextBuilder;

public class GoodsStateImgView extends BaseXViewGroup {

    public GoodsLeftView leftView;
    public ConstraintLayout holdLayout;
    public TextView holdPrice;
    public TextView holdMsg;
    public ConstraintLayout mzLayout;
    public TextView mzMsg;
    public ConstraintLayout tjLayout;
    public TextView tjTitle;
    public TextView tjMsg;
    public ImageView errorImg;
    public ImageView goodsImg;
    public ImageView flagImg;
    public ImageView mainImg;

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_state_img;
    }

    public GoodsStateImgView(Context context) {
        super(context);
    }

    public GoodsStateImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsStateImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hides the two gift panels only; the promotion panel tjLayout keeps its visibility.
     */
    public final void hideGiftLayouts(int sta) {

        mzLayout.setVisibility(GONE);
        holdLayout.setVisibility(GONE);
    }

    @Override
    public final void iniView() {
        super.iniView();

        leftView = findViewById(R.id.regmn_view_zk);
        holdLayout = findViewById(R.id.regmn_hg_lyout);
        holdPrice = findViewById(R.id.regmn_hg_price);
        holdMsg = findViewById(R.id.regmn_hg_msg);
        mzLayout = findViewById(R.id.regmn_mz_lyout);
        mzMsg = findViewById(R.id.regmn_mz_msg);
        tjLayout = findViewById(R.id.regmn_tj_lyout);
        tjTitle = findViewById(R.id.regmn_tj_title);
        tjMsg = findViewById(R.id.regmn_tj_msg);
        errorImg = findViewById(R.id.regmn_img_error);
        goodsImg = findViewById(R.id.regmn_xq_img);
        flagImg = findViewById(R.id.regmn_fl_img);
        mainImg = findViewById(R.id.regmn_img);
        GoodsTipsImgView tipImageView = findViewById(R.id.regmn_tipimg_view);
    }

    /**
     * Sets minimum text sizes of 11, 14 and 13 through UserSession; the null checks let it run
     * before iniView has bound the views.
     */
    public void setMsgMinTextSize(int sta) {
        if (holdMsg != null) {
            UserSession.setMinTextSize(holdMsg, sta, 11);
        }
        if (mzMsg != null) {
            UserSession.setMinTextSize(mzMsg, sta, 14);
        }

        if (tjMsg != null) {
            UserSession.setMinTextSize(tjMsg, sta, 13);
        }
    }

    public void setData(CartGoods data) {
        Goods o = JSONTools.modelAconvertoB(data, Goods.class);
        // When the conversion yields null, nothing on the view is updated.
        if (o != null) {
            o.setPicture(data.getThumbnail());
            setData(o);
        }
    }

    public void setData(Goods data) {
        ImageLoader.loadGoodsImage(mainImg, data.getImg());


        leftView.setData(data);

        // Label tests are substring matches on one string. The hold panel needs "17" without "4",
        // and the mz panel needs "4" without "17", so a label with both shows neither. A code such
        // as "44" or "43" also contains "4".
        if ((data.getLabel().contains("17") && !data.getLabel().contains("4"))) {
            holdLayout.setVisibility(View.VISIBLE);
            holdPrice.setText(PriceFormatter.priceSpan(data.getGiftPrice()));
            holdMsg.setText(SpanTextBuilder.build(data.getGiftDesc()));
        } else {
            holdLayout.setVisibility(View.GONE);
        }

        if ((data.getLabel().contains("4") && !data.getLabel().contains("17"))) {
            mzLayout.setVisibility(View.VISIBLE);

            mzMsg.setText(SpanTextBuilder.build(data.getGiftDesc()));
        } else {
            mzLayout.setVisibility(View.GONE);
        }

        // Same active-promotion test as the price view: a non-empty promotionPreTime and a
        // promotionPrice above 0. The panel then shows that time string.
        if (!TextUtils.isEmpty(data.getPromotionPreTime()) && data.getPromotionPrice() > 0) {
            tjLayout.setVisibility(View.VISIBLE);

            tjTitle.setText("");
            tjMsg.setText(SpanTextBuilder.build(data.getPromotionPreTime()));
        } else {
            tjLayout.setVisibility(View.GONE);
        }


        if (DateUtils.isExpired(data.getExpirationDate())) {
            goodsImg.setVisibility(VISIBLE);
        } else {
            goodsImg.setVisibility(GONE);
        }

        if (data.getLabel().contains("43")) {
            flagImg.setVisibility(View.VISIBLE);
        } else {
            flagImg.setVisibility(View.GONE);
        }

        // Zero or negative stock shows the error image; any positive quantity hides it.
        errorImg.setVisibility(data.getQuantity() <= 0.0 ? View.VISIBLE : View.GONE);

    }
}
