/*
 * Works from a PopAddBean, converting a Goods first, so it reads the same bean form that
 * GoodsNumInputView tests. Whenever this box appears, that stepper hides for the same bean. Text
 * sizes come from setType.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.bean.goods.Goods;

/**
 * Box showing a limit-buy message. It starts hidden and is shown only when the price is enabled
 * and the isSaleBlocked check passes.
 */
public class GoodsJinshouView extends BaseXViewGroup
{
    public TextView titleView;
    public TextView msgView;

    public GoodsJinshouView(Context context) {
        super(context);
    }

    public GoodsJinshouView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public GoodsJinshouView(Context paramContext, AttributeSet paramAttributeSet, int defStyleAttr) {
        super(paramContext, paramAttributeSet, defStyleAttr);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.view_goods_jinshou;
    }

    @Override
    public final void iniView() {
        super.iniView();
        this.titleView = findViewById(R.id.js_title);
        this.msgView = findViewById(R.id.js_msg);
        // Small text sizes are applied before any data arrives, and the box stays hidden until
        // setData decides otherwise.
        setType(0);
        setVisibility(GONE);
    }

    public void setData(Goods goods)
    {
        // The converted bean is passed on unchecked. The overload below reads its fields, so it
        // must be non-null.
        PopAddBean popAddBean = JSONTools.modelAconvertoB(goods, PopAddBean.class);
        setData(popAddBean);
    }

    public void setData(PopAddBean addBean)
    {
        if (!addBean.priceEnable) {
            setVisibility(View.GONE);
            return;
        }
        if (android.support.v4.media.session.GoodsAndCameraHelpers.isSaleBlocked(addBean)) {
            // Only the message changes per item; the title keeps its layout text.
            msgView.setText(addBean.limit_buy_message);
            setVisibility(VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Type 0 gives 14 for the title and 12 for the message, and type 1 gives 17 and 14, in scaled
     * pixels as TextView.setTextSize(float) uses. Other values leave the sizes unchanged.
     */
    public void setType(int type)
    {
        switch (type) {
            default:
                return;
            case 0: {
                titleView.setTextSize(14f);
                msgView.setTextSize(12f);
                return;
            }
            case 1: {
                titleView.setTextSize(17f);
                msgView.setTextSize(14f);
                return;
            }
        }
    }
}
