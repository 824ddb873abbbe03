/*
 * Compresses the images picked in the picture selector with Luban and passes the results to
 * ImagePickResultCallback, built around the selector's key-value result listener.
 */
package com.fendenix.yaohs.main.page_min.feed;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;

import java.util.ArrayList;

public final class FeedbackCompressEngine implements CompressFileEngine {

    public
    @Override
    final void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // ignoreBy(100) tells Luban to leave images of 100 KB or less uncompressed.
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new ImagePickResultCallback(call)).launch();
    }
}
