/*
 * Downloads a file into the app cache through FileDownloader, then either offers it to other apps
 * through a FileProvider share sheet or writes it to MediaStore; it also builds WeChat messages
 * for pictures and web pages. One static loading pop is shared across calls: each download shows
 * one, replacing any earlier one, and both download outcomes dismiss it before acting. Outcomes
 * reach the user as toasts rather than return values.
 */
package com.fendenix.yaohs.tools;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.fendenix.yaohs.base.XXLoadingPop;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.OutputStream;

import toast.ToastUtils;

/**
 * Saving and sharing: downloads a file and hands it to the share sheet, saves pictures to the
 * gallery, and shares pictures and web pages to a WeChat chat. It keeps the loading pop shown
 * while a download runs.
 */
public abstract class ShareHelper {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /** The loading pop shown while a download runs. */
    public static XXLoadingPop loadingPop;

    /**
     * Clearing the field after hiding means a second call does nothing.
     */
    public static void dismissLoading() {
        if (loadingPop != null) {
            loadingPop.hide();
            loadingPop = null;
        }
    }

    private static void showLoading(Context context) {
        // Any earlier pop is hidden first, so at most one pop is tracked at a time.
        dismissLoading();
        loadingPop = new XXLoadingPop(context);
        loadingPop.show();
    }

    private static String fileName(String url, String suffix) {
        // The URL's last path segment names the file; a URL without one gets the current time in
        // milliseconds instead.
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // The suffix is added only if it is missing: 'a/b/report' gives 'report.pdf', and
        // 'report.pdf' stays as it is.
        return name.endsWith(suffix) ? name : name + suffix;
    }

    /** Downloads url into the cache and opens the share sheet for it. */
    public static void downloadToCache(Activity activity, String url) {
        // The file goes under cache/pdf, and the name always ends in .pdf, whatever the URL
        // serves.
        String path = activity.getCacheDir().getPath() + File.separator + "pdf" + File.separator + fileName(url, ".pdf");
        showLoading(activity);
        // On this callback, onInit is taken to mean the download finished and onRefresh that it
        // failed; progress and release are ignored.
        FileDownloader.getInstance().download(url, path, new StatefulViewCallback() {
            @Override
            public void onInit() {
                dismissLoading();
                // The sheet shares the same path the downloader was told to write to.
                shareFile(activity, path);
            }

            @Override
            public void onRelease() {
            }

            @Override
            public void onRefresh() {
                dismissLoading();
                ToastUtils.show("下载失败");
            }

            @Override
            public void onProgress2(int progress, int total) {
            }
        });
    }

    /** Downloads the picture at url and saves it to the gallery. */
    public static void downloadPngToCache(Context context, String url) {
        // Pictures go under cache/img with a .png name; only the gallery copy is public.
        String path = context.getCacheDir().getPath() + File.separator + "img" + File.separator + fileName(url, ".png");
        showLoading(context);
        FileDownloader.getInstance().download(url, path, new StatefulViewCallback() {
            @Override
            public void onInit() {
                dismissLoading();
                // Decoding the downloaded file also catches content that is not an image: a null
                // bitmap gets the failure toast and no gallery entry.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    ToastUtils.show("保存失败");
                } else {
                    saveBitmapToGallery(context, bitmap);
                }
            }

            @Override
            public void onRelease() {
            }

            @Override
            public void onRefresh() {
                dismissLoading();
                ToastUtils.show("下载失败");
            }

            @Override
            public void onProgress2(int progress, int total) {
            }
        });
    }

    /** Opens the share sheet for a file, through the app's FileProvider (package + ".provider"). */
    public static void shareFile(Activity activity, String path) {
        File file = new File(path);
        // A missing file is reported by toast, and nothing is shared.
        if (!file.exists()) {
            ToastUtils.show("文件不存在");
            return;
        }
        // The authority must match a provider declared in the manifest, and its paths must cover
        // the cache folders used above; otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type == null ? "*/*" : type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content URI without any storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    /** Saves the picture to the gallery's Pictures folder. */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // The current time names each picture, so repeated saves do not collide.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH is a MediaStore column from Android 10 on, and it places the file under
        // Pictures.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            ToastUtils.show("保存失败");
            return;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // Success needs both an open stream and a completed PNG encode; the quality of 100 has
            // no effect on lossless PNG.
            if (out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                ToastUtils.show("保存成功");
                return;
            }
        } catch (Exception e) {
            // reported below
        }
        // On any failure (a null stream, a failed compress or an exception), the row inserted
        // above is deleted so no empty gallery entry remains.
        context.getContentResolver().delete(uri, null, null);
        ToastUtils.show("保存失败");
    }

    public static void saveBitmap(Context context, Bitmap bitmap) {
        saveBitmapToGallery(context, bitmap);
    }

    private static Bitmap thumbnail(Bitmap bitmap) {
        // Scales to 120 px wide and keeps the aspect ratio, so a 600x400 picture gives 120x80;
        // Math.max avoids dividing by a zero width.
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, 120, 120 * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true);
    }

    private static void send(Context context, WXMediaMessage message, String transaction) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The prefix plus the time in milliseconds gives each request its own transaction id.
        req.transaction = transaction + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends the message to a chat rather than to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // A false return means the request could not be handed to WeChat, which the user sees as
        // the not-installed toast.
        if (!api.sendReq(req)) {
            ToastUtils.show("未检测到微信客户端，请安装后重试。");
        }
    }

    /** Shares the picture to a WeChat chat. */
    public static void shareBitmap(Context context, Bitmap bitmap) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        Bitmap thumb = thumbnail(bitmap);
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        send(context, message, "img");
    }

    /** Shares a web page (url, title, description, picture) to a WeChat chat. */
    public static void shareWebPage(Context context, String url, String title, String description, Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        Bitmap thumb = thumbnail(bitmap);
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        send(context, message, "webpage");
    }

    public static void shareWebpageToWeChat(Context context, String url, String title, String description, Bitmap bitmap) {
        shareWebPage(context, url, title, description, bitmap);
    }
}
