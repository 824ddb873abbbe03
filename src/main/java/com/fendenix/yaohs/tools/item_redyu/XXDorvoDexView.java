/*
 * A single falling packet view. BaseXViewGroup inflates item_lucky_red_bao_xx, iniView looks up
 * red_bao_lyout, and initListener then gives that layout a DorvoDexClickListener built around this
 * view. setData only stores the LuckyConfig in the public data field, where other code can read
 * it.
 */
package com.fendenix.yaohs.tools.item_redyu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

import redpacket.lucky.LuckyConfig;
import redpacket.lucky.DorvoDexClickListener;

public class XXDorvoDexView extends BaseXViewGroup {
    /**
     * Set in iniView and null until then, so initListener and any other reader must run after
     * iniView.
     */
    public RelativeLayout dorvoDexLayout;
    public LuckyConfig data;


    public XXDorvoDexView(Context context) {
        super(context);
    }

    public XXDorvoDexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XXDorvoDexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lucky_red_bao_xx;
    }

    @Override
    public final void iniView() {
        super.iniView();
        dorvoDexLayout = findViewById(R.id.red_bao_lyout);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Needs dorvoDexLayout from iniView, so it must run after iniView.
        dorvoDexLayout.setOnClickListener(new DorvoDexClickListener(this));
    }

    public void setData(LuckyConfig data) {
        this.data = data;
    }
}
