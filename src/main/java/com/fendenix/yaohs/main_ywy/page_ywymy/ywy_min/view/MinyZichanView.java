/*
 * Shows the salesman's asset card, with an amount text view and a withdrawal-apply row. Taps on
 * the whole card and taps on the apply row both go to a MinyZichanClickListener with this view.
 * Each uses its own index so the listener can tell them apart.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

import ywymin.MinyZichanClickListener;

public class MinyZichanView extends BaseXViewGroup {

    public LinearLayout lyoutView;          // 总体视图
    public LinearLayout applyView;          // 提现申请
    public TextView priceView;              // 金额

    public MinyZichanView(Context context) {
        super(context);
    }

    public MinyZichanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyZichanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_zichan;
    }

    @Override
    public final void iniView() {
        super.iniView();
        lyoutView = findViewById(R.id.zichan_lyout);
        applyView = findViewById(R.id.zichan_shenqing);
        priceView = findViewById(R.id.zichan_price);
        TextView priceVisView = findViewById(R.id.zichan_price_vis);
    }

    @Override
    public final void initListener() {
        super.initListener();

        // Index 0 marks a tap on the whole card and index 1 a tap on the withdrawal-apply row.
        // Both listeners share this view.
        lyoutView.setOnClickListener(new MinyZichanClickListener(this,0));
        applyView.setOnClickListener(new MinyZichanClickListener(this,1));
    }
}
