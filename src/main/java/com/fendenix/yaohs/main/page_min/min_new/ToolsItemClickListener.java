/*
 * Maps a tap on MinNewFragment's tools grid to a destination chosen by the item's menuName. Some
 * labels open native activities, some open CommonWebActivity pages with or without an explicit
 * title, some go through ActionRouter with target type 5 and a path, and one launches
 * CommonListActivity. Matching is on exact text, so an item whose label differs from every case
 * falls to default and does nothing.
 */
package com.fendenix.yaohs.main.page_min.min_new;

import app.util.ListUtils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.min_bean.MenuItem;
import com.fendenix.yaohs.main.page_min.chongz_order.ChongzOrderActivity;
import com.fendenix.yaohs.main.page_min.demand.DemandListActivity;
import com.fendenix.yaohs.main.page_min.feed.NewFeedbackActivity;
import com.fendenix.yaohs.main.page_min.qiye_img.QyDelActivity;
import com.fendenix.yaohs.main.page_min.qual.QualActivity;
import com.fendenix.yaohs.module.means.MeansActivity;
import com.fendenix.yaohs.ui.activits.CommonListActivity;
import com.fendenix.yaohs.web.CommonWebActivity;

import app.codec.ActionRouter;

import toast.ToastUtils;

import session.UserSession;

public final class ToolsItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MinNewFragment fragment;

    public ToolsItemClickListener(MinNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The label is read from toolsView's adapter at the clicked position rather than from the
        // adapter argument, so the position is taken to index that same list.
        String title = ((MenuItem) fragment.toolsView.getToolsAdapter().getData().get(position)).menuName;
        switch (title) {
            case "我的资产":
                MeansActivity.start(fragment.getContext(), 0);
                break;
            case "积分订单":
                // startWithTitle sets the page title explicitly, while the plain start calls leave
                // the title to CommonWebActivity.
                CommonWebActivity.startWithTitle(fragment.getContext(), "积分订单", "https://appweb.pharma.example/#/PointsOrder");
                break;
            case "积分商城":
                CommonWebActivity.start(fragment.getContext(), "https://appweb.pharma.example/#/pointsMall");
                break;
            case "直播奖品":
                // ActionRouter gets target type 5 and a path; 券包订单 and 中奖记录 below use the same
                // form with their own paths.
                ActionRouter.jumpByTargetType(fragment.getContext(), 5, "/liveGiftRecords");
                break;
            case "企业资质":
                android.support.v4.media.session.UiHelpers.startActivity(fragment.getContext(), QyDelActivity.class);
                break;
            case "意见反馈":
                android.support.v4.media.session.UiHelpers.startActivity(fragment.getContext(), NewFeedbackActivity.class);
                break;
            case "充值订单":
                android.support.v4.media.session.UiHelpers.startActivity(fragment.getContext(), ChongzOrderActivity.class);
                break;
            case "数据统计":
                CommonWebActivity.startWithTitle(fragment.getContext(), "数据统计", " http://statistics.vendor.example/#/");
                break;
            case "帮助中心":
                CommonWebActivity.startWithTitle(fragment.getContext(), "帮助中心", "https://appweb.pharma.example/#/help");
                break;
            case "售后订单":
                CommonWebActivity.start(fragment.getContext(), "https://appweb.pharma.example/#/shorderList");
                break;
            case "我的资质":
                // Qualifications come from the cached user. While licence is empty, the tap only
                // shows a toast and returns, so QualActivity is never opened with an empty list.
                if (ListUtils.isEmpty(UserSession.getUser().licence)) {
                    ToastUtils.show("数据加载中,请稍后");
                    return;
                }
                QualActivity.launch(fragment.getContext(), UserSession.getUser().licence);
                break;
            case "券包订单":
                ActionRouter.jumpByTargetType(fragment.getContext(), 5, "/couponPackageOrder");
                break;
            case "中奖记录":
                ActionRouter.jumpByTargetType(fragment.getContext(), 5, "/giftRecords");
                break;
            case "我的求购":
                android.support.v4.media.session.UiHelpers.startActivity(fragment.getContext(), DemandListActivity.class);
                break;
            case "账期订单":
                // Passes false as the last argument, unlike the list launches in MinNewCallback,
                // which pass true.
                CommonListActivity.launch(fragment.getContext(), 4, false);
                break;
            default:
                break;
        }
    }
}
