/*
 * Handles the clinic category menu response for ClinicCateActivity. On success it replaces the
 * activity's cateItems and rebuilds its radio group with one tab per category. Otherwise it shows
 * a toast and the activity's empty view. It writes straight into the activity's public fields, so
 * the activity's views must already be bound.
 */
package com.fendenix.yaohs.module.columnclinic;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.CateItem;
import com.fendenix.yaohs.tools.DensityUtils;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.List;

class ClinicMenuCallBack extends StringCallBack<HttpRoot<List<CateItem>>> {
    final ClinicCateActivity activity;

    public ClinicMenuCallBack(ClinicCateActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<CateItem>>> response) {
        List<CateItem> cateItems = response.body().content;
        // Clearing first means a retry replaces the list instead of appending to it. A null
        // content leaves the list empty, so no tabs are built.
        this.activity.cateItems.clear();
        if (cateItems != null) {
            this.activity.cateItems.addAll(cateItems);
        }
        // Old tabs are removed so that a repeated load does not duplicate them.
        this.activity.radioGroup.removeAllViews();
        for (int i = 0; i < this.activity.cateItems.size(); i++) {
            RadioButton radioButton = new RadioButton(this.activity);
            // Ids start at 1, so RadioCheckListener maps tab id i back to cateItems index i - 1.
            // For example, the third tab gets id 3 and shows element 2.
            radioButton.setId(i + 1);
            radioButton.setButtonDrawable(null);
            radioButton.setGravity(17);
            radioButton.setText(this.activity.cateItems.get(i).getCategoryName());
            radioButton.setTextColor(this.activity.getResources().getColor(R.color.color_radio_goods_type));
            radioButton.setBackground(this.activity.getResources().getDrawable(R.drawable.bg_radio_home_week));
            //设置内间距
            radioButton.setPadding(DensityUtils.dip2px(this.activity, 2), 0, DensityUtils.dip2px(this.activity, 2), 1);
            //设置外边距
            RadioGroup.LayoutParams p=new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.MATCH_PARENT);
            p.leftMargin=DensityUtils.dip2px(this.activity, 5);
            p.rightMargin=DensityUtils.dip2px(this.activity, 5);
            radioButton.setLayoutParams(p);
            // The first tab is checked before it is added, so the group records it as its checked
            // button and the first category shows without a tap.
            if (0 == i) {
                radioButton.setChecked(true);
            }
            this.activity.radioGroup.addView(radioButton);
        }
        this.activity.hideLoadingView();
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<List<CateItem>>> response) {
        ToastUtils.show(response.body().message);
        this.activity.showEmptyView();
    }

    @Override
    public void onError(Response<HttpRoot<List<CateItem>>> response) {
        ToastUtils.show("查询失败,请检查网络是否通畅");
        this.activity.showEmptyView();
    }
}
