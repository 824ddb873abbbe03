/*
 * Receives picker and compression results for the feedback screen through a single stored listener
 * object. onResult casts it to NewFeedbackActivity and inserts each picked path at the front of
 * imageList, so the add slot stays last. The compression callbacks cast the same object to
 * OnKeyValueResultCallbackListener. Each caller must therefore pass an object of the type its
 * callbacks expect, or the cast throws.
 */
package com.fendenix.yaohs.main.page_min.feed;

import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import top.zibin.luban.OnNewCompressListener;

import java.io.File;
import java.util.ArrayList;

import toast.ToastUtils;

public final class ImagePickResultCallback implements OnResultCallbackListener, OnNewCompressListener {
    public final Object listener;

    public ImagePickResultCallback(Object listener) {
        this.listener = listener;
    }

    public
    @Override
    void onResult(ArrayList result) {
        // Inserting at index 0 puts the newest pick first and leaves the trailing add slot in last
        // place.
        for (int i = 0; i < result.size(); i++) {
            final String path = ((LocalMedia) result.get(i)).getAvailablePath();
            XImgsBean XImgsBean = new XImgsBean(path);
            ((NewFeedbackActivity) listener).imageList.add(0, XImgsBean);

        }
        // Only one entry is removed, and that is the last one, the add slot. Example: two images
        // plus the slot, with one more picked, gives four entries; the slot is dropped, leaving
        // three images.
        if (((NewFeedbackActivity) listener).imageList.size() >= 4) {
            ((NewFeedbackActivity) listener).imageList.remove(((NewFeedbackActivity) listener).imageList.size() - 1);
        }
        ((NewFeedbackActivity) listener).imageAdapter.notifyDataSetChanged();

    }

    public
    @Override
    void onCancel() {
        ToastUtils.show("取消选择");
    }

    public
    @Override
    void onStart() {

    }

    public
    @Override
    void onSuccess(String source, File compressFile) {
        OnKeyValueResultCallbackListener listener1;
        // The source key is reported with the compressed file's absolute path.
        if ((listener1 = ((OnKeyValueResultCallbackListener) listener)) != null)
            listener1.onCallback(source, compressFile.getAbsolutePath());
    }

    public
    @Override
    void onError(String source, Throwable e) {
        OnKeyValueResultCallbackListener listener1;
        // A null path reports that compression failed for this source.
        if ((listener1 = ((OnKeyValueResultCallbackListener) listener)) != null)
            listener1.onCallback(source, null);
    }
}
