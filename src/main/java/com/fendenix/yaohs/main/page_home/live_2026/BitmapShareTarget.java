/*
 * Glide delivers a loaded bitmap here, and mode decides what it is used for. Mode 0 expects owner
 * to be a LiveShareListener and video a Video06DelBean, and shares the room link with the room
 * title, a fixed description and the bitmap as thumbnail. Any other mode expects an
 * HtmlImageGetter owner and a BitmapHolderDrawable in video, and fills that drawable on the text
 * view's thread.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fendenix.yaohs.bean.live_bean.Video06DelBean;
import com.fendenix.yaohs.tools.BitmapHolderDrawable;
import com.fendenix.yaohs.tools.HtmlImageGetter;
import com.fendenix.yaohs.tools.ShareHelper;

public final class BitmapShareTarget extends SimpleTarget {
    public final int mode;
    public final Object owner;
    public final Object video;

    public BitmapShareTarget(Object owner, int mode, Object video) {
        this.mode = mode;
        this.owner = owner;
        this.video = video;
    }

    @Override
    public void onResourceReady(Object o, Transition transition) {
        switch (mode){
            case 0:
                Bitmap bitmap = (Bitmap) o;
                Live06PlayActivity activity = ((LiveShareListener) owner).owner.activity;
                Video06DelBean info = (Video06DelBean) video;
                // The link ends with the room id, so each room gets its own share address.
                String url = "https://share.example/#/shareLive?room_id=" + info.id;
                ShareHelper.shareWebpageToWeChat(
                        activity,
                        url,
                        info.title,
                        "直播专属福利，爆款优惠享不停",
                        bitmap
                );
                break;
            default:
                bitmap = (Bitmap)o;
                HtmlImageGetter imageGetter = (HtmlImageGetter)owner;
                // bitmap is assigned in both branches, so it is not effectively final and the
                // lambda cannot capture it; this copy can be captured.
                final Bitmap loaded = bitmap;
                // The holder (video) gets the bitmap and its size, then the text is set again so
                // its layout makes room for the image.
                imageGetter.textView.post(() -> {
                    BitmapHolderDrawable holder = (BitmapHolderDrawable) video;
                    holder.bitmap = loaded;
                    holder.setBounds(0, 0, loaded.getWidth(), loaded.getHeight());
                    imageGetter.textView.setText(imageGetter.textView.getText());
                });
                break;
        }

    }
}
