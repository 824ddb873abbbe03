/*
 * Shows one goods entry in a vertical list cell. The cell combines the image, name, maker, spec,
 * expiry, price, tags, quantity input, sales-ban view and promotion tip. iniView looks up the
 * child views and sets their fixed options, and initListener attaches the cell's click handler.
 * bind fills every child from a Goods each time the cell is bound, and it stores that goods in the
 * goods field.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.goods.Goods;

/**
 * 商品条目控件
 */
public class GoodsItemErectedView extends BaseXViewGroup {
    public LinearLayout rootLayout;
    public TextView expiryText;    //效期
    public TextView nameText;  //商品名称
    public TextView manufacturerText;  //厂家
    public TextView specText;  //规格
    public TextView onlinePayText; //线上支付
    public TextView originalPriceText; //原价
    public GoodsStateTabsView stateTabs; //商品状态标签
    public GoodsPriceView priceView;    //价格
    public GoodsTypeTabsView typeTabs; //商品类型标签
    public GoodsStateImgView stateImg;  //商品图片
    public GoodsNumInputView numInput;//商品数量
    public GoodsJinshouView jinshouView; //禁售
    public GoodsActTipView tipView; //活动标签集合
    public Goods goods;


    public GoodsItemErectedView(Context context) {
        super(context);
    }

    public GoodsItemErectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsItemErectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_goods_erected_item;
    }

    @Override
    public final void iniView() {
        super.iniView();
        rootLayout = findViewById(R.id.regmn_lyout);
        expiryText = findViewById(R.id.home_but_xq);
        nameText = findViewById(R.id.home_but_name);
        manufacturerText = findViewById(R.id.home_but_cj);
        specText = findViewById(R.id.home_but_gg);
        onlinePayText = findViewById(R.id.home_but_iszx);
        originalPriceText = findViewById(R.id.home_but_cprice);
        stateTabs = findViewById(R.id.goods_tab_view);
        priceView = findViewById(R.id.goods_price_view);
        typeTabs = findViewById(R.id.goods_but_view);
        //商品图片
        stateImg = findViewById(R.id.goods_img_view);
        stateImg.setMsgMinTextSize(9);
        //商品数量
        numInput = findViewById(R.id.regmn_numpt_view);
        // Scaling is locked and disabled during setup, and bind turns it back on for each item.
        // The post call delays NumInputRunnable until the view's message queue runs it, which is
        // after the current setup has finished.
        numInput.scaleLocked = true;
        numInput.setEnableScale(false);
        numInput.resetFullWidth();
        numInput.post(new NumInputRunnable(numInput, 2));
        jinshouView = findViewById(R.id.goods_jinshou_view);
        tipView = findViewById(R.id.goods_actip_view);
        // Zero padding and no separator line keep the tip flush inside the cell.
        tipView.setTipPadding(0);
        tipView.setLineVisible(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        rootLayout.setOnClickListener(new ErectedViewClickListener(this));
    }

    public final void bind(Goods mGoods, BaseViewHolder helper) {
        try {
            this.goods = mGoods;
            if (helper != null) {
                // When an adapter holder is given, the root layout and the add view are registered
                // with it as child-click views; a null holder skips this step.
                helper.addOnClickListener(R.id.regmn_lyout,
                        R.id.regmn_add_view);
            }
            stateImg.setData(mGoods);
            nameText.setText(mGoods.getName());
            manufacturerText.setText(mGoods.getManufacturerName());
            specText.setText("规格: " + mGoods.getSpecification());
            // The text is set even when the spec is empty, but the row is hidden in that case, so
            // a missing spec never shows the bare prefix. The expiry row below follows the same
            // rule.
            specText.setVisibility(TextUtils.isEmpty(mGoods.getSpecification()) ? GONE : VISIBLE);
            expiryText.setText("效期: " + mGoods.getExpirationDate());
            expiryText.setVisibility(TextUtils.isEmpty(mGoods.getExpirationDate()) ? GONE : VISIBLE);
            stateTabs.setTabs(mGoods);
            numInput.setEnableScale(true);
            numInput.bindGoods(mGoods, helper);
            priceView.setState(3);
            priceView.setData(mGoods);
            typeTabs.setTabs(mGoods);
            jinshouView.setData(mGoods);
            tipView.setData(mGoods);
            // The helpers run last, after the texts they work on have already been set.
            android.support.v4.media.session.GoodsAndCameraHelpers.setDetailPrice(mGoods, originalPriceText);
            android.support.v4.media.session.GoodsAndCameraHelpers.setOnlinePay(onlinePayText, mGoods.getIs_online_pay());
            android.support.v4.media.session.GoodsAndCameraHelpers.setExpirationColor(mGoods, expiryText);
        } catch (Exception e) {
            // Any exception stops binding at the failing step and is only logged, so the children
            // after that step keep whatever they showed before.
            LogUtils.e(e);
        }

    }
}
