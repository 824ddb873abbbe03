/*
 * Plugs Luban into the picture picker as its compression engine. The picker hands over a list of
 * image URIs and a result callback. The whole list is compressed in one Luban run, and the results
 * are relayed back to that callback.
 */
package com.fendenix.yaohs.module.order.fragment;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;

import com.fendenix.yaohs.main.page_min.invoice_manage.CompressResultListener;

import java.util.ArrayList;

/**
 * Luban图片压缩
 */
public final class LubanCompressEngine implements CompressFileEngine {

    @Override
    public final void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // Files of 100 KB or less are not compressed. Results reach the picker through
        // CompressResultListener.
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new CompressResultListener(call,25 )).launch();
    }
}
