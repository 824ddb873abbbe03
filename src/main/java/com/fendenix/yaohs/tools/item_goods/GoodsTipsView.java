/*
 * Wraps the view_goods_tips layout and keeps a reference to its tip text view, so callers can
 * switch its width between filling the parent and wrapping its content.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.goods.Goods;
import com.evil.rlayout.RoundTextView;

public class GoodsTipsView extends BaseXViewGroup {

    /**
     * Set in iniView; setWidthMatch dereferences it, so it must run after view setup.
     */
    public RoundTextView tipText;

    public GoodsTipsView(Context context) {
        super(context);
    }

    public GoodsTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_tips;
    }

    @Override
    public final void iniView() {
        super.iniView();
        tipText = findViewById(R.id.regmn_tip_txt);
    }

    public void setWidthMatch(boolean match) {
        // MATCH_PARENT and WRAP_CONTENT come from the base ViewGroup.LayoutParams, so the
        // FrameLayout and LinearLayout qualifiers give the same values. The change shows at the
        // next layout pass, since no relayout is requested here.
        tipText.getLayoutParams().width = match ? FrameLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    public void setData(Goods goods) {

    }

}
