/*
 * Inflates the shared view_goods_tips layout and, once the view is set up, forces the tip text
 * view's width to wrap its content.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.goods.Goods;
import com.evil.rlayout.RoundTextView;

public class GoodsTipsImgView extends BaseXViewGroup {

    public GoodsTipsImgView(Context context) {
        super(context);
    }

    public GoodsTipsImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTipsImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_tips;
    }

    @Override
    public final void iniView() {
        super.iniView();
        RoundTextView tv = findViewById(R.id.regmn_tip_txt);
        // Only the width field of the existing layout params is changed, so the new width is
        // picked up at the next layout pass rather than forcing one.
        tv.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    public void setData(Goods goods) {

    }

}
