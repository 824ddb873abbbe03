/*
 * Streams a URL into a file on OkGo's shared OkHttp client. Every callback is posted through one
 * main-looper Handler, because OkHttp delivers results on its own threads. A bad URL, a network
 * failure, a non-success status or any write error all end in onRefresh.
 */
package com.fendenix.yaohs.tools;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to a path with the app's HTTP client. The callback hears, on the main thread,
 * onProgress2 while the bytes come, onInit when the file is complete, and onRefresh when the
 * download failed (the partial file is removed).
 */
public final class FileDownloader {

    /**
     * Lazily created singleton; getInstance is synchronized so only one instance is made.
     */
    private static FileDownloader instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private FileDownloader() {
    }

    public static synchronized FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public void download(String url, String path, StatefulViewCallback callback) {
        Request request;
        try {
            // OkHttp's Request.Builder.url throws IllegalArgumentException for a URL it cannot
            // parse; this is reported as a failure without making a request.
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            main.post(callback::onRefresh);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(callback::onRefresh);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(path);
                // try-with-resources closes the body on every path, including the thrown HTTP
                // error.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = file.getParentFile();
                    // Missing parent directories are created; if this fails, the path is treated
                    // as a failure.
                    if (dir != null && !dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot make " + dir);
                    }
                    // contentLength is -1 when the server sends no length; progress then stays 0
                    // until onInit.
                    long total = body.contentLength();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // The long arithmetic avoids overflow for large files. With total
                            // 200000 and done 50000, progress is 25. One post is queued per buffer
                            // read.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            main.post(() -> callback.onProgress2(progress, 100));
                        }
                    }
                    // This is posted only after the inner try has closed the output stream, so the
                    // file is complete when onInit runs.
                    main.post(callback::onInit);
                } catch (IOException e) {
                    // The partial or empty file is deleted on any IOException before onRefresh is
                    // reported.
                    file.delete();
                    main.post(callback::onRefresh);
                }
            }
        });
    }
}
