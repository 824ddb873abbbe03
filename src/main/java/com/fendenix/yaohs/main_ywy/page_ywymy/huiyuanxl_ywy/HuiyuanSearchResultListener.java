/*
 * Applies a search submitted from the filter panel to the activity's shared bean and reloads the
 * customer sales list.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.huiyuanxl_ywy;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;

public final class HuiyuanSearchResultListener implements OnAppListener.OnViewChangeListener {
    public final HuiyuanXliangActivity activity;

    public HuiyuanSearchResultListener(HuiyuanXliangActivity huiyuanXliangActivity) {
        this.activity = huiyuanXliangActivity;
    }

    @Override // com.fendenix.yaohs.base.listener.OnAppListener.OnViewChangeListener
    public final void onCallback(int i, Object... objArr) {
        // Fields are copied one by one into the activity's own bean rather than replacing it. This
        // way, the sortField and sortOrder set by HuiyuanSortListener survive a new search, and
        // the panel's bean stays a separate object.
        PostSearchBean postSearchBean = (PostSearchBean) objArr[0];
        HuiyuanXliangActivity huiyuanXliangActivity = this.activity;
        PostSearchBean postSearchBean2 = huiyuanXliangActivity.searchBean;
        postSearchBean2.start_time = postSearchBean.start_time;
        postSearchBean2.end_time = postSearchBean.end_time;
        postSearchBean2.address_area = postSearchBean.address_area;
        postSearchBean2.address_city = postSearchBean.address_city;
        postSearchBean2.address_province = postSearchBean.address_province;
        postSearchBean2.address_type = postSearchBean.address_type;
        postSearchBean2.edt_string = postSearchBean.edt_string;
        // The list view is pointed at the same bean again before refreshLoading, so its next
        // request reads the new filters.
        huiyuanXliangActivity.listView.searchBean = postSearchBean2;
        huiyuanXliangActivity.listView.refreshLoading();
    }
}
