/*
 * A clickable card view that carries one RedyuBean. iniView binds the card's root layout, and
 * initListener then attaches a DorvoDexClickListener that is given this view itself. setData
 * stores the bean on a public field of that same view instance.
 */
package com.fendenix.yaohs.main.page_min.red_lucky.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.redyu_bean.RedyuBean;

import app.dorvodex.click.DorvoDexClickListener;

public class DorvoDexView extends BaseXViewGroup {

    public RelativeLayout dorvoDexLayout;

    /**
     * Null until setData is called. setData assigns whatever it receives, null included.
     */
    public RedyuBean redyuBean;

    public DorvoDexView(Context context) {
        super(context);
    }

    public DorvoDexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DorvoDexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lucky_red_bao;
    }

    @Override
    public final void iniView() {
        super.iniView();
        // Assigned here because initListener dereferences dorvoDexLayout and must run after iniView.
        dorvoDexLayout = findViewById(R.id.red_bao_lyout);
    }

    @Override
    public final void initListener() {
        super.initListener();
        //点击监听
        dorvoDexLayout.setOnClickListener(new DorvoDexClickListener(this));
    }

    public void setData(RedyuBean redyuBean) {
        this.redyuBean = redyuBean;
    }
}
