/*
 * Hands the picked image URIs to the Luban library for compression and routes its results back to
 * the picker's callback through a CompressResultListener.
 */
package com.fendenix.yaohs.main.page_min.qual.adapter;

import android.content.Context;
import android.net.Uri;

import com.fendenix.yaohs.main.page_min.invoice_manage.CompressResultListener;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;

import java.util.ArrayList;

/**
 * @description 自定义压缩引擎
 */
public final class QualCompressEngine implements CompressFileEngine {

    /**
     * Luban's ignoreBy(100) leaves any image under 100 KB uncompressed, and launch() starts the
     * job after the listener is set.
     */
    @Override
    public final void onStartCompress(Context context, ArrayList<Uri> uriList, OnKeyValueResultCallbackListener call) {
        /**
         * 图片压缩
         */
        Luban.with(context)
                .load(uriList).ignoreBy(100)
                .setCompressListener(new CompressResultListener(call, 1)).launch();
    }
}
