/*
 * Section with two text views, telView and ewmView, whose clicks go to KfuClickListener instances
 * built with 0 and 1 respectively. iniView must have looked up both views before initListener
 * attaches the listeners, or setOnClickListener is called on null.
 */
package com.fendenix.yaohs.main.page_min.min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

import app.mine.KfuClickListener;

public class MinKfuView extends BaseXViewGroup {

    public TextView telView;
    public TextView ewmView;

    public MinKfuView(Context context) {
        super(context);
    }

    public MinKfuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinKfuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_min_kf;
    }

    @Override
    public final void iniView() {
        super.iniView();

        telView = findViewById(R.id.min_kf_tel);
        ewmView = findViewById(R.id.min_kf_ewm);
        TextView phoneView = findViewById(R.id.min_kf_phone);
        TextView nameView = findViewById(R.id.min_kf_name);
    }

    @Override
    public final void initListener() {
        super.initListener();

        // Both views use the same listener class, and the integer argument is the only difference
        // between the two instances.
        telView.setOnClickListener(new KfuClickListener(this, 0));
        ewmView.setOnClickListener(new KfuClickListener(this, 1));
    }
}
