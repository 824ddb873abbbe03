/*
 * Acts on the server's answer to the draw request sent from CashPayFinishActivity. When the
 * returned DrawBean has can_route equal to 1 and a non-empty app_img, the image is preloaded
 * through Glide, and CashPayDrawListener opens the popup once the image is ready. Any other
 * answer, including a null content, shows nothing.
 */
package com.fendenix.yaohs.module.pay_new.cash_finish;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.pay_bean.DrawBean;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;

class CashPayDrawCallback extends StringCallBack<HttpRoot<DrawBean>> {
    final CashPayFinishActivity activity;

    public CashPayDrawCallback(CashPayFinishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<HttpRoot<DrawBean>> response) {
        if (response.body().content != null) {
            DrawBean drawBean = response.body().content;
            if (drawBean.can_route == 1 && !TextUtils.isEmpty(drawBean.app_img)) {
                // RESOURCE caching matches what HomePlacePop uses for the same resolved source, so
                // the popup's later load can be served from the disk cache.
                Glide.with(activity)
                        .load(ImageLoader.resolveImageSource(drawBean.app_img))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .addListener(new CashPayDrawListener(this, drawBean))
                        .preload();
            }
        }
    }
}
