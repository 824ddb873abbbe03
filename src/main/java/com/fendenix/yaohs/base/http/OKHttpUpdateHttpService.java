/*
 * Android service that serves as XUpdate's HTTP layer, where only download does work: it sends an
 * OkHttp GET and streams the response body to path/fileName. The download reports to the given
 * callback in order: onStart, then repeated onProgress, then onSuccess or onError. The GET, POST
 * and cancel hooks are empty, and binding returns no binder.
 */
package com.fendenix.yaohs.base.http;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 更新
 */
public class OKHttpUpdateHttpService extends Service implements IUpdateHttpService {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void asyncGet(@NonNull String s, @NonNull Map<String, Object> map, @NonNull Callback callback) {

    }

    @Override
    public void asyncPost(@NonNull String s, @NonNull Map<String, Object> map, @NonNull Callback callback) {

    }

    @Override
    public void download(@NonNull final String url, @NonNull final String path, @NonNull final String fileName, @NonNull final DownloadCallback callback) {
        // onStart fires before the request is queued, so the caller sees a start even when the
        // request later fails.
        callback.onStart();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .method("GET", null)//请求方式
                .url(url)//请求地址
                .build();
        //发出请求
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("update", "onFailure: " );
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File file = new File(path + File.separator + fileName);
                // The target directory is created before the status is checked, so it exists even
                // when the download fails.
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                if (null != response) {
                    // For a non-2xx status, the response is closed and an error such as "HTTP 404"
                    // is reported, and no file is written.
                    if (!response.isSuccessful()) {
                        response.close();
                        callback.onError(new IOException("HTTP " + response.code()));
                        return;
                    }
                    try {
                    long length = response.body().contentLength();//获取下载文件总长度
                    InputStream baos = response.body().byteStream();//获取服务器返回的流
                    FileOutputStream fos = new FileOutputStream(file);//存放下载的文件
                    byte[] buf = new byte[2048];
                    int ch;
                    long process = 0;
                    while (-1 != (ch = baos.read(buf))) {
                        fos.write(buf, 0, ch);
                        fos.flush();
                        // contentLength is -1 when the server sends no length, so progress is then
                        // skipped entirely.
                        if (length > 0) {
                            process += ch;
                            // Multiplying before dividing keeps integer precision, for example
                            // 204800 of 409600 bytes gives 50.
                            int progress = (int) (process * 100 / length);
                            callback.onProgress(progress, length);
                        }
                    }
                    fos.close();
                    baos.close();
                    callback.onSuccess(file);
                    } catch (IOException e) {
                        callback.onError(e);
                    }
                }
            }
        });
    }

    @Override
    public void cancelDownload(@NonNull String s) {

    }
}
