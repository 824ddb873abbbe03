/*
 * Routes taps on MinFragment's centre menu grid to the screen named by the tapped MenuItem's
 * menuName, reading the item by position from centerView's adapter. Most entries only start an
 * activity. The two list entries pass a number to CommonListActivity, one entry opens a titled web
 * page, and the licence entry depends on data already cached in UserSession.
 */
package com.fendenix.yaohs.main.page_min.min;

import app.util.ListUtils;

import android.support.v4.media.session.UiHelpers;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.min_bean.MenuItem;
import com.fendenix.yaohs.main.page_home.study_pay.StudyActivity;
import com.fendenix.yaohs.main.page_min.demand.DemandListActivity;
import com.fendenix.yaohs.main.page_min.information.InformationActivity;
import com.fendenix.yaohs.main.page_min.invoice_manage.InvoiceEditActivity;
import com.fendenix.yaohs.main.page_min.qual.QualActivity;
import com.fendenix.yaohs.module.means.MeansActivity;
import com.fendenix.yaohs.ui.activits.CommonListActivity;
import com.fendenix.yaohs.web.CommonWebActivity;

import toast.ToastUtils;

import session.UserSession;

public final class MyMenuClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MinFragment fragment;

    public MyMenuClickListener(MinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuItem bean = (MenuItem) fragment.centerView.getMyAdapter().getData().get(position);
        // Menu names without a case fall through, and nothing happens.
        switch (bean.menuName) {
            case "我的求购":
                UiHelpers.startActivity(fragment.getContext(), DemandListActivity.class);
                break;
            case "常购清单":
                // This entry and the next both open CommonListActivity and differ only in the
                // number passed: 1 here and 2 below.
                CommonListActivity.launch(fragment.getContext(), 1, true);
                break;
            case "我的收藏":
                CommonListActivity.launch(fragment.getContext(), 2, true);
                break;
            case "积分订单":
                CommonWebActivity.startWithTitle(fragment.getContext(), "积分订单", "https://appweb.pharmacy.example/#/PointsOrder");
                break;
            case "商品资料":
                UiHelpers.startActivity(fragment.getContext(), InformationActivity.class);
                break;
            case "我的资产":
                // This passes the same index 0 that the first case in AssetsItemClickListener
                // uses.
                MeansActivity.start(fragment.getContext(), 0);
                break;
            case "我的资质":
                // The licence list comes from the cached user info. While it is empty, a toast
                // asks the user to wait and the method returns without opening QualActivity.
                if (ListUtils.isEmpty(UserSession.getUserInfo().licence)) {
                    ToastUtils.show("数据加载中,请稍后");
                    return;
                }
                QualActivity.launch(fragment.getContext(), UserSession.getUserInfo().licence);
                break;
            case "药学习":
                UiHelpers.startActivity(fragment.getContext(), StudyActivity.class);
                break;
            case "发票信息":
                UiHelpers.startActivity(fragment.getContext(), InvoiceEditActivity.class);
                break;
        }
    }
}
