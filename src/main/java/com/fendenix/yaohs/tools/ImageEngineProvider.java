/*
 * Serves as the picture selector's image loader and URI-to-file copier and as the payment SDK's
 * result callback, all in one class. The type passed at construction chooses the branch inside the
 * transform and payment callbacks. Every image method resolves the source through ImageLoader
 * first and then hands the result to Glide.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.fendenix.yaohs.R;
import com.talvatia.pay.sdk.FUPayCallBack;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

/**
 * 多个回调接口的共用实现，由 type 区分行为
 */
public class ImageEngineProvider implements ImageEngine, FUPayCallBack, UriToFileTransformEngine {
    /**
     * Set once per instance. The shared instance from getInstance uses 0, which takes the default
     * branch in both switches.
     */
    public final int type;

    public ImageEngineProvider(int selectType) {
        this.type = selectType;
    }

    /**
     * Lazily created under a class lock with a second null check, so concurrent first callers
     * share one object. The field is public and can be reassigned from outside.
     */
    public static ImageEngineProvider instance;

    public static ImageEngineProvider getInstance() {
        if (instance == null) {
            synchronized (ImageEngineProvider.class) {
                if (instance == null) {
                    instance = new ImageEngineProvider(0);
                }
            }
        }
        return instance;
    }

    /**
     * Each of these three methods returns the same shared instance.
     */
    public static ImageEngineProvider getImageEngine() {
        return getInstance();
    }

    public static ImageEngineProvider getEngine() {
        return getInstance();
    }

    public static ImageEngineProvider createImageEngine() {
        return getInstance();
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        Object resolved = ImageLoader.resolveImageSource(url);
        Glide.with(context).load(resolved).centerCrop().placeholder(R.drawable.deft_empty_default).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Object resolved = ImageLoader.resolveImageSource(url);
        Glide.with(context).load(resolved).centerCrop().placeholder(R.drawable.deft_empty_default).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Object resolved = ImageLoader.resolveImageSource(url);
        // SIZE_ORIGINAL asks Glide for the image's full size instead of scaling it down to the
        // view.
        Glide.with(context).load(resolved).override(Target.SIZE_ORIGINAL).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        Object resolved = ImageLoader.resolveImageSource(url);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(resolved);

        // A non-positive limit means no limit on that side. For example, 0 x 400 loads at the
        // original width with height capped at 400.
        if (maxWidth <= 0) {
            maxWidth = Target.SIZE_ORIGINAL;
        }
        if (maxHeight <= 0) {
            maxHeight = Target.SIZE_ORIGINAL;
        }

        requestBuilder.override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener listener) {
        // Both branches copy the file into the app sandbox and report the pair (source path,
        // sandbox path). If the listener is null, the copy is still made.
        switch (type){
            default:
                String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                if (listener != null) {
                    listener.onCallback(srcPath, sandboxPath);
                }
                break;
            case 7:
                String copiedPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                if (listener != null) {
                    listener.onCallback(srcPath, copiedPath);
                }
                break;
        }

    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void payResultCallBack(boolean isSuc, String code, String msg) {
        // Every payment result, whatever the type, is only logged at error level, with no further
        // handling here.
        switch (type){
            case 6:
                LogUtils.e(("isSuc=" + isSuc + "\ncode=" + code + "\nmsg=" + msg));
                break;
            default:
                LogUtils.e(("isSuc=" + isSuc + "\ncode=" + code + "\nmsg=" + msg));
        }

    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
