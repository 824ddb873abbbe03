/*
 * Shows a discount value and hides itself when there is none. It is hidden after iniView; setData
 * shows it only for a non-null bean with a positive discount, formatted by
 * CommonUtils.formatDouble.
 */
package com.fendenix.yaohs.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.GoodsZkBean;
import com.fendenix.yaohs.tools.CommonUtils;

/**
 * 描述:折扣
 */
public class GDelZkView extends BaseXViewGroup {
    public TextView discountText;

    public GDelZkView(Context context) {
        super(context);
    }

    public GDelZkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GDelZkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_gdel_zk;
    }

    @Override
    public final void iniView() {
        super.iniView();
        discountText = (TextView) findViewById(R.id.view_dzk_txt);

        setVisibility(GONE);
    }

    public void setData(GoodsZkBean goodsZkBean) {
        // Zero and negative discounts both count as no discount: 0 hides the view, while 8.5 shows
        // it with 8.5 as formatDouble renders it.
        if (goodsZkBean == null || goodsZkBean.discount <= 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            double r = goodsZkBean.discount;
            String d = CommonUtils.formatDouble(r);
            discountText.setText(d);
        }
    }
}
