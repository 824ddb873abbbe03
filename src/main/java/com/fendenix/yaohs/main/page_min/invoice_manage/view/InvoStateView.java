/*
 * Presents a two-option selector built from two clickable layouts, each with an image and text.
 * The widgets are looked up in iniView and their click listeners attached in initListener, so that
 * order must hold before any selection is made. setState selects an option by simulating a click,
 * leaving the bound listeners to handle it. getState reports the state field, which starts at 2.
 */
package com.fendenix.yaohs.main.page_min.invoice_manage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.invoice.click.StateOneClickListener;
import app.invoice.click.StateTwoClickListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

public class InvoStateView extends BaseXViewGroup{
    public LinearLayout oneLayout,twoLayout;
    public ImageView imageOne,imageTwo;
    public TextView textOne,textTwo;
    /**
     * Starts at 2; nothing in this class assigns it after that.
     */
    public int state = 2;

    public InvoStateView(Context context) {
        super(context);
    }

    public InvoStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvoStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getState() {
        return state;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_state_invo;
    }

    @Override
    public final void iniView() {
        // The ids must exist in the layout from getLayoutId, or the fields stay null and later
        // clicks fail.
        super.iniView();
        oneLayout = findViewById(R.id.invo_state_one);
        twoLayout = findViewById(R.id.invo_state_two);
        imageOne = findViewById(R.id.invo_state_img1);
        imageTwo = findViewById(R.id.invo_state_img2);
        textOne = findViewById(R.id.invo_state_txt1);
        textTwo = findViewById(R.id.invo_state_txt2);
    }

    @Override
    public final void initListener() {
        // Needs iniView to have run first, because both layouts are dereferenced here.
        super.initListener();
        oneLayout.setOnClickListener(new StateOneClickListener(this));
        twoLayout.setOnClickListener(new StateTwoClickListener(this));
    }

    /**
     * 设置当前选择状态
     * @param mode 点击模式
     */
    public void setState(int mode){
        // Mode 2 clicks the first layout and every other value, such as 0 or 1, clicks the second,
        // so an unknown type falls back to the second option.
        switch (mode) {
            case 2:
                oneLayout.performClick();
                break;
            default:
                twoLayout.performClick();
                break;
        }
    }

}
