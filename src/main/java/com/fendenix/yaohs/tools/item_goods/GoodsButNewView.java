/*
 * Builds a vertical list of promotion rows for a goods item, one row per recognised activity
 * label. setData(CartGoods) converts the cart item to Goods and forwards it. setData(Goods)
 * collects GoodsInfoMsg entries, each with a label code and a background colour, and then inflates
 * one row per entry through createMsgView. The view starts hidden in iniView and becomes visible
 * only when at least one message is collected. Each row passes code 10 and its message to
 * ClickHandler when tapped.
 */
package com.fendenix.yaohs.tools.item_goods;

import app.home2.ClickHandler;
import app.util.ListUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.goods.GoodsInfoMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品优惠语句列表
 */

public class GoodsButNewView extends BaseXViewGroup {
    public LinearLayout container;
    /**
     * Used both as the loop start and as the tab's top margin.
     */
    public static final int ZERO_VALUE = 0;

    public GoodsButNewView(Context context) {
        super(context);
    }

    public GoodsButNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsButNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_but_new;
    }

    @Override
    public final void iniView() {
        super.iniView();
        container = findViewById(R.id.re_goods_but_lyout);
        setVisibility(GONE);
    }

    public void setData(CartGoods mGoods) {
        // A null conversion result returns without touching the container, so the rows from the
        // previous call stay on screen.
        Goods mGoods2 = JSONTools.modelAconvertoB(mGoods, Goods.class);
        if (mGoods2 != null) {
            setData(mGoods2);
        }

    }

    /**
     * One message is built per matching label, in the fixed order 17, 4, 37, 18, 22, 38, 46. Rows
     * appear in that order. Each code is looked up whole in the label list, so getLabel() must
     * not be null.
     */
    public void setData(Goods mGoods) {
        List<GoodsInfoMsg> mList = new ArrayList<>();
        if (mGoods.getLabel().contains("17")) {//满赠
            // When the gift description is empty, it is filled from the first gift goods' remark
            // and written back onto mGoods. The label-4 check below and any later reader of the
            // goods then see the filled value.
            if (TextUtils.isEmpty(mGoods.getGiftDesc()) && !ListUtils.isNullOrEmpty(mGoods.getGiftGoodsViews())
                    && !TextUtils.isEmpty(mGoods.getGiftGoodsViews().get(0).getRemark())) {
                mGoods.setGiftDesc(mGoods.getGiftGoodsViews().get(0).getRemark());
            }

            GoodsInfoMsg mMsg = new GoodsInfoMsg();
            mMsg.detail = mGoods.getGiftDesc();
            mMsg.lable = "17";
            mMsg.bg_color = "#ECF9FF";
            mList.add(mMsg);
        }
        if (mGoods.getLabel().contains("4")) {//满赠
            if (TextUtils.isEmpty(mGoods.getGiftDesc()) && !ListUtils.isNullOrEmpty(mGoods.getGiftGoodsViews())
                    && !TextUtils.isEmpty(mGoods.getGiftGoodsViews().get(0).getRemark())) {
                mGoods.setGiftDesc(mGoods.getGiftGoodsViews().get(0).getRemark());
            }

            GoodsInfoMsg mMsg = new GoodsInfoMsg();
            mMsg.detail = mGoods.getGiftDesc();
            mMsg.lable = "4";
            mMsg.bg_color = "#FFF9EB";
            mList.add(mMsg);
        }
        if (mGoods.getLabel().contains("37")) {//单品直降
            GoodsInfoMsg mMsg = new GoodsInfoMsg();
            mMsg.detail = mGoods.getSingle_reduce_info();
            mMsg.lable = "37";
            mMsg.bg_color = "#FFF3EB";
            mList.add(mMsg);
        }
        if (mGoods.getLabel().contains("18")) {
            GoodsInfoMsg mMsg = new GoodsInfoMsg();
            mMsg.detail = mGoods.getSalesmanCombinationMessage();
            mMsg.lable = "18";
            mMsg.bg_color = "#E5FFFF";
            mList.add(mMsg);
        }
        if (mGoods.getLabel().contains("22")
                && !ListUtils.isNullOrEmpty(mGoods.getActivity_combination_info())) {//搭配优惠
            // The first list entry itself is reused, and its lable and bg_color are overwritten in
            // place, so the goods object carries these values afterwards. A null or empty list
            // skips the row.
            GoodsInfoMsg mMsg = mGoods.getActivity_combination_info().get(0);
            mMsg.lable = "22";
            mMsg.bg_color = "#ECF3FF";
            mList.add(mMsg);
        }
        if (mGoods.getLabel().contains("38")
                && !ListUtils.isNullOrEmpty(mGoods.getActivity_discount_info())) {//折扣
            // Same in-place reuse as the combination row, this time taking the first discount
            // entry.
            GoodsInfoMsg mMsg = mGoods.getActivity_discount_info().get(0);
            mMsg.lable = "38";
            mMsg.bg_color = "#FFEDF3";
            mList.add(mMsg);
        }
        // Unlike the 17, 4, 37 and 18 rows, this row is added only when its text is non-empty.
        if (mGoods.getLabel().contains("46")
                && !TextUtils.isEmpty(mGoods.getActivityOnlineDiscountInfo())) {//线上支付优惠
            GoodsInfoMsg mMsg = new GoodsInfoMsg();
            mMsg.detail = mGoods.getActivityOnlineDiscountInfo();
            mMsg.lable = "46";
            mMsg.bg_color = "#FFEDF3";
            mList.add(mMsg);
        }
        // Old rows are cleared before rebuilding. For example, a label matching both 38 and 17
        // gives two rows, with the gift row first and the discount row second.
        container.removeAllViews();
        if (!ListUtils.isNullOrEmpty(mList)) {//不为空 显示
            setVisibility(VISIBLE);
            for (int i = ZERO_VALUE; i < mList.size(); i++) {
                if (createMsgView(mList.get(i)) != null) {
                    container.addView(createMsgView(mList.get(i)));
                }
            }
        } else {
            setVisibility(GONE);
        }
    }


    /**
     * Returns null instead of a row when any step in the try block throws, for example when
     * Color.parseColor rejects the colour string. The exception is logged, and the caller then
     * skips that message.
     */
    public final View createMsgView(GoodsInfoMsg mMsg) {
        View mView = View.inflate(getContext(), R.layout.re_goods_but_item_new, null);
        LinearLayout butLyout = mView.findViewById(R.id.goods_but_lyout);
        GoodsTabsView butTab = mView.findViewById(R.id.goods_but_tab);
        butTab.setFilterActive(false);
        TextView butMsg = mView.findViewById(R.id.goods_but_msg);
        try {
            butMsg.setText(Html.fromHtml(mMsg.detail));
            butTab.setMarginTop(ZERO_VALUE);
            butTab.setTabs(mMsg.lable);
            butLyout.setBackgroundColor(Color.parseColor(mMsg.bg_color));
            //点击事件
            butLyout.setOnClickListener(new ClickHandler(this, 10, mMsg));
            return mView;
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }


}
