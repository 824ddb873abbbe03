/*
 * Shows the coupon-shop rules as a numbered list in a popup. iniCreateData takes the first call
 * argument as the message list; initView relies on that list to build the text, and initListener
 * wires the close icon. If the list is missing, has the wrong type or is empty, a toast is shown
 * and the popup hides.
 */
package com.fendenix.yaohs.main.page_min.coupon_shop.pop;

import app.util.ListUtils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.listener2.NoDoubleClickListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.coupon.CouponShopMsg;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 优惠券商城:
 * 显示:规则和使用说明
 */
public class CoushopMsgPop extends BaseXPopup {
    public TextView msgView;
    public ImageView clearView;
    public List msgList;

    public CoushopMsgPop(Context context, int w, Object[] onCall) {
        super(context, w, onCall);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_coushop_msg;
    }

    @Override
    public final void iniCreateData(Object... onCall) {
        super.iniCreateData(onCall);
        try {
            // A missing argument (index out of bounds) or a non-List argument (class cast) falls
            // into the catch and leaves an empty list, which the next check then rejects.
            msgList = (List) onCall[0];
        } catch (Exception e) {
            msgList = new ArrayList();
        }
        if (ListUtils.isEmpty(msgList)) {
            ToastUtils.show("暂无说明");
            hide();
        }
    }

    @Override
    public final void initView() {
        super.initView();
        msgView = findViewById(R.id.pop_csm_msg);
        clearView = findViewById(R.id.pop_csm_clear);
        String msg = "";
        try {
            // Each item becomes its number, "、", its tips and a newline, counting from 1; e.g.
            // tips "A" and "B" give "1、A\n2、B\n". A null list or a non-CouponShopMsg item throws,
            // and the popup hides instead.
            for (int i = 0; i < msgList.size(); i++) {
                msg += (i + 1) + "、" + ((CouponShopMsg) msgList.get(i)).tips + "\n";
            }
            msgView.setText(msg);
        } catch (Exception e) {
            hide();
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        clearView.setOnClickListener(new NoDoubleClickListener(this, 5));
    }

}
