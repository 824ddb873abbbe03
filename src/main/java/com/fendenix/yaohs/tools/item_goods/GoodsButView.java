/*
 * Lists promotion rows for a goods item, and each row is built by its own create method from the
 * goods' label codes. setData clears the container and appends rows in a fixed order: discount
 * (38), combination (22), single reduce (37), gift tip (4), gift (17) and rebate (43). Each create
 * method returns null when its code is missing from the label or when filling the row throws, and
 * setData adds only non-null rows. Most rows hand a GoodsInfoMsg and an index to
 * GoodsButClickListener; the rebate row instead passes code 11 and the whole goods to
 * ClickHandler.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.home2.ClickHandler;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.goods.GoodsInfoMsg;
import com.fendenix.yaohs.main.page_home.zone_all.pop.GoodsButPop;
import toast.ToastUtils;

/**
 * 商品优惠语句列表
 */

public class GoodsButView extends BaseXViewGroup {
    public LinearLayout container;

    public GoodsButView(Context context) {
        super(context);
    }

    public GoodsButView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsButView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_but;
    }

    @Override
    public final void iniView() {
        super.iniView();
        container = findViewById(R.id.re_goods_but_lyout);
    }

    public void setData(Goods mGoods) {
        // Cleared first, so repeated setData calls replace the rows rather than append to them.
        container.removeAllViews();
        if (createDiscountView(mGoods) != null)
            container.addView(createDiscountView(mGoods)); // 折扣
        if (createCombinationView(mGoods) != null)
            container.addView(createCombinationView(mGoods)); // 搭配优惠
        if (createSingleReduceView(mGoods) != null)
            container.addView(createSingleReduceView(mGoods)); // 单品直降
        if (createGiftTipView(mGoods) != null)
            container.addView(createGiftTipView(mGoods)); // 赠品说明
        if (createGiftView(mGoods) != null) container.addView(createGiftView(mGoods)); // 满赠
        if (createRebateView(mGoods) != null) container.addView(createRebateView(mGoods));// 返利
    }

    //折扣
    public final View createDiscountView(Goods mGoods) {
        // The label check sits outside the try block in every create method, so a null label
        // throws out of the method instead of returning null.
        if (!mGoods.getLabel().contains("38")) return null;
        View mView = View.inflate(getContext(), R.layout.re_goods_but_item, null);
        LinearLayout butLyout = mView.findViewById(R.id.goods_but_lyout);
        GoodsTabsView butTab = mView.findViewById(R.id.goods_but_tab);
        TextView butMsg = mView.findViewById(R.id.goods_but_msg);
        try {
            // A null or empty discount list throws here and the exception is caught, so the row is
            // dropped. The first entry is reused, and its lable is overwritten in place.
            GoodsInfoMsg mMsg = mGoods.getActivity_discount_info().get(0);
            mMsg.lable = "38";
            butMsg.setText(mMsg.detail);
            butTab.setTabs(mMsg.lable);
            butLyout.setOnClickListener(new GoodsButClickListener(this, mMsg, 1));
            return mView;
        } catch (Exception e) {
            return null;
        }
    }

    //搭配优惠
    public final View createCombinationView(Goods mGoods) {
        if (!mGoods.getLabel().contains("22")) return null;
        View mView = View.inflate(getContext(), R.layout.re_goods_but_item, null);
        LinearLayout butLyout = mView.findViewById(R.id.goods_but_lyout);
        GoodsTabsView butTab = mView.findViewById(R.id.goods_but_tab);
        TextView butMsg = mView.findViewById(R.id.goods_but_msg);
        try {
            // Handled the same way as the discount row, using the first combination entry.
            GoodsInfoMsg mMsg = mGoods.getActivity_combination_info().get(0);
            mMsg.lable = "22";
            butMsg.setText(mMsg.detail);
            butTab.setTabs(mMsg.lable);
            butLyout.setOnClickListener(new GoodsButClickListener(this, mMsg, 2));
            return mView;
        } catch (Exception e) {
            return null;
        }
    }

    //单品直降
    public final View createSingleReduceView(Goods mGoods) {
        if (!mGoods.getLabel().contains("37")) return null;
        // Uses its own layout without a label tab, so only the message text is set.
        View mView = View.inflate(getContext(), R.layout.re_goods_but_dpmj_item, null);
        LinearLayout butLyout = mView.findViewById(R.id.goods_but_dpmj_lyout);
        TextView butMsg = mView.findViewById(R.id.goods_but_dpmj_msg);
        try {
            GoodsInfoMsg mMsg = new GoodsInfoMsg();
            mMsg.detail = mGoods.getSingle_reduce_info();
            mMsg.lable = "37";
            butMsg.setText(mMsg.detail);
            butLyout.setOnClickListener(new GoodsButClickListener(this, mMsg, 0));
            return mView;
        } catch (Exception e) {
            return null;
        }
    }

    //赠品说明
    public final View createGiftTipView(Goods mGoods) {
        if (!mGoods.getLabel().contains("4")) return null;
        View mView = View.inflate(getContext(), R.layout.re_goods_but_item, null);
        LinearLayout butLyout = mView.findViewById(R.id.goods_but_lyout);
        GoodsTabsView butTab = mView.findViewById(R.id.goods_but_tab);
        TextView butMsg = mView.findViewById(R.id.goods_but_msg);
        try {
            GoodsInfoMsg mMsg = new GoodsInfoMsg();
            // The 4 and 17 rows both read getGiftDesc, so a goods carrying both codes shows the
            // same text twice under different tabs.
            mMsg.detail = mGoods.getGiftDesc();
            mMsg.lable = "4";
            butMsg.setText(mMsg.detail);
            butTab.setTabs(mMsg.lable);
            butLyout.setOnClickListener(new GoodsButClickListener(this, mMsg, 3));
            return mView;
        } catch (Exception e) {
            return null;
        }
    }

    //满赠
    public final View createGiftView(Goods mGoods) {
        if (!mGoods.getLabel().contains("17")) return null;
        View mView = View.inflate(getContext(), R.layout.re_goods_but_item, null);
        LinearLayout butLyout = mView.findViewById(R.id.goods_but_lyout);
        GoodsTabsView butTab = mView.findViewById(R.id.goods_but_tab);
        TextView butMsg = mView.findViewById(R.id.goods_but_msg);
        try {
            GoodsInfoMsg mMsg = new GoodsInfoMsg();
            mMsg.detail = mGoods.getGiftDesc();
            mMsg.lable = "17";
            butMsg.setText(mMsg.detail);
            butTab.setTabs(mMsg.lable);
            butLyout.setOnClickListener(new GoodsButClickListener(this, mMsg, 4));
            return mView;
        } catch (Exception e) {
            return null;
        }
    }

    //返利
    public final View createRebateView(Goods mGoods) {
        // Code 43 builds no GoodsInfoMsg; this row reads the rebate rule straight from the goods.
        if (!mGoods.getLabel().contains("43")) return null;
        View mView = View.inflate(getContext(), R.layout.re_goods_but_velrono_item, null);
        LinearLayout butLyout = mView.findViewById(R.id.goods_but_velrono_lyout);
        TextView butMsg = mView.findViewById(R.id.goods_but_velrono_msg);
        try {
            // The rebate rule is parsed as HTML, while the other rows set plain text.
            butMsg.setText(Html.fromHtml(mGoods.getGoodsRebateRule()));
            butLyout.setOnClickListener(new ClickHandler(this, 11, mGoods));
            return mView;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * An empty or null detail shows a "no description" toast instead of opening the popup.
     * Otherwise the popup gets mode 1 and the message wrapped in an Object array.
     */
    public static void showDetail(GoodsButView mView, GoodsInfoMsg mGoods) {
        if (TextUtils.isEmpty(mGoods.detail)) {
            ToastUtils.showMessage("暂无说明");
        } else {
            new GoodsButPop(mView.getContext(), 1, new Object[]{mGoods}).show();
        }

    }

}
