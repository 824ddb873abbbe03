/*
 * Popup showing a won prize: the WheStartBean passed as the first data element is stored in
 * iniCreateData, and initView fills the image, name and description from its get field.
 * WheelDrawAction opens it only when get is non-null, and initView relies on that.
 */
package com.fendenix.yaohs.main.page_home.wheel.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.home_bean.wheel.WheStartBean;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.fendenix.yaohs.tools.ImageLoader;

public class WheelWinningPop extends BaseXPopup {

    public ImageView clearButton;

    public TextView nameView, msgView;

    public WheelWinningPop(@NonNull Context context, int type, Object[] data) {
        super(context, type, data);
    }

    public ImageView imageView;

    public WheStartBean prize;

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        // Must run before initView, which reads prize; data needs at least one element, and it
        // must be a WheStartBean or the cast fails.
        prize = (WheStartBean) data[0];
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_wheel_winn;
    }

    @Override
    public final void initListener() {
        super.initListener();
        clearButton.setOnClickListener(new CouponClickListener2(this, 26));
    }

    @Override
    public final void initView() {
        super.initView();
        clearButton = (ImageView) findViewById(R.id.pop_whe_clear);
        imageView = (ImageView) findViewById(R.id.pop_whe_img);
        nameView = (TextView) findViewById(R.id.pop_whe_name);
        msgView = (TextView) findViewById(R.id.pop_whe_msg);
        if (!TextUtils.isEmpty(prize.get.img)) {
            ImageLoader.loadGoodsImage(imageView, prize.get.img);
        }
        // The description is set only inside this check, so a prize without a name leaves both
        // texts as the layout defines them.
        if (!TextUtils.isEmpty(prize.get.name)) {
            nameView.setText(prize.get.name);
            msgView.setText(prize.get.sys_des);
        }
    }
}
