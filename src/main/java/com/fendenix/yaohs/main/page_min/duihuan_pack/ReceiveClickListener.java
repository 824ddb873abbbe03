/*
 * Handles the claim-style buttons of this package, with type choosing the behaviour. Type 0, used
 * by RecPackActivity, claims the campaign red packet and then reloads the campaign info into that
 * activity. Any other type, such as the 1 used by ReadPackActivity, opens MeansActivity. The
 * activity passed in must match the type, because each branch casts it to its own activity class
 * and a mismatch throws ClassCastException. The claim request and the reload after it share one
 * loading view, which only the reload's callbacks or the claim's failure branches close.
 */
package com.fendenix.yaohs.main.page_min.duihuan_pack;

import android.graphics.Color;
import android.text.TextUtils;
import android.support.v4.media.session.UiHelpers;
import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.rec_bean.RecRoot;
import com.fendenix.yaohs.bean.rec_bean.RecTxtBean;
import com.fendenix.yaohs.module.means.MeansActivity;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

public final class ReceiveClickListener extends NoDoubleClickListener {
    /**
     * 0 for the claim branch, any other value for the default branch.
     */
    public final int type;
    public final BaseXActivity activity;

    public ReceiveClickListener(BaseXActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (type) {
            case 0: {
                RecPackActivity activity1 = (RecPackActivity) activity;
                RecRoot data = activity1.data;
                // A null data means no campaign is loaded, and the tap does nothing.
                if (data != null) {
                    // is_get equal to 1 stops the claim with a popup instead of a request.
                    if (data.is_get == 1) {
                        new XXPopup(activity1, "您已领取过该红包").show();
                        return;
                    }
                    // The campaign id, as text, is sent as the hongbao_get_id parameter.
                    String s = "" + activity1.data.id;
                    activity1.showLoadingView();
                    OKHttp.get(UiHelpers.paramsOf("hongbao_get_id", s), "https://shop.example/api/promotion/coupon/hongbaoGet",
                            new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                        @Override
                        public void onError(Response<HttpRoot<String>> response) {
                            activity1.hideLoadingView();
                        }

                        @Override
                        public void onSuccessOther(Response<HttpRoot<String>> response) {
                            activity1.hideLoadingView();
                            ToastUtils.show(response.body().message);
                        }

                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                            RecPackActivity activity2 = activity1;
                            int i = RecPackActivity.DEFAULT_ID;
                            activity2.getClass();
                            // reload the activity info after receiving the red packet
                            OKHttp.get("https://shop.example/api/promotion/coupon/hongbaoGetInfo", new StringCallBack<HttpRoot<RecRoot>>(MyApp.instance) {
                                @Override
                                public void onError(Response<HttpRoot<RecRoot>> response) {
                                    activity1.hideLoadingView();
                                }

                                @Override
                                public void onSuccessOther(Response<HttpRoot<RecRoot>> response) {
                                    // As in RecPackActivity.initData, a reply during the reload
                                    // that is not a perfect success closes the screen.
                                    activity1.hideLoadingView();
                                    ToastUtils.show(response.body().message);
                                    activity1.finish();
                                }

                                @Override
                                public void onSuccessPerfect(Response<HttpRoot<RecRoot>> response) {
                                    activity1.hideLoadingView();
                                    // These steps repeat RecPackActivity.initData's success branch
                                    // line for line, so a change to one has to be made in both.
                                    activity1.data = response.body().content;
                                    if (null == activity1.data) {
                                        ToastUtils.show("活动未开始");
                                        activity1.finish();
                                        return;
                                    }
                                    activity1.titleText.setText(response.body().content.name);
                                    ImageLoader.loadOrClear(activity1.topImage, response.body().content.app_top_banner_img);
                                    ImageLoader.loadOrClear(activity1.centerImage, response.body().content.app_top_background_img);
                                    // Empty background text falls back to "#D5E9FF"; an unreadable
                                    // colour string or an image-load exception reaches the catch,
                                    // which applies the same default.
                                    try {
                                        ImageLoader.loadOrClear(activity1.redPacketImage, response.body().content.app_hongbao_img);
                                        activity1.scrollView.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(
                                                response.body().content.app_bottom_background_img)?"#D5E9FF":
                                                response.body().content.app_bottom_background_img));
                                    }catch (Exception e){
                                        activity1.scrollView.setBackgroundColor(Color.parseColor("#D5E9FF"));
                                    }
                                    activity1.descs = response.body().content.des;
                                    activity1.descAdapter.setNewData(activity1.descs);
                                    // remarks stays the same list instance the adapter was built
                                    // with and is refilled with one entry.
                                    activity1.remarks.clear();
                                    activity1.remarks.add(new RecTxtBean(response.body().content.remark));
                                    activity1.remarkAdapter.setNewData(activity1.remarks);
                                }
                            });
                            // Shown as soon as the reload is queued, without waiting for its
                            // reply.
                            ToastUtils.show("领取成功!请前往我的资产查看红包");
                        }
                    });
                }
                return;
            }
            default: {
                // Any type other than 0 lands here and casts the activity to ReadPackActivity; 2
                // is passed to MeansActivity.start unchanged.
                MeansActivity.start((ReadPackActivity) activity, 2);
            }
        }
    }
}
