/*
 * Shows one promotion tip line for a goods item and hides itself when there is nothing to show.
 * setData converts the goods into a PopAddBean, asks DecimalMath.buildTipText for the tip and
 * renders it through SpanTextBuilder into tipText. setLineVisible and setTipPadding only adjust
 * the separator line and the container padding, and both do nothing until iniView has looked those
 * views up.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import math.DecimalMath;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.tools.DensityUtils;
import text.SpanTextBuilder;

/**
 * 商品的活动标签提示控件
 */

public class GoodsActTipView extends BaseXViewGroup {
    public TextView tipText;
    public View container;
    public View lineView;

    public GoodsActTipView(Context context) {
        super(context);
    }

    public GoodsActTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsActTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_act_tip;
    }

    @Override
    public final void iniView() {
        super.iniView();
        tipText = findViewById(R.id.tv_tip);
        container = findViewById(R.id.fl_container);
        lineView = findViewById(R.id.v_line);
    }

    /**
     * A null goods hides the whole view before any conversion; an empty or null tip also hides it,
     * so the view is visible only while it holds non-empty text.
     */
    public void setData(Goods mGoods) {
        if (mGoods == null) {
            setVisibility(GONE);
            return;
        }
        PopAddBean mBean = JSONTools.modelAconvertoB(mGoods, PopAddBean.class);
        String tip = DecimalMath.buildTipText(mBean);
        if (!TextUtils.isEmpty(tip)) {
            CharSequence charSequence = SpanTextBuilder.build(tip);
            tipText.setText(charSequence);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void setLineVisible(boolean visible) {
        if (lineView != null) {
            lineView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setTipPadding(int dpValue) {
        // The value is converted once and the same pixel amount goes on all four sides, so
        // setTipPadding(0) removes the container padding entirely.
        int dpPadding = DensityUtils.dpToPx(dpValue);
        if (container != null) {
            container.setPadding(dpPadding, dpPadding, dpPadding, dpPadding);
        }
    }
}
