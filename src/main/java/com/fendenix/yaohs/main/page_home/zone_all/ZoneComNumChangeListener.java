/*
 * Applies the quantity typed into the number popup to one ComBean. It clamps the value into the
 * bean's minimum to maximum range, then redraws the list through the owning click listener's
 * fragment.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.home_bean.ComBean;

import toast.ToastUtils;

public final class ZoneComNumChangeListener implements OnAppListener.OnViewChangeListener {
    public final ZoneComItemClickListener owner;
    public final ComBean bean;

    public ZoneComNumChangeListener(ZoneComItemClickListener owner, ComBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onCallback(int code, Object... objects) {
        // objects[0] must be a numeric string, since Double.parseDouble throws
        // NumberFormatException on anything else.
        String comNum = (String) objects[0];
        double num = Double.parseDouble(comNum);
        // Example with minimum 1 and maximum 10: "0" becomes 1, "12" becomes 10, and "3.5" stays
        // 3.5. Each out-of-range case shows its own toast before it is clamped.
        if (num < bean.minimum) {
            ToastUtils.show("最少购买" + bean.minimum + "份");
            num = bean.minimum;
        }
        if (num > bean.maximum) {
            ToastUtils.show("最多购买" + bean.maximum + "份");
            num = bean.maximum;
        }
        bean.num = num;
        owner.fragment.list.getAdapter().notifyDataSetChanged();
    }
}
