/*
 * A compound view of three tappable province, city and district fields. A tap on any of them hides
 * the keyboard and opens an address-choice popup seeded with the stored IDs, and that popup's
 * listener is an AddressStateCallback holding this view.
 */
package com.fendenix.yaohs.main_ywy.page_view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.dialog.addess.AddressChoiceDiaLog;

import java.util.ArrayList;

import keyboard.KeyboardUtils;

import ywy.views.AddressStateCallback;

/**
 * 地址 - 省市区
 */
public class AddressYwyStateView extends BaseXViewGroup {
    public AddressYwyStateView(Context context) {
        super(context);
    }
    public AddressYwyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public AddressYwyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_address_ywy_state;
    }


    //地址数据
    public ArrayList addressList;
    //选择的省ID
    public int provinceId = -1;
    //选择的市ID
    public int cityId = -1;
    //选择的区县ID
    public int districtId = -1;

    @Override
    public final void iniView() {
        super.iniView();
        provinceView = (TextView) findViewById(R.id.addyw_sheng);
        cityView = (TextView) findViewById(R.id.addyw_shi);
        districtView = (TextView) findViewById(R.id.addyw_qu);

        setOnClick(new View[]{provinceView,cityView,districtView});
    }


    //省
    public TextView provinceView;
    //市
    public TextView cityView;
    //区县
    public TextView districtView;

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // All three cases fall through to one branch, so the same popup opens whichever field
            // was tapped.
            case R.id.addyw_sheng:
            case R.id.addyw_shi:
            case R.id.addyw_qu:
                // The cast needs the view's context to be an Activity; any other context throws
                // ClassCastException.
                KeyboardUtils.hideKeyboard((Activity) getContext());
                // The IDs are boxed at click time in province, city, district order, so later
                // changes to these fields don't reach a popup that is already open.
                BaseXPopup popView = new AddressChoiceDiaLog(getContext(), 1, new Object[]{provinceId, cityId, districtId});
                popView.setOnViewChangeListener(new AddressStateCallback(AddressYwyStateView.this));
                popView.show();
                break;
        }
    }
}
