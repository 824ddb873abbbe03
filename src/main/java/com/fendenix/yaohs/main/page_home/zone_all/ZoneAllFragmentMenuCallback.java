/*
 * Works like the activity's loadMenus but for ZoneAllFragment. Each menu gets the colour passed in
 * at construction and, when non-zero, the owner's titleBean.sonId; one page fragment is then
 * created per menu by its url type, and the pager, the tab adapter and the posted first-tab
 * selection are set up in that order.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;
import com.lzy.okgo.model.Response;

import app.pager.HomePagerAdapter;
import toast.ToastUtils;
import app.util.ListUtils;

import java.util.List;

/**
 * Builds the fragment's zone tabs and pages from the menu response.
 */
class ZoneAllFragmentMenuCallback extends StringCallBack<HttpRoot<List<ZoneTitleBean>>> {

    final ZoneAllFragment owner;
    /**
     * Colour string stamped on each menu bean; an empty value leaves each bean's own colour in
     * place.
     */
    final String color;

    @Override
    public void onError(Response<HttpRoot<List<ZoneTitleBean>>> response) {
        super.onError(response);
        // Only the loading view is cleared on error; the tabs and pager stay empty.
        owner.hideLoadingView();

    }

    @Override
    public void onSuccessOther(Response<HttpRoot<List<ZoneTitleBean>>> response) {
        owner.hideLoadingView();
        ToastUtils.show(response.body().message);

    }

    public ZoneAllFragmentMenuCallback(ZoneAllFragment owner, Context context, String color) {
        super(context);
        this.owner = owner;
        this.color = color;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<ZoneTitleBean>>> response) {
        owner.hideLoadingView();
        if (ListUtils.isEmpty(response.body().content)) {
            ToastUtils.show("促销专区暂无数据");
            // The host activity is reached through getContext; if that is null or not an Activity,
            // the exception is logged instead of propagating.
            try {
                ((Activity) owner.getContext()).finish();
            } catch (Exception e) {
                LogUtils.e(e);
            }
            return;
        }
        owner.titleList = response.body().content;
        owner.fragments.clear();
        for (int i = 0; i < owner.titleList.size(); i++) {
            // Same rule as in the activity: the colour and a non-zero sonId from titleBean
            // overwrite every menu's values.
            if (!TextUtils.isEmpty(color)) {
                owner.titleList.get(i).color = color;
            }
            if (owner.titleBean.sonId != 0) {
                owner.titleList.get(i).sonId = owner.titleBean.sonId;
            }
            owner.titles.add(owner.titleList.get(i).name);
            // A switch on a null url throws, so each menu needs one; types not listed get
            // ZoneGoodsFragment.
            switch (owner.titleList.get(i).url) {
                case "groupZone":
                    owner.fragments.add(ZonePtFragment.newInstance(owner.titleList.get(i)));
                    break;
                case "mzZone":
                    owner.fragments.add(ZoneMzGoodsFragment.newInstance(owner.titleList.get(i)));
                    break;
                case "useCoupon":
                    owner.fragments.add(ZoneCouponFragment.newInstance(owner.titleList.get(i)));
                    break;
                case "specialZone":
                    owner.fragments.add(ZoneTjGoodsFragment.newInstance(owner.titleList.get(i)));
                    break;
                case "combZone":
                    owner.fragments.add(ZoneComRootFragment.newInstance(owner.titleList.get(i)));
                    break;
                default:
                    owner.fragments.add(ZoneGoodsFragment.newInstance(owner.titleList.get(i)));

                    break;
            }


        }
        // The child fragment manager is used because the pages live inside this fragment and not
        // directly in the activity.
        owner.pagerAdapter = new HomePagerAdapter(owner.getChildFragmentManager(), owner.fragments, owner.titles);
        owner.viewPager.setAdapter(owner.pagerAdapter);
        owner.adapter.setNewData(owner.titleList);
        // Posted so selection runs after the pager has taken its new adapter.
        owner.viewPager.post(new Runnable() {
            @Override
            public void run() {
                //默认选择第一个
                ZoneAllFragment.selectTitle(owner, ZoneAllActivity.defaultIndex);
            }
        });
    }
}
