/*
 * Holds a start-time and an end-time text field, and a click on each goes to its own listener
 * class built with this view. The two getters return the fields' trimmed text. iniView has to find
 * the views before initListener attaches the listeners.
 */
package com.fendenix.yaohs.main_ywy.page_view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

import ywy.views.TimeFirstClickListener;
import ywy.views.TimeSecondClickListener;

/**
 * 选择时间-开始时间、结束时间
 */
public class TimeYwyStateView extends BaseXViewGroup {
    public TimeYwyStateView(Context context) {
        super(context);
    }
    public TimeYwyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public TimeYwyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both fields stay null until iniView runs.
     */
    public TextView startTimeView;
    public TextView endTimeView;
    @Override
    public final void iniView() {
        super.iniView();
        startTimeView = (TextView) findViewById(R.id.tiywy_stime);
        endTimeView = (TextView) findViewById(R.id.tiywy_etime);
    }

    public String getETimeString(){
        String s;
        try {
            // Whitespace-only text such as "  " comes back as "".
            if (TextUtils.isEmpty(endTimeView.getText().toString().trim())){
                s = "";
            } else {
                s = endTimeView.getText().toString().trim();
            }
        } catch (Exception e){
            s = "";
        }
        return s;
    }

    public String getSTimeString(){
        String s;
        try {
            // Follows the same rules as getETimeString, applied to the start field.
            if (TextUtils.isEmpty(startTimeView.getText().toString().trim())){
                s = "";
            } else {
                s = startTimeView.getText().toString().trim();
            }
        } catch (Exception e){
            s = "";
        }
        return s;
    }


    @Override
    public final void initListener() {
        super.initListener();
        startTimeView.setOnClickListener(new TimeFirstClickListener(TimeYwyStateView.this));
        endTimeView.setOnClickListener(new TimeSecondClickListener(TimeYwyStateView.this));
    }
    @Override
    public int getLayoutId() {
        return R.layout.view_time_ywy_state;
    }
}
