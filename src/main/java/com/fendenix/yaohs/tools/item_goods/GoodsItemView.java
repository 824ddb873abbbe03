/*
 * Renders one goods row in a list. bindGoods copies text fields from a Goods into the row's text
 * views and then hands the same object to each child view (tips, state image, number stepper,
 * price, tabs, limit-buy box, activity tip), so each child decides its own look. PlaceGoods and
 * OrderGoods are first converted into a Goods and patched, then bound with no view holder.
 * updateByType can hide parts of the row afterwards, and setCustomImageSize and
 * setNumInputViewWidth adjust sizes; all of these depend on the fields that iniView fills.
 */
package com.fendenix.yaohs.tools.item_goods;

import app.util.ListUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.goods.GoodsInfoMsg;
import com.fendenix.yaohs.bean.goods.OrderGoods;
import com.fendenix.yaohs.bean.goods.PlaceGoods;
import com.fendenix.yaohs.tools.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsItemView extends BaseXViewGroup
{
    /**
     * Last item given to bindGoods. It is stored before anything else, so it reflects the new item
     * even when binding fails partway.
     */
    public Goods goods;
    public LinearLayout linearLayoutMain;
    public LinearLayout rqiLayout;
    public FrameLayout customFrame;
    public TextView nameView;
    public TextView manufacturerView;
    public TextView specificationView;
    public TextView expirationView;
    public TextView onlinePayView;
    public TextView ptTagView;
    public TextView remainView;
    public TextView cprice;
    public GoodsTipsView tipsView;
    public GoodsStateTabsView stateTabsView;
    public GoodsStateImgView stateImgView;
    public GoodsPriceView priceView;
    public GoodsTypeTabsView typeTabsView;
    public GoodsJinshouView jinshouView;
    public GoodsActTipView actTipView;
    public GoodsNumInputView numInputView;

    // region Constructors
    public GoodsItemView(Context context)
    {
        super(context);
    }

    public GoodsItemView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    public GoodsItemView(Context paramContext, AttributeSet paramAttributeSet, int defStyleAttr) {
        super(paramContext, paramAttributeSet, defStyleAttr);
    }
    // endregion

    // region View
    @Override
    public int getLayoutId()
    {
        return R.layout.view_goods_item;
    }

    @Override
    public final void iniView() {
        super.iniView();
        this.linearLayoutMain = findViewById(R.id.regmn_lyout);
        this.rqiLayout=findViewById(R.id.regmn_rqi_lyout);
        this.customFrame = this.findViewById(R.id.regmn_zdy);

        this.nameView = findViewById(R.id.regmn_name);
        this.manufacturerView = findViewById(R.id.regmn_cj);
        this.specificationView = findViewById(R.id.regmn_gg);
        this.expirationView = findViewById(R.id.regmn_xq);
        TextView productionDateView = findViewById(R.id.regmn_scrq);
        this.remainView = findViewById(R.id.regmn_syu);
        this.ptTagView = findViewById(R.id.regmn_pt_xg);
        this.cprice = findViewById(R.id.regmn_cprice);

        this.tipsView = findViewById(R.id.regmn_tip_view);
        this.onlinePayView = findViewById(R.id.regmn_iszx);

        this.stateTabsView = findViewById(R.id.regmn_tabs_view);
        this.jinshouView = findViewById(R.id.regmn_jinshou_view);
        this.numInputView = findViewById(R.id.regmn_numpt_view);
        this.priceView = findViewById(R.id.regmn_price_view);
        this.stateImgView = findViewById(R.id.regmn_img_view);
        this.typeTabsView = findViewById(R.id.regmn_tabs_img_view);
        this.actTipView = findViewById(R.id.goods_actip_view);
    }

    @Override
    public final void initListener() {
        super.initListener();
        linearLayoutMain.setOnClickListener(new GoodsItemViewClickListener(this));
    }

    /**
     * Takes a size in dp and makes the state image a square of that size, giving the layout beside
     * it the same width. Either view is skipped if it has no layout params yet.
     */
    public void setCustomImageSize(int height)
    {
        int h = DensityUtils.dpToPx(height);
        ViewGroup.LayoutParams layoutParams = stateImgView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = h;
            layoutParams.width = h;
            stateImgView.setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams layoutParams_rqi = rqiLayout.getLayoutParams();
        if (layoutParams_rqi!=null){
            layoutParams_rqi.width=h;
            rqiLayout.setLayoutParams(layoutParams_rqi);
        }
    }

    /**
     * Converts the width from dp using the view's context and turns on scaling in the stepper,
     * which ignores this when its scaleLocked is set. The width is applied only if the stepper
     * already has layout params.
     */
    public void setNumInputViewWidth(int width)
    {
        int width_int = DensityUtils.dpToPxWithContext(getContext(), width);
        this.numInputView.setEnableScale(true);
        ViewGroup.LayoutParams layoutParams = this.numInputView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width_int;
            this.numInputView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Empty text fields fall back to a fixed placeholder, and the specification and expiry get a
     * prefix label. Any exception is logged and stops the remaining steps, so children later in
     * the sequence keep what they showed for the previous item.
     */
    public final void bindGoods(Goods goods, BaseViewHolder baseViewHolder) {
        this.goods = goods;
        try {
            if (baseViewHolder != null)
            {
                // When bound through an adapter, the row's main layout is registered as a
                // child-click target of the holder. The setData overloads pass null and skip this.
                baseViewHolder.addOnClickListener(R.id.regmn_lyout);
            }
            android.support.v4.media.session.GoodsAndCameraHelpers.setName(goods, this.nameView);
            String s;
            TextView textView = this.manufacturerView;
            if (TextUtils.isEmpty(goods.getManufacturerName()) ) {
                s = "暂无";
            } else {
                s = goods.getManufacturerName();
            }
            textView.setText(s);

            if (TextUtils.isEmpty(goods.getSpecification())) {
                s = "暂无";
            } else {
                s = goods.getSpecification();
            }
            this.specificationView.setText("规格: "+s);
            if (TextUtils.isEmpty(goods.getExpirationDate()) ) {
                s = "暂无";
            } else {
                s = goods.getExpirationDate();
            }
            this.expirationView.setText("效期: "+s);
            android.support.v4.media.session.GoodsAndCameraHelpers.setOnlinePay(this.onlinePayView, goods.getIs_online_pay());
            this.tipsView.setData(goods);
            this.stateImgView.setData(goods);
            // Passing the holder lets the stepper register its own click targets. The stepper also
            // hides itself when the limit-buy check passes, which is the case where jinshouView
            // becomes visible.
            this.numInputView.bindGoods(goods, baseViewHolder);
            this.priceView.setData(goods);
            this.stateTabsView.setTabs(goods);
            this.typeTabsView.setTabs(goods);
            this.jinshouView.setData(goods);
            this.actTipView.setData(goods);
            android.support.v4.media.session.GoodsAndCameraHelpers.setDetailPrice(goods, this.cprice);
            android.support.v4.media.session.GoodsAndCameraHelpers.setGroupBuyInfo(goods, this.ptTagView, this.remainView);
            android.support.v4.media.session.GoodsAndCameraHelpers.setExpirationColor(goods, this.expirationView);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public void setData(PlaceGoods goods) {
        // The conversion result can be null. A null still reaches bindGoods, whose catch-all logs
        // the resulting exception.
        Goods goodst=JSONTools.modelAconvertoB(goods,Goods.class);
        if (goodst!=null){
            // Fields that differ between the two models are copied by hand: the thumbnail becomes
            // the picture, the price is forced visible, and the price is turned into a string by
            // concatenation.
            goodst.setPicture(goods.getThumbnail());
            goodst.setPriceEnable(true);
            goodst.setSellingPrice(""+goods.getPrice());

            List<String> list=new ArrayList<>();
            if (goods.getGoodsLabels()!=null){
                // Label types are stored as strings, so a label of type 34 becomes "34", the form
                // that GoodsLeftView matches against.
                for (PlaceGoods.GoodsLabelsBean gt:goods.getGoodsLabels()){
                    list.add(""+gt.getType());
                }
            }
            goodst.setLabel(list);

            List<GoodsInfoMsg> infoMsgList=new ArrayList<>();
            // Only the first full-combination entry is carried over, as the single activity
            // message. With none, the list stays empty.
            if (goods.getFull_combination()!=null && !goods.getFull_combination().isEmpty()){
                GoodsInfoMsg  mc=new GoodsInfoMsg();
                mc.detail=goods.getFull_combination().get(0).name;
                infoMsgList.add(mc);
            }
            goodst.setActivity_combination_info(infoMsgList);

            if (ListUtils.isEmpty(goodst.getLabel())){
                goodst.setLabel(new ArrayList<>());
            }
        }

        this.bindGoods(goodst,null);
    }

    public void setData(OrderGoods goods) {
        Goods goodst=JSONTools.modelAconvertoB(goods,Goods.class);
        if (goodst!=null){
            goodst.setPriceEnable(true);
            // Labels are taken as they are from the order goods. A null or empty list is replaced
            // below, so the bound Goods always has a non-null label list.
            goodst.setLabel(goods.getGoodsLabel());

            if (ListUtils.isEmpty(goodst.getLabel())){
                goodst.setLabel(new ArrayList<>());
            }
        }

        this.bindGoods(goodst,null);
    }

    public void setTips(Goods goods)
    {

    }

    /**
     * Type 2 hides only the quantity stepper. Type 3 also hides the detail price and the price and
     * activity views, clears the row's margins and hides the gift layouts on the state image.
     * Other values change nothing, and nothing here is undone for them, so a reused row stays
     * trimmed.
     */
    public final void updateByType(int type) {
        switch (type)
        {
            case 2:
            {
                // setShow(false) is needed besides GONE because the stepper's next bindGoods
                // checks that flag and would otherwise make itself visible again.
                this.numInputView.setShow(false);
                this.numInputView.setVisibility(View.GONE);
                break;
            }
            case 3:
            {
                this.numInputView.setShow(false);
                this.numInputView.setVisibility(View.GONE);
                this.cprice.setVisibility(View.GONE);
                ViewGroup.LayoutParams i = this.linearLayoutMain.getLayoutParams();
                // The cast has no check, so the main layout's params must be MarginLayoutParams or
                // this throws.
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) i;
                margin.setMargins(0, 0, 0, 0);
                this.linearLayoutMain.setLayoutParams(margin);
                this.priceView.setVisibility(View.GONE);
                this.actTipView.setVisibility(View.GONE);
                this.stateImgView.hideGiftLayouts(2);
            }
            // Type 3 runs on into default, which only breaks.
            default:
            {
                break;
            }
        }
    }
    // endregion
}
