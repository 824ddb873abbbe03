/*
 * Holds one payment record plus a list of ChongzMsg entries, and joins the entries' names into one
 * line.
 */
package com.fendenix.yaohs.bean.common;

import app.util.ListUtils;

import android.text.TextUtils;

import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.item_goods.GiftAdapterController;

import java.util.List;

public class ChongzBean {
    public int pay_status;
    public String order_number;
    public String create_time;
    public String total_amount;
    public List<ChongzMsg> recharge_prize;

    /**
     * Returns "" when recharge_prize is empty. Otherwise it skips entries whose name
     * TextUtils.isEmpty rejects and passes each remaining name to appendTwo with a full-width
     * comma. dropLastChar runs only on a non-empty result, so when no entry has a name the empty
     * text comes back untouched.
     */
    public String getCozMsg() {
        if (ListUtils.isEmpty(recharge_prize)) {
            return "";
        }
        String msg = "";
        for (int i = 0; i < recharge_prize.size(); i++) {
            if (!TextUtils.isEmpty(recharge_prize.get(i).name)) {
                msg = GiftAdapterController.appendTwo(recharge_prize.get(i).name, "，", GiftAdapterController.startBuilder(msg));
            }
        }
        return TextUtils.isEmpty(msg) ? msg : CommonUtils.dropLastChar(msg);
    }
}
