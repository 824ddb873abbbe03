/*
 * Compresses the images the picture selector hands over with Luban and reports each result back
 * through the selector's callback, which is wrapped in a CartItemWrapper built with 22.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.qual.adapter;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;

import java.util.ArrayList;

import app.listener3.CartItemWrapper;

public final class LubanCompressEngine implements CompressFileEngine {
    @Override // com.luck.picture.lib.engine.CompressFileEngine
    public final void onStartCompress(Context context, ArrayList<Uri> arrayList, OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
        // ignoreBy works in KB, so a 60 KB photo passes through as it is and a 2 MB photo is
        // compressed.
        Luban.with(context).load(arrayList).ignoreBy(100).setCompressListener(new CartItemWrapper(onKeyValueResultCallbackListener, 22)).launch();
    }
}
