/*
 * Compound view with two parallel kefu entries. Each entry has a layout, a status image, a button,
 * a name text and a phone text. iniView finds these child views, and initListener gives each
 * button a KefuClickListener built with index 0 or 1. initListener therefore depends on iniView
 * having run first.
 */
package com.fendenix.yaohs.main.page_min.min_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

import app.minn.click.KefuClickListener;

public class MinnKefuView extends BaseXViewGroup {

    public MinnKefuView(Context context) { super(context); }

    @Override public int getLayoutId() { return R.layout.view_minn_kefu; }

    public RelativeLayout kefu1Layout, kefu2Layout;
    public ImageView kefu1Status, kefu2Status;
    public TextView kefu1Button, kefu2Button;
    public TextView kefu1Name, kefu1Phone;
    public TextView kefu2Name, kefu2Phone;

    @Override
    public final void iniView() {
        super.iniView();
        kefu1Layout = findViewById(R.id.view_kefu1_ok);
        kefu2Layout = findViewById(R.id.view_kefu2_ok);
        kefu1Status = findViewById(R.id.view_kefu1_no);
        kefu2Status = findViewById(R.id.view_kefu2_no);
        kefu1Button = findViewById(R.id.kefu1_go);
        kefu2Button = findViewById(R.id.kefu2_go);
        kefu1Name = findViewById(R.id.kefu1_name);
        kefu2Name = findViewById(R.id.kefu2_name);
        kefu1Phone = findViewById(R.id.kefu1_phone);
        kefu2Phone = findViewById(R.id.kefu2_phone);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // 核心目的：为两个客服按钮设置点击事件监听
        kefu1Button.setOnClickListener(new KefuClickListener(this, 0));
        kefu2Button.setOnClickListener(new KefuClickListener(this, 1));
    }

    /**
     * Constructor used when the view is inflated from XML with attributes.
     */
    public MinnKefuView(Context context, AttributeSet set) {
        super(context, set);
    }

    public MinnKefuView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

}
