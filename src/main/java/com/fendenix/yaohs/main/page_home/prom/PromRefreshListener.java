/*
 * Reloads the promotion screen when the user pulls to refresh, writing straight into
 * NewPromActivity's public fields. It sends the same request as the first load. On success it
 * updates each non-empty header section and rebuilds the titles, pages and title row from the new
 * list; on failure it stops the refresh and shows a toast.
 */
package com.fendenix.yaohs.main.page_home.prom;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.ListUtils;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.PromItem;
import com.fendenix.yaohs.bean.home_bean.PromTitleBean;
import com.fendenix.yaohs.main.page_home.prom.list.PromListFragment;
import com.fendenix.yaohs.tools.FragmentListAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import toast.ToastUtils;

import java.util.HashMap;

//刷新接口
public final class PromRefreshListener implements OnRefreshListener {
    public NewPromActivity activity;

    public PromRefreshListener(NewPromActivity activity) {
        this.activity= activity;
    }

    /**
     * Repeats the request and handling done in NewPromActivity.initData, except that a failure
     * keeps the screen open; changes to one must be copied to the other.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        // Everything goes through the activity's fields, including its refreshLayout, which both
        // callbacks finish so the pull indicator stops.
        final NewPromActivity target = this.activity;
        HashMap params = new HashMap();
        params.put("client_type", 1);
        OKHttp.get(params, "https://shop.example/api/promotion/ad/adPromotion", new StringCallBack<HttpRoot<PromItem>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<PromItem>> response) {
                target.hideLoadingView();
                target.refreshLayout.finishRefresh();
                if (!ListUtils.isEmpty(response.body().content.promotionalBanner)) {
                    target.bannerView.setAdvDatas(response.body().content.promotionalBanner);
                }
                if (!ListUtils.isEmpty(response.body().content.promotionalCoupon)) {
                    target.couponsView.setData(response.body().content.promotionalCoupon);
                }
                if (response.body().content.promotionalEntry != null &&
                        !ListUtils.isEmpty(response.body().content.promotionalEntry)) {
                    target.advView.setData(response.body().content.promotionalEntry);
                }
                // An empty title list keeps the current pages and titles. A non-empty one replaces
                // them all, and only its first bean is checked, so the selection returns to the
                // first title.
                if (!ListUtils.isEmpty(response.body().content.promotionalInfo)) {
                    target.promTitles = response.body().content.promotionalInfo;
                    //默认选中第一个
                    ((PromTitleBean) target.promTitles.get(0)).isCheck = true;
                    // Cleared and refilled in title order so page i still shows title i.
                    target.fragments.clear();
                    for (int i = 0; i < target.promTitles.size(); i++) {
                        PromTitleBean bean = (PromTitleBean) target.promTitles.get(i);
                        Bundle bundle = new Bundle();
                        Fragment fragment = new PromListFragment();
                        bundle.putSerializable("PromTitleBean", bean);
                        fragment.setArguments(bundle);
                        target.fragments.add(fragment);
                    }
                    // A new adapter replaces the old pages, built on the activity just as in the
                    // first load.
                    target.pagerAdapter = new FragmentListAdapter(target, target.fragments);
                    target.pager.setAdapter(target.pagerAdapter);
                    // The row switches to the new beans, whose isCheck flags now drive the
                    // highlight.
                    target.titleAdapter.setNewData(target.promTitles);
                }
            }

            @Override
            public void onError(Response<HttpRoot<PromItem>> response) {
                // Finishing the refresh here keeps the indicator from spinning after a failure.
                target.refreshLayout.finishRefresh();
                ToastUtils.show("查询失败");
                target.hideLoadingView();
                // A failed refresh ends only the refresh; what the screen shows stays.
            }
        });
    }
}
