/*
 * Plugs Luban into the picture selector's compression step. The selector passes a batch of source
 * URIs and a key-value callback. Luban compresses the batch, and CompressResultListener wraps that
 * callback so each result is reported back to the selector.
 */
package com.fendenix.yaohs.module.order.adapter;

import android.content.Context;
import android.net.Uri;

import com.fendenix.yaohs.main.page_min.invoice_manage.CompressResultListener;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;

import java.util.ArrayList;

public class LubanCompressEngine implements CompressFileEngine {
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // launch() runs asynchronously, so results come back only through the listener.
        // ignoreBy(100) lets Luban skip files below its size threshold.
        Luban.with(context).load(source)

                .ignoreBy(100)
                .setCompressListener(new CompressResultListener(call,2))
                .launch();
    }
}
