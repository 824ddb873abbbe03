/*
 * Shows a popup of rule texts. The first argument is a List of RedyString, and initView inflates
 * one row per item, setting that item's text. If the argument is missing or not a List, the list
 * is empty and no rows appear. The close button goes to CouponClickListener2 with code 13.
 */
package com.fendenix.yaohs.main.page_min.red_lucky.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.redyu_bean.RedyString;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;

import java.util.ArrayList;
import java.util.List;

public class RedyGuizePop extends BaseXPopup {


    public List ruleTexts;
    public ImageView clearButton;
    public LinearLayout msgLayout;

    public RedyGuizePop(Context context, int themeResId, Object... args) {
        super(context, themeResId, args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_redy_guize;
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        try{
            // This is an unchecked cast; an element that is not a RedyString only fails later,
            // with a ClassCastException in initView.
            ruleTexts =(List) objects[0];
        }catch (Exception ex){
            ruleTexts = new ArrayList<>();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        clearButton.setOnClickListener(new CouponClickListener2(this,13));
    }

    @Override
    public void initView() {
        super.initView();
        clearButton = findViewById(R.id.redyg_clear);
        msgLayout = findViewById(R.id.redyg_msg_lyout);
        // Cleared first so a repeated initView does not add the rows twice.
        msgLayout.removeAllViews();
        for (int i = 0; i < ruleTexts.size(); i++) {
            ViewGroup viewGroups = msgLayout;
            String s = ((RedyString)ruleTexts.get(i)).text;
            View inflate = View.inflate(getContext(), R.layout.reyd_msg_txt, null);
            TextView mtxt =  inflate.findViewById(R.id.reyd_mtxt);
            mtxt.setText(s);
            viewGroups.addView(inflate);
        }

    }

}
