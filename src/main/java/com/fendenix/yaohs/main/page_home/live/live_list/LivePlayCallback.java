/*
 * Handles the room details reply for VideoZbFragment. A reply with a playable stream is stored in
 * the shared LiveManager, and the landscape HorizontalPlayActivity is started. Network errors and
 * non-success replies only hide the loading view and show a toast: fixed text for errors, the
 * server's message for non-success replies.
 */
package com.fendenix.yaohs.main.page_home.live.live_list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.live_bean.VideoDelBean;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.lzy.okgo.model.Response;

import live.LiveManager;

import toast.ToastUtils;

/**
 * Handles the room info reply and opens the landscape player only when a playable stream is
 * present.
 */
class LivePlayCallback extends StringCallBack<HttpRoot<VideoDelBean>> {
    /**
     * The fragment supplies the Context used to start the player, so it must still be attached
     * when a success reply arrives.
     */
    final VideoZbFragment fragment;

    public LivePlayCallback(VideoZbFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<com.fendenix.yaohs.base.http.bean.HttpRoot<VideoDelBean>> response) {
        fragment.getContext();
        ToastUtils.show("查询失败,请检查网络是否通畅");
        fragment.hideLoadingView();
    }

    @Override
    public void onSuccessOther(Response<com.fendenix.yaohs.base.http.bean.HttpRoot<VideoDelBean>> response) {
        fragment.hideLoadingView();
        fragment.getContext();
        // The server's message replaces the fixed text that the error path shows.
        ToastUtils.show(((com.fendenix.yaohs.base.http.bean.HttpRoot)response.body()).message);
    }

    @Override
    public void onSuccessPerfect(Response<com.fendenix.yaohs.base.http.bean.HttpRoot<VideoDelBean>> response) {
        // The loading view is hidden first, so it goes away even when the reply turns out not to
        // be playable.
        fragment.hideLoadingView();
        VideoDelBean bean = (VideoDelBean) ((com.fendenix.yaohs.base.http.bean.HttpRoot) response.body()).content;
        // Requires status 1 and a non-empty FLV URL; bean.url must be non-null, or this throws.
        // Otherwise nothing opens and no message is shown.
        if (bean != null && bean.status == 1 && !TextUtils.isEmpty(bean.url.play_flv)) {
            // The player reads its stream from this shared LiveManager, so it must be set before
            // the activity starts.
            LiveManager.getInstance().videoInfo = bean;
            // floatShown is set together with videoInfo every time a stream is opened from here.
            LiveManager.getInstance().floatShown = true;
            Context context = fragment.getContext();
            Intent intent = new Intent(context, HorizontalPlayActivity.class);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, the same flag used in the replay
            // fragment.
            intent.setFlags(268435456);
            context.startActivity(intent);
        }
    }
}
