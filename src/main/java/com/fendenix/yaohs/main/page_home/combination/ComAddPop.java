/*
 * Popup for choosing how many of one pack to add to the cart. The ComBean arrives as the first
 * element of the constructor's object array and is stored by iniCreateData; initView then reads
 * its num and price, so iniCreateData must run first. The minus and plus buttons go to
 * ComAddPopClickListener and the confirm and cancel buttons go to ComAddPopActionListener. Those
 * listeners work directly on this popup's public bean and views.
 */
package com.fendenix.yaohs.main.page_home.combination;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import android.text.Editable;
import android.text.TextWatcher;

import math.DecimalMath;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.home_bean.ComBean;
import com.fendenix.yaohs.tools.CommonUtils;

public class ComAddPop extends BaseXPopup {
    public ComBean bean;
    public TextView negativeButton, positiveButton;
    public ImageView minusButton, plusButton;
    public TextView numberEdit;
    public TextView priceText;

    public ComAddPop(Context context, int themeID, Object[] objects){
        super(context,themeID,objects);

    }
    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        bean= (ComBean) data[0];
    }

    @Override
    public final void initListener() {
        super.initListener();
        minusButton.setOnClickListener(new ComAddPopClickListener(this,0));
        plusButton.setOnClickListener(new ComAddPopClickListener(this,1));
        negativeButton.setOnClickListener(new ComAddPopActionListener(this,1));
        positiveButton.setOnClickListener(new ComAddPopActionListener(this,0));
        // Typed or stepped, the quantity is kept on the bean and the price follows it.
        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // An empty or non-numeric entry returns here, so bean.num and the shown price keep
                // their last parsed values. A typed value outside minimum and maximum is still
                // stored; it is only checked when the user confirms.
                try {
                    bean.num = Double.parseDouble(s.toString().trim());
                } catch (Exception e) {
                    return;
                }
                // This also runs when the stepper listener calls setText, because a TextView
                // notifies its watchers on setText, so stepping keeps the price in line.
                priceText.setText(DecimalMath.multiply(bean.num, Double.parseDouble(bean.price)) + "");
            }
        });
    }

    @Override
    public final void initView() {
        super.initView();
        negativeButton = (TextView)findViewById(R.id.c_negativeButton);
        positiveButton = (TextView)findViewById(R.id.c_positiveButton);
        minusButton = (ImageView)findViewById(R.id.iv_btn_mius);
        plusButton = (ImageView)findViewById(R.id.iv_btn_add);
        numberEdit = (TextView)findViewById(R.id.et_num);
        priceText=(TextView)findViewById(R.id.tv_price);
        TextView xgText = (TextView)findViewById(R.id.tv_xg);
        // The price is num times the parsed price string: for num 2 and price "12.5", dd is 25.0
        // and the text reads "25.0".
        double dd= DecimalMath.multiply(bean.num,Double.parseDouble(bean.price));
        priceText.setText(dd+"");
        numberEdit.setText(CommonUtils.formatDouble(bean.num) + "");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_com_add;
    }
}
