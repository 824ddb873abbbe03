/*
 * Loads the red-envelope rain activity into RedLuckyActivity. On full success it stores the bean
 * and starts a countdown to end_time when more than two seconds remain. It then applies the
 * backdrop images, background colour and button state, and loads the publicity list through
 * loadPublicity. A network error or non-success result toasts and leaves the screen through
 * onBackPressed. Any exception while applying the reply is logged and also leaves the screen.
 */
package com.fendenix.yaohs.main.page_min.red_lucky;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.redyu_bean.LuckyRedyuBean;
import com.fendenix.yaohs.bean.redyu_bean.RedySet;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

class RedRainInfoCallback extends StringCallBack<HttpRoot<LuckyRedyuBean>> {

    final RedLuckyActivity activity;

    public RedRainInfoCallback(RedLuckyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<HttpRoot<LuckyRedyuBean>> response) {
        // A network error shows a fixed not-started toast and closes the screen before hiding the
        // loading view.
        ToastUtils.showToast("活动未开始");
        activity.onBackPressed();
        activity.hideLoadingView();
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<LuckyRedyuBean>> response) {
        activity.hideLoadingView();
        activity.onBackPressed();
        ToastUtils.showToast(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<LuckyRedyuBean>> response) {
        activity.hideLoadingView();
        // Every later step reads this bean, so it is stored before any view is updated.
        activity.luckyBean = response.body().content;
        try {
            //设置定时
            if (!TextUtils.isEmpty(activity.luckyBean.end_time)) {
                try {
                    // Remaining time in milliseconds; for example an end 65,000 ms away gives 65
                    // seconds to the countdown.
                    long times = DateUtils.parseTime(activity.luckyBean.end_time, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
                    // Less than two seconds left hides the countdown instead of starting one that
                    // ends at once.
                    if (times > 2000) {
                        activity.timeLayout.setVisibility(View.VISIBLE);
                        activity.timeView.setStartTime(times / 1000);
                        activity.timeView.setOnViewChangeListener(new TimeEndListener(RedRainInfoCallback.this));
                    } else {
                        activity.timeLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // An end_time that does not parse in the expected format only hides the
                    // countdown, and the rest of the reply still applies.
                    activity.timeLayout.setVisibility(View.GONE);
                }
            }

            if (this.activity.luckyBean.backdrop != null) {
                RedySet redySet = activity.luckyBean.backdrop;

                // Each backdrop image goes to its own view: upper_img to the background, title_img
                // to the title and title_under_img to the centre image.
                ImageLoader.loadOrClear(activity.bgImage, redySet.upper_img);
                ImageLoader.loadOrClear(activity.titleImage, redySet.title_img);
                ImageLoader.loadOrClear(activity.centerImage, redySet.title_under_img);

                //背景颜色
                activity.bgLayout.setBackgroundColor(Color.parseColor(redySet.getBackColor()));
                // The button state is only applied when backdrop is present; otherwise the button
                // keeps its layout image.
                activity.updateButtonState(activity.luckyBean.state);
            }
            // Runs whether or not backdrop is present, but is skipped if an earlier step threw.
            RedLuckyActivity.loadPublicity(activity);
        } catch (Exception e) {
            // A null content also ends here, because the first field read inside the try throws.
            LogUtils.e(e);
            activity.onBackPressed();
        }
    }

}
