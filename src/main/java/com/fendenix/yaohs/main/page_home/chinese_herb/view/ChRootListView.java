/*
 * Drives the herb section page: one GET request returns all section data, and the response builds
 * five header views above the goods list the first time, fills them, and decides whether the
 * new-goods part appears. Header views are created once and reused, so later refreshes only refill
 * their data. Banner, shortcut, gallery and recommendation data go through setTopData; the
 * new-goods list is passed on to simpleRequestData. Loading is hidden when the request finishes.
 */
package com.fendenix.yaohs.main.page_home.chinese_herb.view;

import app.util.ListUtils;

import android.content.Context;
import android.support.v4.media.session.UiHelpers;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.ChGalleryBean;
import com.fendenix.yaohs.bean.home_bean.ChRootBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @description: 中药专区主页面列表
 */
public class ChRootListView extends BaseLitsViewGroup {

    public ChBannerView bannerView;
    public ChShortcutView shortcutView;
    public ChGalleryView galleryView;
    public ChRecoView recoView;
    public ChRootTopView rootTopView;

    public ChRootListView(Context context) {
        super(context);
    }

    public ChRootListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChRootListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passes the bean to mView's private setTopData.
     */
    public static void applyTopData(ChRootListView mView, ChRootBean chRootBean) {
        mView.setTopData(chRootBean);
    }


    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final void httpRequestData(int page) {
        // The request carries the same page name and client type whatever page number is asked
        // for.
        HashMap params = UiHelpers.paramsOf("page_name", "MiriDex");
        params.put("client_type", 1);
        OKHttp.get(params, "https://shop.example/api/goods/ad/indexMiriDex", new StringCallBack<HttpRoot<ChRootBean>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<ChRootBean>> response) {
                ChRootBean chRootBean = response.body().content;
                // Headers are added only when the adapter has none, so a refresh doesn't stack a
                // second set; each view is built once and kept in its field.
                if (getAdapter().getHeaderLayoutCount() == 0) {
                    if (bannerView == null)
                        bannerView = new ChBannerView(ChRootListView.this.getContext());
                    if (shortcutView == null)
                        shortcutView = new ChShortcutView(ChRootListView.this.getContext());
                    if (galleryView == null)
                        galleryView = new ChGalleryView(ChRootListView.this.getContext());
                    if (recoView == null)
                        recoView = new ChRecoView(ChRootListView.this.getContext());
                    if (rootTopView == null)
                        rootTopView = new ChRootTopView(ChRootListView.this.getContext());
                    // Indices 0 to 4 fix the top-down order: banner, shortcuts, gallery,
                    // recommendations, then the new-goods top view.
                    getAdapter().addHeaderView(bannerView, 0);
                    getAdapter().addHeaderView(shortcutView, 1);
                    getAdapter().addHeaderView(galleryView, 2);
                    getAdapter().addHeaderView(recoView, 3);
                    getAdapter().addHeaderView(rootTopView, 4);
                }

                // The header data is filled whatever the new-goods list holds; setTopData must run
                // after the header views exist, because it dereferences every one of them.
                applyTopData(ChRootListView.this, chRootBean);
                // An empty new-goods list hides only the top view.
                if (chRootBean.MiriDexNewGoods == null
                        || ListUtils.isEmpty(chRootBean.MiriDexNewGoods.list)) {
                    //中药新品为模块为空,不显示此模块
                    rootTopView.setVisibility(GONE);
                } else {
                    // The top view sits directly above the goods items, so it appears only when
                    // new goods exist.
                    rootTopView.setVisibility(VISIBLE);
                    // 请求商品数据
                    simpleRequestData(chRootBean.MiriDexNewGoods.list, 0, 0);
                }
            }

            @Override
            public void onError(Response<HttpRoot<ChRootBean>> response) {
                super.onError(response);
                // Shows the failure's exception message as a toast; the header views keep what
                // they showed before.
                ToastUtils.show(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                // Runs after success and error alike, so the loading indicator is cleared either
                // way.
                ChRootListView.this.hideLoading();
            }
        });
    }

    /*置顶画廊*/
    private void setTopData(ChRootBean chRootBean) {
        //轮播图
        bannerView.setAdvDatas(chRootBean.MiriDexBanner);
        // 快捷导航
        shortcutView.setData(chRootBean.MiriDexNavigation);
        // 画廊
        ArrayList<ChGalleryBean> galleryBeans = new ArrayList<>();
        // Each non-empty column adds one card, so the gallery gets zero, one or two cards, and
        // with zero galleryView.setData hides it; e.g. clinic data alone gives a single card using
        // icon_zy_zszl.
        if (!ListUtils.isEmpty(chRootBean.MiriDexClinicColumn)) {
            galleryBeans.add(new ChGalleryBean(R.drawable.icon_zy_zszl, chRootBean.MiriDexClinicColumn));
        }
        if (!ListUtils.isEmpty(chRootBean.MiriDexAuthenticMedicinalMaterials)) {
            galleryBeans.add(new ChGalleryBean(R.drawable.icon_zy_ddhy, chRootBean.MiriDexAuthenticMedicinalMaterials));
        }
        // 画廊
        galleryView.setData(galleryBeans);
        // 推荐UI
        recoView.setData(chRootBean.MiriDexCustomize);
    }


    /*商品列表*/
    @Override
    public final BaseQuickAdapter setAdapter() {
        // The goods list under the headers uses item layout re_ch_item with type 14 and starts
        // with no data.
        return new MultiItemAdapter(R.layout.re_ch_item, 14, new ArrayList());
    }

}
