/*
 * Turns a tap on a sort header into the sortField and sortOrder of the activity's shared bean,
 * then reloads the list. It reads the title from objArr[0] and the direction from objArr[2], and
 * ignores objArr[1] and i.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.huiyuanxl_ywy;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class HuiyuanSortListener implements OnAppListener.OnViewChangeListener {
    public final HuiyuanXliangActivity activity;

    public HuiyuanSortListener(HuiyuanXliangActivity huiyuanXliangActivity) {
        this.activity = huiyuanXliangActivity;
    }

    @Override // com.fendenix.yaohs.base.listener.OnAppListener.OnViewChangeListener
    public final void onCallback(int i, Object... objArr) {
        String obj = (String) objArr[0];
        // 2 = descending, 1 = ascending
        int intValue = ((Integer) objArr[2]).intValue();
        HuiyuanXliangActivity huiyuanXliangActivity = this.activity;
        // Two titles map to fields, matching sortTitles in HuiyuanXliangActivity: 累计金额 maps to
        // sumMoney and 订单数量 maps to orderCount. Any other title leaves both fields as they were
        // but still reloads. A direction other than 1 or 2 sets sortField but keeps the previous
        // sortOrder. Example: 订单数量 with direction 2 gives orderCount, desc.
        if (!obj.equals("累计金额")) {
            if (obj.equals("订单数量")) {
                huiyuanXliangActivity.searchBean.sortField = "orderCount";
                if (intValue == 2) {
                    huiyuanXliangActivity.searchBean.sortOrder = "desc";
                }
                if (intValue == 1) {
                    huiyuanXliangActivity.searchBean.sortOrder = "asc";
                }
            }
        } else {
            huiyuanXliangActivity.searchBean.sortField = "sumMoney";
            if (intValue == 2) {
                huiyuanXliangActivity.searchBean.sortOrder = "desc";
            }
            if (intValue == 1) {
                huiyuanXliangActivity.searchBean.sortOrder = "asc";
            }
        }
        huiyuanXliangActivity.listView.searchBean = huiyuanXliangActivity.searchBean;
        huiyuanXliangActivity.listView.refreshLoading();
    }
}
