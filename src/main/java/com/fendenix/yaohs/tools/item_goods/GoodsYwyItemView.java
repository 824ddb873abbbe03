/*
 * A list-row view group that shows one goods record: name, manufacturer, specification, expiry
 * date, online-pay flag, price, tips, state tabs, image and an add button. iniView finds the child
 * views in view_goods_ywy_item and fixes the price view to state 4, and initListener attaches
 * click listeners to the row body and the add button. The setData overloads convert an OrderGoods
 * or PlaceGoods into a Goods and pass it to bindGoods, which fills the children. initListener and
 * bindGoods both read fields that iniView assigns, so iniView has to run first.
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
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.goods.GoodsInfoMsg;
import com.fendenix.yaohs.bean.goods.OrderGoods;
import com.fendenix.yaohs.bean.goods.PlaceGoods;
import com.fendenix.yaohs.bean.home_bean.FullListBean;

import java.util.ArrayList;

public class GoodsYwyItemView extends BaseXViewGroup {
    public LinearLayout layout;
    public TextView tv_name;
    public TextView tv_cj;
    public TextView tv_gg;
    public TextView tv_xq;
    public TextView tv_syu;
    public TextView tv_pt_xg;
    public TextView iszx_tv;
    public TextView tv_cprice;
    public GoodsTipsView tips_view;
    public GoodsStateTabsView tabs_view;
    public GoodsStateImgView img_view;
    public GoodsPriceView price_view;
    public GoodsAddView add_view;

    /** 当前绑定的数据 */
    public Goods goods;

    @Override
    public final void iniView() {
        super.iniView();
        layout = (LinearLayout) findViewById(R.id.regmn_lyout);
        LinearLayout rqi_lyout = (LinearLayout) findViewById(R.id.regmn_rqi_lyout);

        tv_name = (TextView) findViewById(R.id.regmn_name);
        tv_cj = (TextView) findViewById(R.id.regmn_cj);
        tv_gg = (TextView) findViewById(R.id.regmn_gg);
        tv_xq = (TextView) findViewById(R.id.regmn_xq);
        TextView tv_scrq = (TextView) findViewById(R.id.regmn_scrq);
        tv_syu = (TextView) findViewById(R.id.regmn_syu);
        tv_pt_xg = (TextView) findViewById(R.id.regmn_pt_xg);
        tv_cprice = (TextView) findViewById(R.id.regmn_cprice);
        tips_view = (GoodsTipsView) findViewById(R.id.regmn_tip_view);
        iszx_tv = (TextView) findViewById(R.id.regmn_iszx);
        add_view = (GoodsAddView) findViewById(R.id.regmn_add_view);

        tabs_view = (GoodsStateTabsView) findViewById(R.id.regmn_tabs_view);
        price_view = (GoodsPriceView) findViewById(R.id.regmn_price_view);
        // State 4 is set once here rather than in bindGoods, so every goods bound later uses the
        // same price view mode.
        price_view.setState(4);
        img_view = (GoodsStateImgView) findViewById(R.id.regmn_img_view);
    }

    @Override
    public final void initListener() {
        super.initListener();
        layout.setOnClickListener(new GoodsYwyCallback101ClickListener(this));
        add_view.setOnClickListener(new GoodsYwyCallback102ClickListener(this));
    }


    public GoodsYwyItemView(Context context) {
        super(context);
    }

    public GoodsYwyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsYwyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_ywy_item;
    }

    /**
     * Copies matching fields from the order record into a new Goods through
     * JSONTools.modelAconvertoB, enables price display and turns each label's type into a string
     * label. If the conversion yields null, bindGoods still runs, and the exception raised there
     * is caught and logged.
     */
    public void setData(OrderGoods order_goods) {
        Goods goods = JSONTools.modelAconvertoB(order_goods, Goods.class);
        if (null != goods) {
            goods.setPriceEnable(true);
            ArrayList<String> labels = new ArrayList<>();
            if (null != order_goods.getGoodsLabels()) {
                for (OrderGoods.GoodsLabelsBean labelsBean : order_goods.getGoodsLabels()) {
                    // Types become strings by concatenation, so type 3 becomes the label "3".
                    labels.add("" + labelsBean.getType());
                }
            }
            goods.setLabel(labels);
        }

        this.bindGoods(goods, null);
    }

    /**
     * Besides the fields copied by conversion, the picture is taken from the thumbnail, and the
     * selling price is the string form of price, so 12.5 becomes "12.5".
     */
    public void setData(PlaceGoods placeGoods) {
        Goods goods = JSONTools.modelAconvertoB(placeGoods, Goods.class);

        if (null != goods) {
            goods.setPicture(placeGoods.getThumbnail());
            goods.setPriceEnable(true);
            goods.setSellingPrice(String.valueOf(placeGoods.getPrice()));
            ArrayList<String> labels = new ArrayList<>();
            if (null != placeGoods.getGoodsLabels()) {
                for (PlaceGoods.GoodsLabelsBean labelsBean : placeGoods.getGoodsLabels()) {
                    labels.add("" + labelsBean.getType());
                }
            }
            goods.setLabel(labels);

            ArrayList<GoodsInfoMsg> full_combination = new ArrayList<>();
            // Only the first full-combination entry is kept, as one GoodsInfoMsg whose detail is
            // that entry's name, and the entry must be a FullListBean or the cast fails. A null or
            // empty list still sets an empty list, replacing any value copied by conversion.
            if (null != placeGoods.getFull_combination() && !placeGoods.getFull_combination().isEmpty()) {
                GoodsInfoMsg msg = new GoodsInfoMsg();
                msg.detail = ((FullListBean) placeGoods.getFull_combination().get(0)).name;
                full_combination.add(msg);
            }
            goods.setActivity_combination_info(full_combination);
        }
        this.bindGoods(goods, null);
    }

    /**
     * Stores the goods and fills the child views. Empty manufacturer, specification or expiry text
     * shows 暂无. An exception while filling is logged and stops the remaining views from updating.
     */
    public final void bindGoods(Goods goods, BaseViewHolder helper) {
        this.goods = goods;
        try {
            // With a holder, the row body and add button become adapter child clicks, and those
            // ids are among the ones handleChildClick dispatches. setData passes null, so a view
            // used outside an adapter relies only on initListener's listeners.
            if (null != helper)
                helper.addOnClickListener(R.id.regmn_lyout, R.id.regmn_add_view);
            android.support.v4.media.session.GoodsAndCameraHelpers.setName(goods, tv_name);
            tv_cj.setText(TextUtils.isEmpty(goods.getManufacturerName()) ? "暂无" : goods.getManufacturerName());
            tv_gg.setText("规格: " + (TextUtils.isEmpty(goods.getSpecification()) ? "暂无" : goods.getSpecification()));
            tv_xq.setText("效期: " + (TextUtils.isEmpty(goods.getExpirationDate()) ? "暂无" : goods.getExpirationDate()));
            android.support.v4.media.session.GoodsAndCameraHelpers.setOnlinePay(iszx_tv, goods.getIs_online_pay());   // 是否参与在线购买

            tips_view.setData(goods);
            img_view.setData(goods);
            add_view.setData(goods);
            price_view.setData(goods);
            tabs_view.setTabs(goods);

            android.support.v4.media.session.GoodsAndCameraHelpers.setDetailPrice(goods, tv_cprice);
            android.support.v4.media.session.GoodsAndCameraHelpers.setGroupBuyInfo(goods, tv_pt_xg, tv_syu);
            android.support.v4.media.session.GoodsAndCameraHelpers.setExpirationColor(goods, tv_xq);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
