/*
 * One callback object for the date picker, the media picker and the image compressor; its target's
 * type depends on which use it serves. onDateSelected expects a DemandOptionClickListener and
 * writes the date as yyyy-MM-dd into its activity's timeView. onResult expects a DemandAddActivity
 * and adds the picked images to its grid. onSuccess and onError pass the compression result to a
 * target cast to OnKeyValueResultCallbackListener, and a target of another kind throws
 * ClassCastException.
 */
package com.fendenix.yaohs.main.page_min.demand;

import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import top.zibin.luban.OnNewCompressListener;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.picker.listener.DateSelectListener;

import toast.ToastUtils;

public final class PickerCallback implements DateSelectListener, OnResultCallbackListener, OnNewCompressListener {

    public final Object target;

    public PickerCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onDateSelected(Date date) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        ((DemandOptionClickListener) target).activity.timeView.setText(format.format(date));
    }

    @Override
    public void onCancel() {
        ToastUtils.show("取消选择");
    }

    @Override
    public void onError(String source, Throwable e) {
        OnKeyValueResultCallbackListener l = (OnKeyValueResultCallbackListener) target;
        if (l != null) l.onCallback(source, null);
    }

    @Override
    public void onResult(ArrayList result) {
        // Each picked image is inserted at index 0, so the add-button item stays last.
        for (int i = 0; i < result.size(); i++) {
            String path = ((LocalMedia) result.get(i)).getAvailablePath();
            ((DemandAddActivity) target).imageItems.add(0, new XImgsBean(path));
        }
        // Four items means three images plus the add button, so the last item, the add button, is
        // dropped. E.g. an add button plus three picks gives four items, which leaves three
        // images.
        if (((DemandAddActivity) target).imageItems.size() >= 4) {
            ((DemandAddActivity) target).imageItems.remove(((DemandAddActivity) target).imageItems.size() - 1);
        }
        ((DemandAddActivity) target).imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String source, File compressFile) {
        OnKeyValueResultCallbackListener l = (OnKeyValueResultCallbackListener) target;
        // Reports the compressed file's absolute path under the source key; onError reports the
        // same key with a null path.
        if (l != null) l.onCallback(source, compressFile.getAbsolutePath());
    }
}
